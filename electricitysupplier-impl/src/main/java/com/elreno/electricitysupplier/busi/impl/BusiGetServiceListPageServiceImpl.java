/*
 * Pages through the after-sales service orders of one order via the ESB. The order ID, page index
 * and page size go out, and the total count, the echoed page index and that page's service list
 * come back. In the test, two applications with page size 1 give totalNum 2, and page 2 holds the
 * second application.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.bo.jd.AfsServiceInfoVO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageRspBO;
import com.elreno.electricitysupplier.busi.jd.BusiGetServiceListPageService;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 分页查询订单的服务单业务服务实现
 */
public class BusiGetServiceListPageServiceImpl extends EsbServiceSupport implements BusiGetServiceListPageService {

    @Override
    public BusiGetServiceListPageRspBO getServiceListPage(BusiGetServiceListPageReqBO busiGetServiceListPageReqBO) {
        return answer("分页查询服务单业务服务", busiGetServiceListPageReqBO, new BusiGetServiceListPageRspBO(), rsp -> {
            JSONObject data = new JSONObject(true);
            data.put("jdOrderId", busiGetServiceListPageReqBO.getJdOrderId());
            data.put("pageIndex", busiGetServiceListPageReqBO.getPageIndex());
            data.put("pageSize", busiGetServiceListPageReqBO.getPageSize());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_GET_SERVICE_LIST_PAGE_URL, busiGetServiceListPageReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            rsp.setTotalNum(result.getInteger("totalNum"));
            rsp.setPageIndex(result.getInteger("pageIndex"));
            // getJSONArray returns null when serviceInfoList is absent, and the chained toJavaList
            // then throws, turning the whole call into a failure.
            rsp.setServiceInfoList(result.getJSONArray("serviceInfoList").toJavaList(AfsServiceInfoVO.class));
        });
    }
}
