/*
 * Request for the expected delivery time of one item: the supplier, the external store's goods ID
 * as a String, a quantity and a four-level delivery address, all held as nullable wrapper types.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 查询商品预计送达时间请求信息
 */
public class BusiPromiseTipsReqBO implements Serializable {

    private static final long serialVersionUID = 5163790998173601708L;

    /** 供应商ID */
    private Long supplierId;

    /** 外部电商商品ID */
    private String skuId;

    /** 数量 */
    private Integer num;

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

    public String getSkuId() {
        return skuId;
    }

    /**
     * Takes the external store's goods ID as a String, not the Long goods ID that BusiChkSKUReqBO
     * and the other batch requests here carry.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getNum() {
        return num;
    }

    /**
     * No range check is made here; zero, negative or null quantities are stored as given.
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getProvince() {
        return province;
    }

    /**
     * The four address levels are independent fields; nothing here ties a city to its province, so
     * consistency from province down to town is left to the caller.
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
        // Prints every field in declaration order, with unset ones shown as null.
        return "BusiPromiseTipsReqBO [supplierId=" + supplierId + ", skuId=" + skuId + ", num=" + num + ", province=" + province + ", city=" + city + ", county=" + county + ", town=" + town + "]";
    }
}
