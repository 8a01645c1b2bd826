/*
 * A serializable value object for one bound service item: its ID and name as strings and two
 * prices as BigDecimal.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 延保服务
 */
public class YanBaoDeatilRspVO implements Serializable {

    private static final long serialVersionUID = 6907155299011089645L;

    /** 延保服务商品ID */
    private String bindSkuId;

    /** 延保服务名称 */
    private String bindSkuName;

    /** 加价后价格 */
    private BigDecimal price;

    /** 原价 */
    private BigDecimal salePrice;

    /**
     * The bound service ID is a String, like skuId in the other product VOs.
     */
    public String getBindSkuId() {
        return bindSkuId;
    }

    public void setBindSkuId(String bindSkuId) {
        this.bindSkuId = bindSkuId;
    }

    public String getBindSkuName() {
        return bindSkuName;
    }

    public void setBindSkuName(String bindSkuName) {
        this.bindSkuName = bindSkuName;
    }

    /**
     * The two prices are set separately, and nothing here derives one from the other; compare them
     * with compareTo, since equals also weighs scale, as with 9.9 against 9.90.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    @Override
    public String toString() {
        return "YanBaoDeatilRspVO [bindSkuId=" + bindSkuId + ", bindSkuName=" + bindSkuName + ", price=" + price + ", salePrice=" + salePrice + "]";
    }
}
