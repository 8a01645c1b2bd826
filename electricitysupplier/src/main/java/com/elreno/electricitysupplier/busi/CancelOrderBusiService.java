package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.CancelOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.CancelOrderRspBO;

/**
 * 取消订单接口
 */
public interface CancelOrderBusiService {

	/**
	 * 取消订单接口
	 */
	CancelOrderRspBO cancelOrder(CancelOrderReqBO cancelOrderReqBO);

}
