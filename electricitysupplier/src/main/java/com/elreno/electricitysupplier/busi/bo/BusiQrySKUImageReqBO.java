/*
 * Request for QrySKUImageFromInterService.qrySKUImage that can name goods either by platform IDs
 * in a Long list or by external-store IDs in a String list, with a Boolean flag marking which kind
 * is meant.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商品图片请求信息
 */
public class BusiQrySKUImageReqBO implements Serializable {

    private static final long serialVersionUID = 6186968429895414250L;

    /** 供应商ID */
    private Long supplierId;

    /** 是否按外部电商商品ID查询 */
    private Boolean isExtSkuId;

    /** 商品ID列表 */
    private List<Long> skuIds;

    /** 外部电商商品ID列表 */
    private List<String> extSkuIds;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Boolean getIsExtSkuId() {
        return isExtSkuId;
    }

    /**
     * Boolean wrapper: null is possible, and using it directly as a primitive condition throws
     * NullPointerException.
     */
    public void setIsExtSkuId(Boolean isExtSkuId) {
        this.isExtSkuId = isExtSkuId;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    public List<String> getExtSkuIds() {
        return extSkuIds;
    }

    /**
     * Both lists can be set at once; this class does not check that they agree with the flag.
     */
    public void setExtSkuIds(List<String> extSkuIds) {
        this.extSkuIds = extSkuIds;
    }

    @Override
    public String toString() {
        return "BusiQrySKUImageReqBO [supplierId=" + supplierId + ", isExtSkuId=" + isExtSkuId + ", skuIds=" + skuIds + ", extSkuIds=" + extSkuIds + "]";
    }
}
