/*
 * Answer of an order cancel, adding one Boolean result to RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 取消订单应答信息
 */
public class CancelOrderRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 5823202263721789850L;

    /** 是否取消成功 */
    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    /**
     * Boolean wrapper: null is possible besides true and false, so unboxing needs a null check.
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CancelOrderRspBO [result=" + result + "]";
    }
}
