/*
 * A serializable value object holding one product ID with two prices as BigDecimal, set and read
 * through plain accessors.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品价格信息
 */
public class BusiQrySkuPriceRspVO implements Serializable {

    private static final long serialVersionUID = 1748139659072376425L;

    /** 外部电商商品ID */
    private String skuId;

    /** 协议价 */
    private BigDecimal price;

    /** 电商价 */
    private BigDecimal ecPrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Compare prices with compareTo, not equals, since equals also compares scale: 5.0 and 5.00
     * are equal by compareTo but not by equals.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getEcPrice() {
        return ecPrice;
    }

    public void setEcPrice(BigDecimal ecPrice) {
        this.ecPrice = ecPrice;
    }

    @Override
    public String toString() {
        return "BusiQrySkuPriceRspVO [skuId=" + skuId + ", price=" + price + ", ecPrice=" + ecPrice + "]";
    }
}
