/*
 * A serializable value object describing the stock of one product in one area: a state code, its
 * text and the quantity left, all set and read through plain accessors.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;

/**
 * 商品库存信息
 */
public class BusiQrySKUStockRspVO implements Serializable {

    private static final long serialVersionUID = 2968731000568374593L;

    /** 外部电商商品ID */
    private String skuId;

    /** 区域编码 */
    private String areaId;

    /** 库存状态 33有货 34无货 */
    private Integer stockStateId;

    /** 库存状态描述 */
    private String stockStateDesc;

    /** 剩余数量 */
    private Integer remainNum;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Boxed, so an unset state is null and unboxing it throws NullPointerException.
     */
    public Integer getStockStateId() {
        return stockStateId;
    }

    public void setStockStateId(Integer stockStateId) {
        this.stockStateId = stockStateId;
    }

    public String getStockStateDesc() {
        return stockStateDesc;
    }

    public void setStockStateDesc(String stockStateDesc) {
        this.stockStateDesc = stockStateDesc;
    }

    /**
     * Nothing here ties the remaining count, the state code and its description together; each
     * setter writes only its own field.
     */
    public Integer getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(Integer remainNum) {
        this.remainNum = remainNum;
    }

    @Override
    public String toString() {
        return "BusiQrySKUStockRspVO [skuId=" + skuId + ", areaId=" + areaId + ", stockStateId=" + stockStateId + ", stockStateDesc=" + stockStateDesc + ", remainNum=" + remainNum + "]";
    }
}
