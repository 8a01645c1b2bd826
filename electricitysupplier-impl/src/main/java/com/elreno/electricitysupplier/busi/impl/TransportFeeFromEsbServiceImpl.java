/*
 * Quotes the freight for delivering given SKUs and quantities to a four-level area via the ESB. It
 * returns the total, base and remote-region freight as BigDecimal values plus the remoteSku string
 * from the reply.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.TransportFeeFromEsbService;
import com.elreno.electricitysupplier.busi.bo.TransFeeReqBO;
import com.elreno.electricitysupplier.busi.bo.TransFeeRspBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询订单运费业务服务实现
 */
public class TransportFeeFromEsbServiceImpl extends EsbServiceSupport implements TransportFeeFromEsbService {

    @Override
    public TransFeeRspBO queryTransFee(TransFeeReqBO transFeeReqBO) {
        return answer("查询运费业务服务", transFeeReqBO, new TransFeeRspBO(), rsp -> {
            JSONObject data = area(transFeeReqBO.getProvince(), transFeeReqBO.getCity(), transFeeReqBO.getCounty(), transFeeReqBO.getTown());
            // This is the same payload shape the calendar query sends: area keys, then sku as
            // [{skuId, num}] with external IDs, then paymentType.
            data.put("sku", extSkuNums(transFeeReqBO.getSupplierId(), transFeeReqBO.getSkuNums()));
            data.put("paymentType", transFeeReqBO.getPaymentType());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_QRY_TRANS_FEE_URL, transFeeReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // Absent amounts come back as null from getBigDecimal rather than as zero.
            rsp.setFreight(result.getBigDecimal("freight"));
            rsp.setBaseFreight(result.getBigDecimal("baseFreight"));
            rsp.setRemoteRegionFreight(result.getBigDecimal("remoteRegionFreight"));
            rsp.setRemoteSku(result.getString("remoteSku"));
        });
    }
}
