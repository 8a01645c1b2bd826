/*
 * Adds one Integer count to the shared response base. Null means no count was set, and unboxing
 * null throws NullPointerException, so check for it before comparing with a requested skuNum.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 查询可申请售后数量应答信息
 */
public class BusiAvailableNumberCompRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 2393596770473320475L;

    /** 可申请数量 */
    private Integer availableNumber;

    public Integer getAvailableNumber() {
        return availableNumber;
    }

    public void setAvailableNumber(Integer availableNumber) {
        this.availableNumber = availableNumber;
    }

    @Override
    public String toString() {
        return "BusiAvailableNumberCompRspBO [availableNumber=" + availableNumber + "]";
    }
}
