/*
 * Request for DelMsgFromInterService.delMsgPush naming which pushed message to delete and for
 * which supplier.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 删除推送消息请求信息
 */
public class BusiDelMsgReqBO implements Serializable {

    private static final long serialVersionUID = 4592981209556413147L;

    /** 供应商ID */
    private Long supplierId;

    /** 消息ID */
    private String id;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getId() {
        return id;
    }

    /**
     * The message ID is a String, unlike the Long supplier and goods IDs, and is stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "BusiDelMsgReqBO [supplierId=" + supplierId + ", id=" + id + "]";
    }
}
