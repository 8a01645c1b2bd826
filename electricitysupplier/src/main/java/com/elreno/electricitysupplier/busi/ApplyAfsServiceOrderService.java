package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderRspBO;

/**
 * 申请售后服务
 */
public interface ApplyAfsServiceOrderService {

    /**
     * 电商申请售后单
     */
    AfsServiceOrderRspBO createAfsApply(AfsServiceOrderReqBO req);
}
