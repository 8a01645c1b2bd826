/*
 * Declares the business-layer sub-account transfer operation, taking a request object describing
 * the transfer and returning a response object with its result.
 */
package com.elreno.electricitysupplier.busi.pingan;

import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransRspBO;

public interface BusiSubAcctTransService {
	/**
	 * 
	 * @Description:子账户转账接口
	 * @param :BusiSubAcctTransReqBO
	 * @return :BusiSubAcctTransRspBO
	 */
	public BusiSubAcctTransRspBO subAcctTransfer(BusiSubAcctTransReqBO busiSubAcctTransReqBO);
}
