/*
 * Describes a single order in a response: jdOrderId, the order and submit state codes, the price
 * and the freight. It has the same fields as ChildSaleOrderRspBO apart from the parent reference,
 * and nothing is computed from them.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单信息
 */
public class SaleOrderRspBO implements Serializable {

    private static final long serialVersionUID = 1043478541161372733L;

    /** 电商订单号 */
    private String jdOrderId;

    /** 订单状态 */
    private Integer orderState;

    /** 确认状态 */
    private Integer submitState;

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
     * This is an Integer rather than an int, so an unset state reads as null; unboxing it or
     * switching on it throws NullPointerException unless null is checked first.
     */
    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public Integer getSubmitState() {
        return submitState;
    }

    public void setSubmitState(Integer submitState) {
        this.submitState = submitState;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    /**
     * Stored as given, with no rounding or change of scale.
     */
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
        return "SaleOrderRspBO [jdOrderId=" + jdOrderId + ", orderState=" + orderState + ", submitState=" + submitState + ", orderPrice=" + orderPrice + ", freight=" + freight + "]";
    }
}
