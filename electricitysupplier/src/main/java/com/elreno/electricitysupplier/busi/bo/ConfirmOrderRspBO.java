/*
 * Adds a single Boolean outcome to the shared response base; result can be true, false or null,
 * and null means it was never set.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 确认订单应答信息
 */
public class ConfirmOrderRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 155775309620795031L;

    /** 是否确认成功 */
    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ConfirmOrderRspBO [result=" + result + "]";
    }
}
