/*
 * Request for QryExtSkuIdService.qryExtSkuId: a supplier plus the platform goods IDs whose
 * external-store IDs are wanted.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 平台子商品id反查请求信息
 */
public class BusiQryExtSkuIdReqBO implements Serializable {

    private static final long serialVersionUID = 2725225690707905264L;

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

    /**
     * Keeps the caller's list reference, so later changes to that list are seen through this
     * object.
     */
    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    @Override
    public String toString() {
        return "BusiQryExtSkuIdReqBO [supplierId=" + supplierId + ", skuIds=" + skuIds + "]";
    }
}
