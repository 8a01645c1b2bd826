/*
 * Request passed to ChkSKUFromInterService.chkSKU to ask whether goods can be sold: one supplier
 * ID plus a list of goods IDs, held as plain mutable properties.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 判断商品是否可销售请求信息
 */
public class BusiChkSKUReqBO implements Serializable {

    private static final long serialVersionUID = 1551623856645837879L;

    /** 供应商ID */
    private Long supplierId;

    /** 商品ID列表 */
    private List<Long> skuIds;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, e.g. supplierId 7 with an ArrayList of 1 and 2
        // gives BusiChkSKUReqBO [supplierId=7, skuIds=[1, 2]].
        return "BusiChkSKUReqBO [supplierId=" + supplierId + ", skuIds=" + skuIds + "]";
    }
}
