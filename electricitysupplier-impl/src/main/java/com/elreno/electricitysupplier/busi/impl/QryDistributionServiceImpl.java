/*
 * Fetches the delivery tracking of an order from the ESB. It returns the order ID as the ESB
 * echoes it, together with the list of tracking entries mapped to OrderTrackBO.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryDistributionService;
import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionRspBO;
import com.elreno.electricitysupplier.busi.bo.OrderTrackBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单配送信息业务服务实现
 */
public class QryDistributionServiceImpl extends EsbServiceSupport implements QryDistributionService {

    @Override
    public BusiQryDistributionRspBO qryDistributionService(BusiQryDistributionReqBO busiQryDistributionReqBO) {
        return answer("查询配送信息业务服务", busiQryDistributionReqBO, new BusiQryDistributionRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("jdOrderId", busiQryDistributionReqBO.getJdOrderId());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_QRY_ORDER_TRACK_URL, busiQryDistributionReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // The order ID comes from the reply rather than the request, so it shows what the ESB
            // answered for.
            rsp.setOrderId(result.getString("jdOrderId"));
            // An absent orderTrack array makes toJavaList throw on null, and answer reports the
            // call as failed.
            rsp.setOrderTrackList(result.getJSONArray("orderTrack").toJavaList(OrderTrackBO.class));
        });
    }
}
