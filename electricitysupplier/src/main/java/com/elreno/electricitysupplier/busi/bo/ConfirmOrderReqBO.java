/*
 * Holds the two inputs of an order confirmation request, supplierId and jdOrderId. Neither is
 * checked here, so a null in either passes through to whatever reads the request.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 确认订单请求信息
 */
public class ConfirmOrderReqBO implements Serializable {

    private static final long serialVersionUID = 8445782484187916082L;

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

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null.
        return "ConfirmOrderReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + "]";
    }
}
