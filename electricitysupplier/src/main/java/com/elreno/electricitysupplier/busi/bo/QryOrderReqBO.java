/*
 * Names one order to look up by supplierId and jdOrderId. It has the same two fields as
 * ConfirmOrderReqBO and no validation, so both may be null.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 查询订单请求信息
 */
public class QryOrderReqBO implements Serializable {

    private static final long serialVersionUID = 8566804739128065638L;

    /** 供应商ID */
    private Long supplierId;

    /** 电商订单号 */
    private String jdOrderId;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returned as given, without trimming.
     */
    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    @Override
    public String toString() {
        return "QryOrderReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + "]";
    }
}
