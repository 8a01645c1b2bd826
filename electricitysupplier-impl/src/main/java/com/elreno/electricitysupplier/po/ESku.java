/*
 * Plain holder for one e_sku row, returned in lists by ESkuMapper.selectBySupIdAndSkuId. Each row
 * pairs an internal SKU ID and supplier ID with the external e-commerce SKU ID.
 */
package com.elreno.electricitysupplier.po;

/**
 * 电商sku表(e_sku)
 */
public class ESku {

    /** 商品ID */
    private Long skuId;

    /** 供应商ID */
    private Long supplierId;

    /** 外部电商商品ID */
    private String extSkuId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }
}
