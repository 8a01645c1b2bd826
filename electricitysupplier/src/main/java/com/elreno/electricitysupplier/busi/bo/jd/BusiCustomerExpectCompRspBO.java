/*
 * Adds a list of AfsComponentBO code and name pairs to the shared response base.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 查询客户预期售后方式应答信息
 */
public class BusiCustomerExpectCompRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 3977085648267000270L;

    /** 预期售后方式 */
    private List<AfsComponentBO> customerExpects;

    public List<AfsComponentBO> getCustomerExpects() {
        return customerExpects;
    }

    /**
     * Stores the caller's list reference without copying it; null and an empty list are kept as
     * given, so readers should handle both.
     */
    public void setCustomerExpects(List<AfsComponentBO> customerExpects) {
        this.customerExpects = customerExpects;
    }

    @Override
    public String toString() {
        return "BusiCustomerExpectCompRspBO [customerExpects=" + customerExpects + "]";
    }
}
