/*
 * One pair mapping a platform goods ID (Long) to the external store's goods ID (String).
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 平台子商品id与外部电商商品id的对应关系
 */
public class BusiQryExtSkuIdRsp implements Serializable {

    private static final long serialVersionUID = 8392199453649004872L;

    /** 商品ID */
    private Long skuId;

    /** 外部电商商品ID */
    private String extSkuId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getExtSkuId() {
        return extSkuId;
    }

    public void setExtSkuId(String extSkuId) {
        this.extSkuId = extSkuId;
    }

    @Override
    public String toString() {
        // E.g. skuId 12 and extSkuId "A" print as BusiQryExtSkuIdRsp [skuId=12, extSkuId=A].
        return "BusiQryExtSkuIdRsp [skuId=" + skuId + ", extSkuId=" + extSkuId + "]";
    }
}
