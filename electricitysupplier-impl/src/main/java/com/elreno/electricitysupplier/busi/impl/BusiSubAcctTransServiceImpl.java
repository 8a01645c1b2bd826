/*
 * Transfers an amount from one sub-account to another through the ESB under the pay business code,
 * with an optional note. It returns frontSeqNo and outBalance exactly as the ESB reports them,
 * wrapped in the standard success or failure envelope.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransRspBO;
import com.elreno.electricitysupplier.busi.pingan.BusiSubAcctTransService;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 子账户转账业务服务实现
 */
public class BusiSubAcctTransServiceImpl extends EsbServiceSupport implements BusiSubAcctTransService {

    @Override
    public BusiSubAcctTransRspBO subAcctTransfer(BusiSubAcctTransReqBO busiSubAcctTransReqBO) {
        return answer("子账户转账业务服务", busiSubAcctTransReqBO, new BusiSubAcctTransRspBO(), rsp -> {
            JSONObject data = new JSONObject(true);
            data.put("outSubAcctNo", busiSubAcctTransReqBO.getOutSubAcctNo());
            data.put("inSubAcctNo", busiSubAcctTransReqBO.getInSubAcctNo());
            data.put("tranAmount", busiSubAcctTransReqBO.getTranAmount());
            data.put("note", busiSubAcctTransReqBO.getNote());
            // The reply must be a JSON object; a missing result makes the getString below throw,
            // and answer reports the failure.
            JSONObject result = (JSONObject) callEsb(Constant.ESB_TRANSFER_SUB_ACCT_URL, busiSubAcctTransReqBO.getSupplierId(), Constant.BUSINESS_PAY, data);
            rsp.setFrontSeqNo(result.getString("frontSeqNo"));
            // The balance is read as BigDecimal, so the amount is not held as a floating-point
            // double.
            rsp.setOutBalance(result.getBigDecimal("outBalance"));
        });
    }
}
