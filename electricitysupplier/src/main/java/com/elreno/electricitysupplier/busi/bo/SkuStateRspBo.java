/*
 * Pairs a sku string with its listing state code.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 商品上下架状态
 */
public class SkuStateRspBo implements Serializable {

    private static final long serialVersionUID = 3262499881934683356L;

    /** 外部电商商品ID */
    private String sku;

    /** 状态 1上架 0下架 */
    private Integer state;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Accepts any Integer, including null or values other than 1 and 0; the allowed codes are not
     * enforced here.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "SkuStateRspBo [sku=" + sku + ", state=" + state + "]";
    }
}
