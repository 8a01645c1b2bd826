/*
 * Places an order with the ESB. The area fields, the caller's thirdOrder number, the SKU list with
 * external IDs, consignee contact data, remark and payment type are sent. The external order ID,
 * order price and freight are returned. The returned jdOrderId is what the after-sales services
 * later take as input, as the test shows.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.SubmitOrderFromInterService;
import com.elreno.electricitysupplier.busi.bo.SubmitOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.SubmitOrderRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 提交订单业务服务实现
 */
public class SubmitOrderFromInterServiceImpl extends EsbServiceSupport implements SubmitOrderFromInterService {

    @Override
    public SubmitOrderRspBO submitOrder(SubmitOrderReqBO submitOrderReqBO) {
        return answer("提交订单业务服务", submitOrderReqBO, new SubmitOrderRspBO(), rsp -> {
            // The payload starts from the ordered area object, so the area keys come first and the
            // remaining fields follow in put order.
            JSONObject data = area(submitOrderReqBO.getProvince(), submitOrderReqBO.getCity(), submitOrderReqBO.getCounty(), submitOrderReqBO.getTown());
            data.put("thirdOrder", submitOrderReqBO.getThirdOrder());
            // An unmapped SKU anywhere in the list aborts the order before the ESB call.
            data.put("sku", extSkuNums(submitOrderReqBO.getSupplierId(), submitOrderReqBO.getSkuNums()));
            data.put("name", submitOrderReqBO.getName());
            data.put("address", submitOrderReqBO.getAddress());
            data.put("mobile", submitOrderReqBO.getMobile());
            data.put("email", submitOrderReqBO.getEmail());
            data.put("remark", submitOrderReqBO.getRemark());
            data.put("paymentType", submitOrderReqBO.getPaymentType());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_SUBMIT_ORDER_URL, submitOrderReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            rsp.setJdOrderId(result.getString("jdOrderId"));
            rsp.setOrderPrice(result.getBigDecimal("orderPrice"));
            rsp.setFreight(result.getBigDecimal("freight"));
        });
    }
}
