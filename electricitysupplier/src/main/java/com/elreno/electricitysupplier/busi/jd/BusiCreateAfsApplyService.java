/*
 * Declares the business-layer operation for applying for after-sales service, taking a request
 * object and returning a response object with the outcome.
 */
package com.elreno.electricitysupplier.busi.jd;

import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyRspBO;

public interface BusiCreateAfsApplyService {

	/**
	 * 
	 * @Description: 申请售后信息
	 * @param :BusiCreateAfsApplyReqBO
	 * @return :BusiCreateAfsApplyRspBO
	 */
	public BusiCreateAfsApplyRspBO createAfsApply(BusiCreateAfsApplyReqBO busiCreateAfsApplyReqBO);

}
