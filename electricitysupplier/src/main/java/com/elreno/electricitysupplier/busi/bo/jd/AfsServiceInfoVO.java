/*
 * Describes one after-sales service record, the type that BusiGetServiceDetailInfoRspBO returns.
 * It holds the service id, the order and sku it concerns, the quantity, the expected handling
 * code, the description, the current step as both a code and a name, and the apply time. All
 * values are stored as given, and because the step code and step name are separate fields, nothing
 * ensures they agree.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 服务单信息
 */
public class AfsServiceInfoVO implements Serializable {

    private static final long serialVersionUID = 2467955735066992635L;

    /** 服务单号 */
    private Integer afsServiceId;

    /** 电商订单号 */
    private String jdOrderId;

    /** 外部电商商品ID */
    private String skuId;

    /** 申请数量 */
    private Integer skuNum;

    /** 预期售后方式 */
    private Integer customerExpect;

    /** 问题描述 */
    private String questionDesc;

    /** 处理环节 */
    private Integer afsServiceStep;

    /** 处理环节名称 */
    private String afsServiceStepName;

    /** 申请时间 */
    private String afsApplyTime;

    /**
     * afsServiceId is an Integer here, in BusiGetServiceDetailInfoReqBO and in
     * BusiCreateAfsApplyRspBO, so it cannot hold values above Integer.MAX_VALUE (2147483647).
     */
    public Integer getAfsServiceId() {
        return afsServiceId;
    }

    public void setAfsServiceId(Integer afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    /**
     * skuId is a String here but a Long in the after-sales request types, so converting between
     * them needs Long.parseLong or String.valueOf.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(Integer skuNum) {
        this.skuNum = skuNum;
    }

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

    public Integer getAfsServiceStep() {
        return afsServiceStep;
    }

    public void setAfsServiceStep(Integer afsServiceStep) {
        this.afsServiceStep = afsServiceStep;
    }

    public String getAfsServiceStepName() {
        return afsServiceStepName;
    }

    public void setAfsServiceStepName(String afsServiceStepName) {
        this.afsServiceStepName = afsServiceStepName;
    }

    /**
     * The apply time is kept as text, and its format is not checked.
     */
    public String getAfsApplyTime() {
        return afsApplyTime;
    }

    public void setAfsApplyTime(String afsApplyTime) {
        this.afsApplyTime = afsApplyTime;
    }

    @Override
    public String toString() {
        return "AfsServiceInfoVO [afsServiceId=" + afsServiceId + ", jdOrderId=" + jdOrderId + ", skuId=" + skuId + ", skuNum=" + skuNum + ", customerExpect=" + customerExpect + ", questionDesc=" + questionDesc + ", afsServiceStep=" + afsServiceStep + ", afsServiceStepName=" + afsServiceStepName + ", afsApplyTime=" + afsApplyTime + "]";
    }
}
