package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.PromiseCalendarRspBO;
import com.elreno.electricitysupplier.busi.bo.QryPromiseCalendarReqBO;

/**
 * 查询用户指定区域里拥有货物商品的配送服务时段
 */
public interface QryPromiseCalendarService {
    
    /**
	 * 查询用户指定区域里拥有货物商品的配送服务时段
	 * @param promiseCalendarReqBO 请求参数
	 * @return 应答结果 
	 * @see com.elreno.electricitysupplier.busi.bo.QryPromiseCalendarReqBO
	 * @see com.elreno.electricitysupplier.busi.bo.PromiseCalendarRspBO 
	 */
	public PromiseCalendarRspBO promiseCalendar(QryPromiseCalendarReqBO promiseCalendarReqBO);
}
