/*
 * A response bean extending RspBusiBaseBO that adds one list of AfsComponentBO entries, kept as
 * the caller's list itself rather than a copy.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 查询商品返回方式应答信息
 */
public class BusiWareReturnJdCompRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 7391421176434168598L;

    /** 返回方式 */
    private List<AfsComponentBO> wareReturns;

    public List<AfsComponentBO> getWareReturns() {
        return wareReturns;
    }

    public void setWareReturns(List<AfsComponentBO> wareReturns) {
        this.wareReturns = wareReturns;
    }

    @Override
    public String toString() {
        // Inherited fields are not printed.
        return "BusiWareReturnJdCompRspBO [wareReturns=" + wareReturns + "]";
    }
}
