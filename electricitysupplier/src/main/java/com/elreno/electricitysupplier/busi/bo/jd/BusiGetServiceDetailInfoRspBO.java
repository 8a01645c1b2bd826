/*
 * Adds one AfsServiceInfoVO to the shared response base; serviceInfo stays null if the response is
 * built without it.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 查询服务单明细应答信息
 */
public class BusiGetServiceDetailInfoRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 4329731947515395358L;

    /** 服务单信息 */
    private AfsServiceInfoVO serviceInfo;

    public AfsServiceInfoVO getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(AfsServiceInfoVO serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    public String toString() {
        // The nested record is printed through AfsServiceInfoVO.toString, which lists all of its
        // fields.
        return "BusiGetServiceDetailInfoRspBO [serviceInfo=" + serviceInfo + "]";
    }
}
