/*
 * Request to cancel one order, naming the supplier and the external store's order number as a
 * String.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 取消订单请求信息
 */
public class CancelOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1420500918999753925L;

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

    /**
     * Stored as given with no format check; the same field name and type appear in
     * BusiQryDistributionReqBO.
     */
    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    @Override
    public String toString() {
        return "CancelOrderReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + "]";
    }
}
