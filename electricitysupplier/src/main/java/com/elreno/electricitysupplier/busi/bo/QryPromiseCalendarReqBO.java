/*
 * Gathers the inputs of a delivery calendar query: supplier, a list of SKU and quantity entries, a
 * four-level numeric address and a payment type code. Its fields match TransFeeReqBO one for one,
 * so a caller can fill both from the same data. Nothing is checked or derived, and every field may
 * be null.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * 查询配送日历请求信息
 */
public class QryPromiseCalendarReqBO implements Serializable {

    private static final long serialVersionUID = 6136055649344828245L;

    /** 供应商ID */
    private Long supplierId;

    /** 商品及数量 */
    private List<QrySKUStockSkuNumReqVO> skuNums;

    /** 一级地址 */
    private Integer province;

    /** 二级地址 */
    private Integer city;

    /** 三级地址 */
    private Integer county;

    /** 四级地址 */
    private Integer town;

    /** 支付方式 */
    private Integer paymentType;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns the same list object that was passed to the setter, so changes made through it are
     * visible here.
     */
    public List<QrySKUStockSkuNumReqVO> getSkuNums() {
        return skuNums;
    }

    /**
     * Stores the caller's reference without copying it; an empty list and null are both kept as
     * they are.
     */
    public void setSkuNums(List<QrySKUStockSkuNumReqVO> skuNums) {
        this.skuNums = skuNums;
    }

    public Integer getProvince() {
        return province;
    }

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

    /**
     * An address with no fourth level can leave town null; unboxing it into an int would then
     * throw.
     */
    public Integer getTown() {
        return town;
    }

    public void setTown(Integer town) {
        this.town = town;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "QryPromiseCalendarReqBO [supplierId=" + supplierId + ", skuNums=" + skuNums + ", province=" + province + ", city=" + city + ", county=" + county + ", town=" + town + ", paymentType=" + paymentType + "]";
    }
}
