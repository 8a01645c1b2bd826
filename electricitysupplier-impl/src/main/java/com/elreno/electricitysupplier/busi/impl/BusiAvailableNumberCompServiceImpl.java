/*
 * Asks the ESB how many units of one ordered SKU can still go into after-sales and returns that
 * count inside the response envelope set by answer. The internal SKU ID is first translated to the
 * external e-commerce ID, and an untranslatable SKU fails before the ESB is reached.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.BusiAvailableNumberCompService;
import com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单商品可申请售后数量业务服务实现
 */
public class BusiAvailableNumberCompServiceImpl extends EsbServiceSupport implements BusiAvailableNumberCompService {

    @Override
    public BusiAvailableNumberCompRspBO availableNumberComp(BusiAvailableNumberCompReqBO busiAvailableNumberCompReqBO) {
        return answer("查询可申请售后数量业务服务", busiAvailableNumberCompReqBO, new BusiAvailableNumberCompRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", busiAvailableNumberCompReqBO.getJdOrderId());
            data.put("skuId", extSkuId(busiAvailableNumberCompReqBO.getSupplierId(), busiAvailableNumberCompReqBO.getSkuId()));
            // The ESB result is cast straight to Integer, so a result of another JSON type raises
            // ClassCastException, which answer reports with the generic service error code.
            rsp.setAvailableNumber((Integer) callEsb(Constant.JD_AVAILABLE_NUMBER_COMP_URL, busiAvailableNumberCompReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data));
        });
    }
}
