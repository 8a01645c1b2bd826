/*
 * Request for QrySKUGiftFromInterService.qrySKUGift: gifts for a single goods ID at one four-level
 * address for one supplier, unlike the batch area-limit and Yanbao requests.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 获取赠品请求信息
 */
public class BusiQrySKUGiftReqBO implements Serializable {

    private static final long serialVersionUID = 7965915083169900235L;

    /** 供应商ID */
    private Long supplierId;

    /** 商品ID */
    private Long skuId;

    /** 一级地址 */
    private Integer province;

    /** 二级地址 */
    private Integer city;

    /** 三级地址 */
    private Integer county;

    /** 四级地址 */
    private Integer town;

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
     * Holds one Long goods ID rather than a list.
     */
    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * The address levels are independent nullable fields; consistency between them is left to the
     * caller.
     */
    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getCounty() {
        return county;
    }

    public void setCounty(Integer county) {
        this.county = county;
    }

    public Integer getTown() {
        return town;
    }

    public void setTown(Integer town) {
        this.town = town;
    }

    @Override
    public String toString() {
        // Null fields print as null, e.g. town=null.
        return "BusiQrySKUGiftReqBO [supplierId=" + supplierId + ", skuId=" + skuId + ", province=" + province + ", city=" + city + ", county=" + county + ", town=" + town + "]";
    }
}
