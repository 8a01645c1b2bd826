/*
 * Request for QryMsgFromInterService.qryMsg: which supplier's pushed messages to fetch and of
 * which type.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 获取推送消息请求信息
 */
public class BusiQryMsgReqBO implements Serializable {

    private static final long serialVersionUID = 6079866295807283669L;

    /** 供应商ID */
    private Long supplierId;

    /** 消息类型 */
    private Integer type;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The message type is an Integer code; no set of allowed values is defined in this class.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BusiQryMsgReqBO [supplierId=" + supplierId + ", type=" + type + "]";
    }
}
