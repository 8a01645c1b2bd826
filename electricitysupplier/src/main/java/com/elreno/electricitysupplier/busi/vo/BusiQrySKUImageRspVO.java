/*
 * A serializable value object holding one product ID and the list of its image addresses as
 * strings.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品图片信息
 */
public class BusiQrySKUImageRspVO implements Serializable {

    private static final long serialVersionUID = 7994132934663945822L;

    /** 外部电商商品ID */
    private String skuId;

    /** 图片地址 */
    private List<String> images;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages, and a
     * null list stays null.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "BusiQrySKUImageRspVO [skuId=" + skuId + ", images=" + images + "]";
    }
}
