package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.ConfirmOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.ConfirmOrderRspBO;

/**
 * 确认订单接口
 */
public interface ConfirmOrderBusiService {

	/**
	 * 确认订单接口
	 */
	ConfirmOrderRspBO confirmOrder(ConfirmOrderReqBO confirmOrderReqBO);

}
