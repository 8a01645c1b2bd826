package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionRspBO;

/**
 * 查询配送信息
 */
public interface QryDistributionService {

	/**
	 * 查询配送信息
	 * 
	 * @param busiQryDistributionReqBO 请求参数
	 * @return 应答结果
	 */
	public BusiQryDistributionRspBO qryDistributionService(BusiQryDistributionReqBO busiQryDistributionReqBO);
}
