/*
 * Adds the placed order's jdOrderId, price and freight to the shared response base. These three
 * fields match ParentSaleOrderRspBO, so values can be copied between the two field by field.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.math.BigDecimal;

/**
 * 提交订单应答信息
 */
public class SubmitOrderRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 1285066044579255291L;

    /** 电商订单号 */
    private String jdOrderId;

    /** 订单金额 */
    private BigDecimal orderPrice;

    /** 运费 */
    private BigDecimal freight;

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    /**
     * orderPrice and freight are kept as separate values and no total is computed here, so any sum
     * is left to the caller.
     */
    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    @Override
    public String toString() {
        return "SubmitOrderRspBO [jdOrderId=" + jdOrderId + ", orderPrice=" + orderPrice + ", freight=" + freight + "]";
    }
}
