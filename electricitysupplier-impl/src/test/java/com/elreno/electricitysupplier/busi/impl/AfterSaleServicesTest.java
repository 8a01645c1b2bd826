/*
 * Runs the after-sales services end to end on an order first placed through
 * OrderServicesTest.submit, whose returned order ID feeds every later query. Static helpers build
 * the repeated requests for supplier 1 and SKU 1001 and fetch the service beans through bean().
 * Checks cover response codes (0000 for success, 8888 for refusals passed through answer) and the
 * fields mapped from ESB replies.
 */
package com.elreno.electricitysupplier.busi.impl;

import static com.elreno.electricitysupplier.busi.impl.CommodityServicesTest.skuNum;
import static org.junit.Assert.assertEquals;

import com.elreno.electricitysupplier.busi.ApplyAfsServiceOrderService;
import com.elreno.electricitysupplier.busi.BusiAvailableNumberCompService;
import com.elreno.electricitysupplier.busi.BusiCustomerExpectCompService;
import com.elreno.electricitysupplier.busi.BusiWareReturnJdCompService;
import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.AfsServiceOrderRspBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCreateAfsApplyRspBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompRspBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoRspBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceListPageRspBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompRspBO;
import com.elreno.electricitysupplier.busi.jd.BusiCreateAfsApplyService;
import com.elreno.electricitysupplier.busi.jd.BusiGetServiceDetailInfoService;
import com.elreno.electricitysupplier.busi.jd.BusiGetServiceListPageService;

import org.junit.Test;

/** The after-sales jobs on an order submitted through the order job. */
public class AfterSaleServicesTest extends ServiceTestSupport {

    /**
     * Returns null when the call fails, since availableNumber is then never set, so the
     * assertEquals calls also catch failures.
     */
    private static Integer available(String jdOrderId) {
        BusiAvailableNumberCompReqBO req = new BusiAvailableNumberCompReqBO();
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        req.setSkuId(1001L);
        return bean(BusiAvailableNumberCompService.class).availableNumberComp(req).getAvailableNumber();
    }

    /**
     * The generic bound lets one filler serve both BusiCreateAfsApplyReqBO and
     * AfsServiceOrderReqBO. It returns the concrete type so each can go to its own service.
     */
    private static <T extends BusiCreateAfsApplyReqBO> T apply(T req, String jdOrderId, int skuNum) {
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        req.setSkuId(1001L);
        req.setSkuNum(skuNum);
        req.setCustomerExpect(10);
        req.setQuestionDesc("墨粉漏粉");
        req.setCustomerContactName("张三");
        req.setCustomerTel("13800000000");
        req.setPickwareType(4);
        req.setReturnwareType(10);
        return req;
    }

    /**
     * A page size of 1 makes the page index equal to the position of a service order, so page 2 is
     * the second application.
     */
    private static BusiGetServiceListPageRspBO page(String jdOrderId, int pageIndex) {
        BusiGetServiceListPageReqBO req = new BusiGetServiceListPageReqBO();
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        req.setPageIndex(pageIndex);
        req.setPageSize(1);
        return bean(BusiGetServiceListPageService.class).getServiceListPage(req);
    }

    private static BusiGetServiceDetailInfoRspBO detail(Integer afsServiceId) {
        BusiGetServiceDetailInfoReqBO req = new BusiGetServiceDetailInfoReqBO();
        req.setSupplierId(1L);
        req.setAfsServiceId(afsServiceId);
        return bean(BusiGetServiceDetailInfoService.class).getServiceDetailInfo(req);
    }

    @Test
    public void handlingsAndReturnWaysOfTheOrderedSku() {
        // skuNum from CommodityServicesTest builds one line of one unit of SKU 1001.
        String jdOrderId = OrderServicesTest.submit(1, skuNum(1001, 1)).getJdOrderId();
        BusiCustomerExpectCompReqBO expectReq = new BusiCustomerExpectCompReqBO();
        expectReq.setSupplierId(1L);
        expectReq.setJdOrderId(jdOrderId);
        expectReq.setSkuId(1001L);
        BusiCustomerExpectCompRspBO expects = bean(BusiCustomerExpectCompService.class).customerExpectComp(expectReq);
        assertEquals("0000", expects.getRespCode());
        assertEquals(2, expects.getCustomerExpects().size());
        // Index 1 is the second entry, so these checks rely on the order the ESB returns the
        // handlings in.
        assertEquals(Integer.valueOf(20), expects.getCustomerExpects().get(1).getCode());
        assertEquals("换货", expects.getCustomerExpects().get(1).getName());

        BusiWareReturnJdCompReqBO returnReq = new BusiWareReturnJdCompReqBO();
        returnReq.setSupplierId(1L);
        returnReq.setJdOrderId(jdOrderId);
        returnReq.setSkuId(1002L);
        // A SKU other than the ordered 1001 is expected back with 8888. The same request object is
        // then reused with 1001 for a successful query.
        assertEquals("8888", bean(BusiWareReturnJdCompService.class).wareReturnJdComp(returnReq).getRespCode());
        returnReq.setSkuId(1001L);
        BusiWareReturnJdCompRspBO returns = bean(BusiWareReturnJdCompService.class).wareReturnJdComp(returnReq);
        assertEquals("客户发货", returns.getWareReturns().get(1).getName());
    }

    @Test
    public void twoApplicationsThenListPagesAndDetail() {
        // Three units are ordered, so the available count starts at 3.
        String jdOrderId = OrderServicesTest.submit(1, skuNum(1001, 3)).getJdOrderId();
        assertEquals(Integer.valueOf(3), available(jdOrderId));

        BusiCreateAfsApplyRspBO first = bean(BusiCreateAfsApplyService.class).createAfsApply(apply(new BusiCreateAfsApplyReqBO(), jdOrderId, 1));
        assertEquals("0000", first.getRespCode());
        // The second application goes through the wrapper service, which shows that respCode and
        // afsServiceId survive its property copy.
        AfsServiceOrderRspBO second = bean(ApplyAfsServiceOrderService.class).createAfsApply(apply(new AfsServiceOrderReqBO(), jdOrderId, 2));
        assertEquals("0000", second.getRespCode());
        // Consecutive applications on the same order are expected to receive consecutive service
        // IDs.
        assertEquals(Integer.valueOf(first.getAfsServiceId() + 1), second.getAfsServiceId());
        // One plus two units used up all three, so nothing is left and a further one-unit
        // application is refused with 8888.
        assertEquals(Integer.valueOf(0), available(jdOrderId));
        assertEquals("8888", bean(BusiCreateAfsApplyService.class).createAfsApply(apply(new BusiCreateAfsApplyReqBO(), jdOrderId, 1)).getRespCode());

        BusiGetServiceListPageRspBO page2 = page(jdOrderId, 2);
        assertEquals("0000", page2.getRespCode());
        assertEquals(Integer.valueOf(2), page2.getTotalNum());
        assertEquals(1, page2.getServiceInfoList().size());
        assertEquals(second.getAfsServiceId(), page2.getServiceInfoList().get(0).getAfsServiceId());

        BusiGetServiceDetailInfoRspBO detail = detail(first.getAfsServiceId());
        assertEquals("0000", detail.getRespCode());
        assertEquals(jdOrderId, detail.getServiceInfo().getJdOrderId());
        // The service record carries the external SKU ID string 100001, not the internal 1001 sent
        // in the application, because extSkuId translated it.
        assertEquals("100001", detail.getServiceInfo().getSkuId());
        assertEquals(Integer.valueOf(1), detail.getServiceInfo().getSkuNum());
        assertEquals(Integer.valueOf(10), detail.getServiceInfo().getAfsServiceStep());
    }

    @Test
    public void unknownServiceIdIsRefused() {
        // A service ID that was never created comes back as failure code 8888.
        assertEquals("8888", detail(999999).getRespCode());
    }
}
