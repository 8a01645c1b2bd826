/*
 * Identifies an order line for an available after-sales quantity query by supplier, jdOrderId and
 * a numeric skuId. It has the same three fields as BusiCustomerExpectCompReqBO.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 查询可申请售后数量请求信息
 */
public class BusiAvailableNumberCompReqBO implements Serializable {

    private static final long serialVersionUID = 1359910799301768725L;

    /** 供应商ID */
    private Long supplierId;

    /** 电商订单号 */
    private String jdOrderId;

    /** 商品ID */
    private Long skuId;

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

    /**
     * skuId is a Long here, unlike the String skuId in AfsServiceInfoVO; a null value is kept as
     * null.
     */
    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    @Override
    public String toString() {
        return "BusiAvailableNumberCompReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + ", skuId=" + skuId + "]";
    }
}
