package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.SubmitOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.SubmitOrderRspBO;

/**
 * 提交订单接口
 */
public interface SubmitOrderFromInterService {

	/**
	 * 提交订单
	 * 
	 * @param submitOrderReqBO 请求参数
	 * @return 应答结果
	 * @see com.elreno.electricitysupplier.busi.bo.SubmitOrderReqBO
	 */
	public SubmitOrderRspBO submitOrder(SubmitOrderReqBO submitOrderReqBO);
}
