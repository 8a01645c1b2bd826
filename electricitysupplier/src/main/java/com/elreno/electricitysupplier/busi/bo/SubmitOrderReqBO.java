/*
 * Gathers everything needed to place an order: supplier, the thirdOrder number, SKU and quantity
 * entries, the recipient's name, a numeric four-level address, a street address, mobile and email,
 * a remark and the payment type. It shares the supplier, SKU list, address codes and payment type
 * with TransFeeReqBO and QryPromiseCalendarReqBO, so all three can be built from the same input.
 * No field is validated or given a default here.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单请求信息
 */
public class SubmitOrderReqBO implements Serializable {

    private static final long serialVersionUID = 5883705985790198300L;

    /** 供应商ID */
    private Long supplierId;

    /** 第三方订单号 */
    private String thirdOrder;

    /** 商品及数量 */
    private List<QrySKUStockSkuNumReqVO> skuNums;

    /** 收货人 */
    private String name;

    /** 一级地址 */
    private Integer province;

    /** 二级地址 */
    private Integer city;

    /** 三级地址 */
    private Integer county;

    /** 四级地址 */
    private Integer town;

    /** 详细地址 */
    private String address;

    /** 手机号 */
    private String mobile;

    /** 邮箱 */
    private String email;

    /** 备注 */
    private String remark;

    /** 支付方式 */
    private Integer paymentType;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getThirdOrder() {
        return thirdOrder;
    }

    public void setThirdOrder(String thirdOrder) {
        this.thirdOrder = thirdOrder;
    }

    public List<QrySKUStockSkuNumReqVO> getSkuNums() {
        return skuNums;
    }

    /**
     * Keeps the caller's list reference, so changing that list later also changes what this
     * request carries.
     */
    public void setSkuNums(List<QrySKUStockSkuNumReqVO> skuNums) {
        this.skuNums = skuNums;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getTown() {
        return town;
    }

    public void setTown(Integer town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Because mobile is a String, leading zeros and a plus sign are kept; no format check is made.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The Integer code is passed through unchanged; this class does not define what each value
     * means.
     */
    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        // Concatenates every field, including name, address, mobile and email, so logging this
        // object writes that contact data to the log.
        return "SubmitOrderReqBO [supplierId=" + supplierId + ", thirdOrder=" + thirdOrder + ", skuNums=" + skuNums + ", name=" + name + ", province=" + province + ", city=" + city + ", county=" + county + ", town=" + town + ", address=" + address + ", mobile=" + mobile + ", email=" + email + ", remark=" + remark + ", paymentType=" + paymentType + "]";
    }
}
