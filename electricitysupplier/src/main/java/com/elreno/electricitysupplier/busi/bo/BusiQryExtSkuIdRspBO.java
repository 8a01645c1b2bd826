/*
 * Holds the result of looking up items by their platform sub-item id as a list of
 * BusiQryExtSkuIdRsp entries, with the fields of RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.io.Serializable;
import java.util.List;

/**
 * 平台子商品id反查
 */
public class BusiQryExtSkuIdRspBO extends RspBusiBaseBO implements Serializable {

    private static final long serialVersionUID = -2450363482626455436L;
    /** 结果集  */
    private List<BusiQryExtSkuIdRsp> result;

    public List<BusiQryExtSkuIdRsp> getResult() {
        return result;
    }

    public void setResult(List<BusiQryExtSkuIdRsp> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result list, not the inherited fields.
        return "BusiQryExtSkuIdRspBO [result=" + result + "]";
    }   
}
