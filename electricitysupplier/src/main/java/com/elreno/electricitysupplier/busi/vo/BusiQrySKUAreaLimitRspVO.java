/*
 * A serializable value object holding a product ID and whether that product is restricted by area.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;

/**
 * 商品受限区域信息
 */
public class BusiQrySKUAreaLimitRspVO implements Serializable {

    private static final long serialVersionUID = 2238985073651698090L;

    /** 外部电商商品ID */
    private String skuId;

    /** 是否区域限制 */
    private Boolean isAreaRestrict;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * The field is a Boolean object and the accessors use get/set, so the bean property is named
     * isAreaRestrict, keeping the is prefix; an unset value is null, not false.
     */
    public Boolean getIsAreaRestrict() {
        return isAreaRestrict;
    }

    public void setIsAreaRestrict(Boolean isAreaRestrict) {
        this.isAreaRestrict = isAreaRestrict;
    }

    @Override
    public String toString() {
        return "BusiQrySKUAreaLimitRspVO [skuId=" + skuId + ", isAreaRestrict=" + isAreaRestrict + "]";
    }
}
