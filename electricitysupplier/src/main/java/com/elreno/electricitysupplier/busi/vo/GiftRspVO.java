/*
 * A serializable value object describing one gift item: its product ID as a Long, a count and a
 * name.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;

/**
 * 赠品信息
 */
public class GiftRspVO implements Serializable {

    private static final long serialVersionUID = 3571965782220955391L;

    /** 赠品商品ID */
    private Long skuId;

    /** 赠品数量 */
    private Integer num;

    /** 赠品名称 */
    private String skuName;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    /**
     * Integer, so an unset count is null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    @Override
    public String toString() {
        return "GiftRspVO [skuId=" + skuId + ", num=" + num + ", skuName=" + skuName + "]";
    }
}
