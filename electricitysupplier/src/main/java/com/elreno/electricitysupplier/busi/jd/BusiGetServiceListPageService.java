/*
 * Declares the business-layer paged query of service orders, taking a request object that carries
 * the paging input and returning one page of results.
 */
package com.elreno.electricitysupplier.busi.jd;

import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageRspBO;

public interface BusiGetServiceListPageService {

	/**
	 * 
	 * @Description: 分页查询服务单列表
	 * @param :BusiGetServiceListPageReqBO
	 * @return :BusiGetServiceListPageRspBO
	 */
	public BusiGetServiceListPageRspBO getServiceListPage(BusiGetServiceListPageReqBO busiGetServiceListPageReqBO);

}
