/*
 * Declares the business-layer lookup of one service order's details, taking a request object and
 * returning a response object that carries what was found.
 */
package com.elreno.electricitysupplier.busi.jd;

import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoRspBO;

public interface BusiGetServiceDetailInfoService {

	/**
	 * 
	 * @Description: 获取服务单明细
	 * @param :BusiGetServiceDetailInfoReqBO
	 * @return :BusiGetServiceDetailInfoRspBO
	 */
	public BusiGetServiceDetailInfoRspBO getServiceDetailInfo(BusiGetServiceDetailInfoReqBO busiGetServiceDetailInfoReqBO);

}
