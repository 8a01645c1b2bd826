/*
 * Declares the business-layer sub-account management operation, taking a request object describing
 * the action and returning a response object with its result.
 */
package com.elreno.electricitysupplier.busi.pingan;

import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageRspBO;

public interface BusiSubAcctManageService {
	/**
	 * 
	 * @Description:子账户管理接口
	 * @param :BusiSubAcctManageReqBO
	 * @return :BusiSubAcctManageRspBO
	 */
	public BusiSubAcctManageRspBO subAcctManage(BusiSubAcctManageReqBO busiSubAcctManageReqBO);
}
