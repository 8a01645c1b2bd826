/*
 * Cancels an order by sending its order ID to the ESB and returning the ESB's boolean result in
 * the standard response envelope.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.CancelOrderBusiService;
import com.elreno.electricitysupplier.busi.bo.CancelOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.CancelOrderRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 取消订单业务服务实现
 */
public class CancelOrderBusiServiceImpl extends EsbServiceSupport implements CancelOrderBusiService {

    @Override
    public CancelOrderRspBO cancelOrder(CancelOrderReqBO cancelOrderReqBO) {
        return answer("取消订单业务服务", cancelOrderReqBO, new CancelOrderRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", cancelOrderReqBO.getJdOrderId());
            // A null result is cast without error, so rsp can carry a null result next to the
            // success code.
            rsp.setResult((Boolean) callEsb(Constant.ESB_CANCEL_ORDER_URL, cancelOrderReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data));
        });
    }
}
