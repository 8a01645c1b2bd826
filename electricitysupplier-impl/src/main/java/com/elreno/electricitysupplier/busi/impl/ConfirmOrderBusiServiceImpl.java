/*
 * Confirms an order by posting its order ID to the ESB and passing the ESB's boolean answer back
 * in the standard response.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.ConfirmOrderBusiService;
import com.elreno.electricitysupplier.busi.bo.ConfirmOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.ConfirmOrderRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 确认订单业务服务实现
 */
public class ConfirmOrderBusiServiceImpl extends EsbServiceSupport implements ConfirmOrderBusiService {

    @Override
    public ConfirmOrderRspBO confirmOrder(ConfirmOrderReqBO confirmOrderReqBO) {
        return answer("确认订单业务服务", confirmOrderReqBO, new ConfirmOrderRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", confirmOrderReqBO.getJdOrderId());
            // The result is cast to Boolean, so a non-boolean reply fails with ClassCastException
            // and comes back as the generic service error.
            rsp.setResult((Boolean) callEsb(Constant.ESB_CONFIRM_ORDER_URL, confirmOrderReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data));
        });
    }
}
