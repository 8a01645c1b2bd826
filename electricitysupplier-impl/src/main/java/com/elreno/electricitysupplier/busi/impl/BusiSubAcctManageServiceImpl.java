/*
 * Opens, closes or renames a sub-account through the ESB, sending funcFlag, account number and
 * account name. It returns the account number the ESB reports, which matters for account opening,
 * where the request may not know it yet.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageRspBO;
import com.elreno.electricitysupplier.busi.pingan.BusiSubAcctManageService;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 子账户管理业务服务实现：funcFlag 1开户 2销户 3修改户名
 */
public class BusiSubAcctManageServiceImpl extends EsbServiceSupport implements BusiSubAcctManageService {

    @Override
    public BusiSubAcctManageRspBO subAcctManage(BusiSubAcctManageReqBO busiSubAcctManageReqBO) {
        return answer("子账户管理业务服务", busiSubAcctManageReqBO, new BusiSubAcctManageRspBO(), rsp -> {
            JSONObject data = new JSONObject(true);
            data.put("funcFlag", busiSubAcctManageReqBO.getFuncFlag());
            data.put("subAcctNo", busiSubAcctManageReqBO.getSubAcctNo());
            data.put("subAcctName", busiSubAcctManageReqBO.getSubAcctName());
            // The pay business code goes into the envelope instead of the order code, while
            // supplierId still selects which hsn is sent.
            JSONObject result = (JSONObject) callEsb(Constant.ESB_MANAGE_SUB_ACCT_URL, busiSubAcctManageReqBO.getSupplierId(), Constant.BUSINESS_PAY, data);
            rsp.setSubAcctNo(result.getString("subAcctNo"));
        });
    }
}
