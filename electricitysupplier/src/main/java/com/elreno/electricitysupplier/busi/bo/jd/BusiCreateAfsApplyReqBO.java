/*
 * Gathers the fields of an after-sales application: the order line (supplier, jdOrderId, skuId),
 * the number of units, the expected handling code and a description, the contact name and phone,
 * and the pickup and return method codes. BusiCreateAfsApplyRspBO carries the service id sent
 * back. Nothing is checked here, so a skuNum larger than the count in BusiAvailableNumberCompRspBO
 * is still accepted.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 申请售后请求信息
 */
public class BusiCreateAfsApplyReqBO implements Serializable {

    private static final long serialVersionUID = 7874465950639465946L;

    /** 供应商ID */
    private Long supplierId;

    /** 电商订单号 */
    private String jdOrderId;

    /** 商品ID */
    private Long skuId;

    /** 申请数量 */
    private Integer skuNum;

    /** 预期售后方式 */
    private Integer customerExpect;

    /** 问题描述 */
    private String questionDesc;

    /** 联系人 */
    private String customerContactName;

    /** 联系电话 */
    private String customerTel;

    /** 取件方式 */
    private Integer pickwareType;

    /** 返件方式 */
    private Integer returnwareType;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    /**
     * skuNum has no bound here; zero, negative and null values are all stored as given.
     */
    public Integer getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(Integer skuNum) {
        this.skuNum = skuNum;
    }

    /**
     * Any Integer is accepted; nothing here checks it against a list of allowed codes.
     */
    public Integer getCustomerExpect() {
        return customerExpect;
    }

    public void setCustomerExpect(Integer customerExpect) {
        this.customerExpect = customerExpect;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public String getCustomerContactName() {
        return customerContactName;
    }

    public void setCustomerContactName(String customerContactName) {
        this.customerContactName = customerContactName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    /**
     * pickwareType and returnwareType are independent Integer codes with no default, so both stay
     * null unless set.
     */
    public Integer getPickwareType() {
        return pickwareType;
    }

    public void setPickwareType(Integer pickwareType) {
        this.pickwareType = pickwareType;
    }

    public Integer getReturnwareType() {
        return returnwareType;
    }

    public void setReturnwareType(Integer returnwareType) {
        this.returnwareType = returnwareType;
    }

    @Override
    public String toString() {
        // The text includes the contact name and phone, so logging this object writes them to the
        // log.
        return "BusiCreateAfsApplyReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + ", skuId=" + skuId + ", skuNum=" + skuNum + ", customerExpect=" + customerExpect + ", questionDesc=" + questionDesc + ", customerContactName=" + customerContactName + ", customerTel=" + customerTel + ", pickwareType=" + pickwareType + ", returnwareType=" + returnwareType + "]";
    }
}
