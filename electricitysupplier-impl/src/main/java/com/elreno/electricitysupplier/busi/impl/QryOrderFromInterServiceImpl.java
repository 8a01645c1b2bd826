/*
 * Reads an order from the ESB and chooses how to fill the response by the shape of the result. A
 * reply with pOrder fills the parent order and child order list. Any other reply is mapped whole
 * onto saleOrderRspBO, so one of the two forms is set on success.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryOrderFromInterService;
import com.elreno.electricitysupplier.busi.bo.ChildSaleOrderRspBO;
import com.elreno.electricitysupplier.busi.bo.OrderRspBO;
import com.elreno.electricitysupplier.busi.bo.ParentSaleOrderRspBO;
import com.elreno.electricitysupplier.busi.bo.QryOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.SaleOrderRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单业务服务实现：未拆分的订单填入saleOrderRspBO，拆分的订单填入父订单和子订单列表
 */
public class QryOrderFromInterServiceImpl extends EsbServiceSupport implements QryOrderFromInterService {

    @Override
    public OrderRspBO selectOrderInfo(QryOrderReqBO qryOrderReqBO) {
        return answer("查询订单业务服务", qryOrderReqBO, new OrderRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", qryOrderReqBO.getJdOrderId());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_QRY_ORDER_URL, qryOrderReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // Only the presence of the pOrder key decides the branch, even when its value is null.
            // A reply with pOrder but no cOrder throws on the null array and ends as a failure.
            if (result.containsKey("pOrder")) {
                rsp.setParentSaleOrderRspBO(result.getObject("pOrder", ParentSaleOrderRspBO.class));
                rsp.setChildSaleOrderList(result.getJSONArray("cOrder").toJavaList(ChildSaleOrderRspBO.class));
            } else {
                // Without pOrder, the entire result object is mapped by field name onto
                // SaleOrderRspBO.
                rsp.setSaleOrderRspBO(result.toJavaObject(SaleOrderRspBO.class));
            }
        });
    }
}
