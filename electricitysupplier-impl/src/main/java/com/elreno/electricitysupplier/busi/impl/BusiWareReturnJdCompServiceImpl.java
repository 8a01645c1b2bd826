/*
 * Lists the ways goods of one ordered SKU can be sent back; the test sees 客户发货 among them. The
 * order ID and external SKU ID go to the ESB, and the returned array is mapped to AfsComponentBO,
 * the same element type the customer-expectation query uses.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.BusiWareReturnJdCompService;
import com.elreno.electricitysupplier.busi.bo.jd.AfsComponentBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单商品返回方式业务服务实现
 */
public class BusiWareReturnJdCompServiceImpl extends EsbServiceSupport implements BusiWareReturnJdCompService {

    @Override
    public BusiWareReturnJdCompRspBO wareReturnJdComp(BusiWareReturnJdCompReqBO busiWareReturnJdCompReqBO) {
        return answer("查询商品返回方式业务服务", busiWareReturnJdCompReqBO, new BusiWareReturnJdCompRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", busiWareReturnJdCompReqBO.getJdOrderId());
            // Translation happens before callEsb, so a SKU without a mapping fails here and the
            // ESB is never contacted.
            data.put("skuId", extSkuId(busiWareReturnJdCompReqBO.getSupplierId(), busiWareReturnJdCompReqBO.getSkuId()));
            JSONArray result = (JSONArray) callEsb(Constant.JD_WARERETURN_JD_COMP_URL, busiWareReturnJdCompReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            rsp.setWareReturns(result.toJavaList(AfsComponentBO.class));
        });
    }
}
