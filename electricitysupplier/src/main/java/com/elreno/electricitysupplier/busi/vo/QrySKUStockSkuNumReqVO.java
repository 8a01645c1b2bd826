/*
 * A serializable pair of a Long product ID and an Integer quantity, stored as given.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;

/**
 * 商品及数量
 */
public class QrySKUStockSkuNumReqVO implements Serializable {

    private static final long serialVersionUID = 974690862772578024L;

    /** 商品ID */
    private Long skuId;

    /** 数量 */
    private Integer num;

    /**
     * Long here, while BusiQrySKUStockRspVO holds skuId as a String, so matching the two needs a
     * conversion such as String.valueOf.
     */
    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "QrySKUStockSkuNumReqVO [skuId=" + skuId + ", num=" + num + "]";
    }
}
