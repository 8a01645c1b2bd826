/*
 * A serializable value object pairing a product ID and name with a saleable flag, set and read
 * through plain accessors.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;

/**
 * 商品可销售信息
 */
public class BusiChkSKURspVO implements Serializable {

    private static final long serialVersionUID = 6062818978212240715L;

    /** 外部电商商品ID */
    private String skuId;

    /** 商品名称 */
    private String name;

    /** 是否可售 1可售 0不可售 */
    private Integer saleState;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Integer rather than int, so an unset state is null, which differs from the 0 that marks not
     * saleable; check for null before unboxing.
     */
    public Integer getSaleState() {
        return saleState;
    }

    public void setSaleState(Integer saleState) {
        this.saleState = saleState;
    }

    @Override
    public String toString() {
        return "BusiChkSKURspVO [skuId=" + skuId + ", name=" + name + ", saleState=" + saleState + "]";
    }
}
