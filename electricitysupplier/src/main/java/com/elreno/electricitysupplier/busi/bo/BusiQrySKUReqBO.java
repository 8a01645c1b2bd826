/*
 * Request for one goods item's details, addressed either by platform goods ID or by external-store
 * goods ID with a flag choosing the kind, plus a display flag and a price float rate.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 查询商品详情请求信息
 */
public class BusiQrySKUReqBO implements Serializable {

    private static final long serialVersionUID = 5480184419182397818L;

    /** 供应商ID */
    private Long supplierId;

    /** 商品ID */
    private Long skuId;

    /** 外部电商商品ID */
    private String extSkuId;

    /** 是否按外部电商商品ID查询 */
    private Boolean isExtSkuId;

    /** 是否展示 */
    private Boolean isShow;

    /** 价格浮动比例 */
    private BigDecimal priceFloatRate;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getSkuId() {
        return skuId;
    }

    /**
     * Both ID fields may be set together; nothing here clears one when the other is set.
     */
    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    public Boolean getIsExtSkuId() {
        return isExtSkuId;
    }

    /**
     * Boolean wrapper, so null is a third state besides true and false.
     */
    public void setIsExtSkuId(Boolean isExtSkuId) {
        this.isExtSkuId = isExtSkuId;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public BigDecimal getPriceFloatRate() {
        return priceFloatRate;
    }

    /**
     * BigDecimal keeps the rate exact; compare values with compareTo, since equals also compares
     * scale, so 0.1 and 0.10 differ under equals.
     */
    public void setPriceFloatRate(BigDecimal priceFloatRate) {
        this.priceFloatRate = priceFloatRate;
    }

    @Override
    public String toString() {
        return "BusiQrySKUReqBO [supplierId=" + supplierId + ", skuId=" + skuId + ", extSkuId=" + extSkuId + ", isExtSkuId=" + isExtSkuId + ", isShow=" + isShow + ", priceFloatRate=" + priceFloatRate + "]";
    }
}
