/*
 * Adds no fields: an after-sales application request carries exactly what BusiCreateAfsApplyReqBO
 * defines.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyReqBO;

/**
 * 申请售后服务单请求信息
 */
public class AfsServiceOrderReqBO extends BusiCreateAfsApplyReqBO {

    private static final long serialVersionUID = 882465710791693344L;
}
