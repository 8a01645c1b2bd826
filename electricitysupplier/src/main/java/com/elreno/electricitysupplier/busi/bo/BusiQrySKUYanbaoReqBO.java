/*
 * Request for QrySKUYanbaoFromInterService.qrySKUYanbao: a batch of goods IDs for one supplier,
 * checked against one four-level address; its fields match BusiQrySKUAreaLimitReqBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商品延保请求信息
 */
public class BusiQrySKUYanbaoReqBO implements Serializable {

    private static final long serialVersionUID = 7430387921909965154L;

    /** 供应商ID */
    private Long supplierId;

    /** 商品ID列表 */
    private List<Long> skuIds;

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

    public List<Long> getSkuIds() {
        return skuIds;
    }

    /**
     * The list is stored by reference, and one address applies to all IDs in it.
     */
    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * Nullable Integer address levels; consistency between province, city, county and town is left
     * to the caller.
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
        // E.g. supplierId 5 and skuIds [8] with no address print supplierId=5, skuIds=[8],
        // province=null and so on.
        return "BusiQrySKUYanbaoReqBO [supplierId=" + supplierId + ", skuIds=" + skuIds + ", province=" + province + ", city=" + city + ", county=" + county + ", town=" + town + "]";
    }
}
