/*
 * Adds no fields: an after-sales application answer carries exactly what BusiCreateAfsApplyRspBO
 * defines.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyRspBO;

/**
 * 申请售后服务单应答信息
 */
public class AfsServiceOrderRspBO extends BusiCreateAfsApplyRspBO {

    private static final long serialVersionUID = 3443014230097584858L;
}
