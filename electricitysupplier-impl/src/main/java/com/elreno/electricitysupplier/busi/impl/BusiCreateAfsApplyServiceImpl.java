/*
 * Submits an after-sales application for one SKU of an order to the ESB and returns the service ID
 * the ESB assigns. The SKU ID is mapped to the external ID first, and an unknown SKU makes
 * extSkuIds throw, so answer reports a failure without any ESB call. The payload carries quantity,
 * expected handling, problem text, contact data and the pick-up and return types.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyRspBO;
import com.elreno.electricitysupplier.busi.jd.BusiCreateAfsApplyService;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 申请售后业务服务实现
 */
public class BusiCreateAfsApplyServiceImpl extends EsbServiceSupport implements BusiCreateAfsApplyService {

    @Override
    public BusiCreateAfsApplyRspBO createAfsApply(BusiCreateAfsApplyReqBO busiCreateAfsApplyReqBO) {
        return answer("申请售后业务服务", busiCreateAfsApplyReqBO, new BusiCreateAfsApplyRspBO(), rsp -> {
            // Built as an insertion-ordered map, so the keys keep the order of the put calls
            // below.
            JSONObject data = new JSONObject(true);
            data.put("jdOrderId", busiCreateAfsApplyReqBO.getJdOrderId());
            data.put("skuId", extSkuId(busiCreateAfsApplyReqBO.getSupplierId(), busiCreateAfsApplyReqBO.getSkuId()));
            data.put("skuNum", busiCreateAfsApplyReqBO.getSkuNum());
            data.put("customerExpect", busiCreateAfsApplyReqBO.getCustomerExpect());
            data.put("questionDesc", busiCreateAfsApplyReqBO.getQuestionDesc());
            data.put("customerContactName", busiCreateAfsApplyReqBO.getCustomerContactName());
            data.put("customerTel", busiCreateAfsApplyReqBO.getCustomerTel());
            data.put("pickwareType", busiCreateAfsApplyReqBO.getPickwareType());
            data.put("returnwareType", busiCreateAfsApplyReqBO.getReturnwareType());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_AFS_APPLY_URL, busiCreateAfsApplyReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // getInteger yields null when the result has no afsServiceId, and the response then
            // carries a null ID alongside the success code that answer sets.
            rsp.setAfsServiceId(result.getInteger("afsServiceId"));
        });
    }
}
