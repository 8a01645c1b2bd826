/*
 * Creates an after-sales application by handing the request to the injected
 * BusiCreateAfsApplyService. Properties with matching names are then copied from that service's
 * result into this service's own response type.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.elreno.electricitysupplier.busi.ApplyAfsServiceOrderService;
import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderRspBO;
import com.elreno.electricitysupplier.busi.jd.BusiCreateAfsApplyService;

import org.springframework.beans.BeanUtils;

/**
 * 申请售后服务单：交由申请售后业务服务办理
 */
public class ApplyAfsServiceOrderServiceImpl implements ApplyAfsServiceOrderService {

    private BusiCreateAfsApplyService busiCreateAfsApplyService;

    public void setBusiCreateAfsApplyService(BusiCreateAfsApplyService busiCreateAfsApplyService) {
        this.busiCreateAfsApplyService = busiCreateAfsApplyService;
    }

    @Override
    public AfsServiceOrderRspBO createAfsApply(AfsServiceOrderReqBO req) {
        AfsServiceOrderRspBO rsp = new AfsServiceOrderRspBO();
        // req is passed on unchanged, because an AfsServiceOrderReqBO can stand in for a
        // BusiCreateAfsApplyReqBO. copyProperties then carries same-named fields such as respCode
        // and afsServiceId into rsp.
        BeanUtils.copyProperties(busiCreateAfsApplyService.createAfsApply(req), rsp);
        return rsp;
    }
}
