/*
 * Describes a parent order in a response with its jdOrderId, order price and freight. Unlike
 * ChildSaleOrderRspBO, it has no state codes and no parent reference.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 父订单信息
 */
public class ParentSaleOrderRspBO implements Serializable {

    private static final long serialVersionUID = 1175633053836368472L;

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
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are not equal; use compareTo when
     * checking amounts.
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
        return "ParentSaleOrderRspBO [jdOrderId=" + jdOrderId + ", orderPrice=" + orderPrice + ", freight=" + freight + "]";
    }
}
