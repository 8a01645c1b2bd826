package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.OrderRspBO;
import com.elreno.electricitysupplier.busi.bo.QryOrderReqBO;

/**
 * 查询订单接口
 */
public interface QryOrderFromInterService {

	/**
	 * 查询订单信息
	 * 
	 * @param qryOrderReqBO 请求参数
	 * @return 应答结果
	 */
	public OrderRspBO selectOrderInfo(QryOrderReqBO qryOrderReqBO);
}
