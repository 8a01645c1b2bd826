/*
 * Looks up which after-sales handlings a customer may choose for one SKU of an order; the test
 * sees code 20 named 换货 among them. The order ID and external SKU ID go to the ESB, and the
 * returned array is mapped element by element to AfsComponentBO.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.BusiCustomerExpectCompService;
import com.elreno.electricitysupplier.busi.bo.jd.AfsComponentBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单商品的客户预期售后方式业务服务实现
 */
public class BusiCustomerExpectCompServiceImpl extends EsbServiceSupport implements BusiCustomerExpectCompService {

    @Override
    public BusiCustomerExpectCompRspBO customerExpectComp(BusiCustomerExpectCompReqBO busiCustomerExpectCompReqBO) {
        return answer("查询客户预期售后方式业务服务", busiCustomerExpectCompReqBO, new BusiCustomerExpectCompRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", busiCustomerExpectCompReqBO.getJdOrderId());
            data.put("skuId", extSkuId(busiCustomerExpectCompReqBO.getSupplierId(), busiCustomerExpectCompReqBO.getSkuId()));
            // The result is expected to be a JSON array, and any other type fails the cast and
            // ends in the generic service error code.
            JSONArray result = (JSONArray) callEsb(Constant.JD_CUSTOMER_ECPECT_COMP_URL, busiCustomerExpectCompReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // A missing result field leaves result null, so toJavaList throws
            // NullPointerException, which answer reports as a failure.
            rsp.setCustomerExpects(result.toJavaList(AfsComponentBO.class));
        });
    }
}
