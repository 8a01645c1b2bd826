/*
 * Runs orders through the order service beans: submit, confirm or cancel, query and track, plus
 * the freight and delivery-calendar queries. Every order is placed by submit for supplier 1 at a
 * fixed address, so only the province and the order lines change between tests, and the province
 * alone moves the freight: 8 for province 1, 20 for province 26. Orders live in the EsbServer's
 * memory, so each test submits its own order and later steps use the jdOrderId that submit
 * returns.
 */
package com.elreno.electricitysupplier.busi.impl;

import static com.elreno.electricitysupplier.busi.impl.CommodityServicesTest.skuNum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elreno.electricitysupplier.busi.CancelOrderBusiService;
import com.elreno.electricitysupplier.busi.ConfirmOrderBusiService;
import com.elreno.electricitysupplier.busi.QryDistributionService;
import com.elreno.electricitysupplier.busi.QryOrderFromInterService;
import com.elreno.electricitysupplier.busi.QryPromiseCalendarService;
import com.elreno.electricitysupplier.busi.SubmitOrderFromInterService;
import com.elreno.electricitysupplier.busi.TransportFeeFromEsbService;
import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryDistributionRspBO;
import com.elreno.electricitysupplier.busi.bo.CancelOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.ConfirmOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.OrderRspBO;
import com.elreno.electricitysupplier.busi.bo.PromiseCalendarRspBO;
import com.elreno.electricitysupplier.busi.bo.QryOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.QryPromiseCalendarReqBO;
import com.elreno.electricitysupplier.busi.bo.SubmitOrderReqBO;
import com.elreno.electricitysupplier.busi.bo.SubmitOrderRspBO;
import com.elreno.electricitysupplier.busi.bo.TransFeeReqBO;
import com.elreno.electricitysupplier.busi.bo.TransFeeRspBO;
import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

/** The order jobs, each through its bean against the ESB stand-in's in-memory orders. */
public class OrderServicesTest extends ServiceTestSupport {

    static SubmitOrderRspBO submit(int province, QrySKUStockSkuNumReqVO... skuNums) {
        SubmitOrderReqBO req = new SubmitOrderReqBO();
        req.setSupplierId(1L);
        // System.nanoTime gives repeated submits in one run different third-party order numbers.
        req.setThirdOrder("T" + System.nanoTime());
        req.setSkuNums(Arrays.asList(skuNums));
        req.setName("张三");
        req.setProvince(province);
        req.setCity(72);
        req.setCounty(2799);
        req.setTown(0);
        req.setAddress("朝阳路1号");
        req.setMobile("13800000000");
        req.setPaymentType(4);
        return bean(SubmitOrderFromInterService.class).submitOrder(req);
    }

    private static OrderRspBO query(long supplierId, String jdOrderId) {
        QryOrderReqBO req = new QryOrderReqBO();
        req.setSupplierId(supplierId);
        req.setJdOrderId(jdOrderId);
        return bean(QryOrderFromInterService.class).selectOrderInfo(req);
    }

    /**
     * Returns only the response code, which is all the tests check for confirm, and cancel below
     * does the same.
     */
    private static String confirm(String jdOrderId) {
        ConfirmOrderReqBO req = new ConfirmOrderReqBO();
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        return bean(ConfirmOrderBusiService.class).confirmOrder(req).getRespCode();
    }

    private static String cancel(String jdOrderId) {
        CancelOrderReqBO req = new CancelOrderReqBO();
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        return bean(CancelOrderBusiService.class).cancelOrder(req).getRespCode();
    }

    private static BusiQryDistributionRspBO track(String jdOrderId) {
        BusiQryDistributionReqBO req = new BusiQryDistributionReqBO();
        req.setSupplierId(1L);
        req.setJdOrderId(jdOrderId);
        return bean(QryDistributionService.class).qryDistributionService(req);
    }

    @Test
    public void submitQueryConfirmTrackThenCancelIsRefused() {
        SubmitOrderRspBO submitted = submit(1, skuNum(1001, 1));
        assertEquals("0000", submitted.getRespCode());
        // One of 1001 at 50.00 gives an order price of 50.00; the freight of 8 matches the base
        // freight in the transport fee test.
        assertEquals(new BigDecimal("50.00"), submitted.getOrderPrice());
        assertEquals(new BigDecimal("8"), submitted.getFreight());

        assertEquals("0000", confirm(submitted.getJdOrderId()));
        OrderRspBO order = query(1, submitted.getJdOrderId());
        assertEquals("0000", order.getRespCode());
        // An order that is not split comes back as a single sale order with no parent, and after
        // confirm its submitState is 1.
        assertNull(order.getParentSaleOrderRspBO());
        assertEquals(submitted.getJdOrderId(), order.getSaleOrderRspBO().getJdOrderId());
        assertEquals(Integer.valueOf(1), order.getSaleOrderRspBO().getSubmitState());

        // A confirmed order can no longer be cancelled and is refused with 8888; its track then
        // has two entries, the second from the confirm.
        assertEquals("8888", cancel(submitted.getJdOrderId()));
        BusiQryDistributionRspBO tracks = track(submitted.getJdOrderId());
        assertEquals(submitted.getJdOrderId(), tracks.getOrderId());
        assertEquals(2, tracks.getOrderTrackList().size());
        assertEquals("订单已确认", tracks.getOrderTrackList().get(1).getContent());
    }

    @Test
    public void skusOfTwoWarehousesSplitTheOrderThenCancel() {
        // In province 26, 1001 and 1002 split into two child orders; the price adds up as 2 ×
        // 50.00 + 2999.00 = 3099.00.
        SubmitOrderRspBO submitted = submit(26, skuNum(1001, 2), skuNum(1002, 1));
        assertEquals(new BigDecimal("3099.00"), submitted.getOrderPrice());
        assertEquals(new BigDecimal("20"), submitted.getFreight());

        OrderRspBO order = query(1, submitted.getJdOrderId());
        // A split order is queried by the parent id: the single sale order is null, the parent
        // holds the total, and each child names the parent in pOrder, with child prices in line
        // order, 100.00 then 2999.00.
        assertNull(order.getSaleOrderRspBO());
        assertEquals(new BigDecimal("3099.00"), order.getParentSaleOrderRspBO().getOrderPrice());
        assertEquals(2, order.getChildSaleOrderList().size());
        assertEquals(submitted.getJdOrderId(), order.getChildSaleOrderList().get(0).getPOrder());
        assertEquals(new BigDecimal("100.00"), order.getChildSaleOrderList().get(0).getOrderPrice());
        assertEquals(new BigDecimal("2999.00"), order.getChildSaleOrderList().get(1).getOrderPrice());

        // Cancelling by the parent id sets the child's order state to 0 and adds a cancel entry to
        // the track.
        assertEquals("0000", cancel(submitted.getJdOrderId()));
        assertEquals(Integer.valueOf(0), query(1, submitted.getJdOrderId()).getChildSaleOrderList().get(1).getOrderState());
        assertEquals("订单已取消", track(submitted.getJdOrderId()).getOrderTrackList().get(1).getContent());
    }

    @Test
    public void refusedOrdersAndUnknownOrderOrSupplier() {
        // 6 of 1002 is refused with 8888; an order with a 1009 line, which has no e_sku row, is
        // refused as a whole with RSP_CODE_SKU_NOT_EXIST even though its 1001 line is known.
        assertEquals("8888", submit(1, skuNum(1002, 6)).getRespCode());
        assertEquals("RSP_CODE_SKU_NOT_EXIST", submit(1, skuNum(1001, 1), skuNum(1009, 1)).getRespCode());
        // Order id 1 was never submitted, so both query and cancel answer 8888.
        assertEquals("8888", query(1, "1").getRespCode());
        assertEquals("8888", cancel("1"));
        String jdOrderId = submit(1, skuNum(1001, 1)).getJdOrderId();
        // An order that exists is still refused when queried as supplier 9.
        assertEquals("8888", query(9, jdOrderId).getRespCode());
    }

    @Test
    public void queryTransFeeForRemoteArea() {
        TransFeeReqBO req = new TransFeeReqBO();
        req.setSupplierId(1L);
        req.setSkuNums(Arrays.asList(skuNum(1001, 1)));
        req.setProvince(26);
        TransFeeRspBO rsp = bean(TransportFeeFromEsbService.class).queryTransFee(req);
        assertEquals("0000", rsp.getRespCode());
        // For province 26 the freight of 28 is the base 8 plus the remote-area 20, and remoteSku
        // names 100001, the ESB id of the single line.
        assertEquals(new BigDecimal("28"), rsp.getFreight());
        assertEquals(new BigDecimal("8"), rsp.getBaseFreight());
        assertEquals(new BigDecimal("20"), rsp.getRemoteRegionFreight());
        assertEquals("100001", rsp.getRemoteSku());
    }

    @Test
    public void promiseCalendarStartsWhenTheSlowestSkuArrives() {
        QryPromiseCalendarReqBO req = new QryPromiseCalendarReqBO();
        req.setSupplierId(1L);
        req.setSkuNums(Arrays.asList(skuNum(1001, 1), skuNum(1002, 1)));
        req.setProvince(1);
        PromiseCalendarRspBO rsp = bean(QryPromiseCalendarService.class).promiseCalendar(req);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(7, rsp.getCalendarListResult().getCalendarList().size());
        // Seven days are offered, and the first is three days from today, the later of the two
        // skus in the test name's terms; each day lists time range ids, and entry 1 of promiseTime
        // reads 09:00-15:00.
        assertEquals(LocalDate.now().plusDays(3).toString(), rsp.getCalendarListResult().getCalendarList().get(0).getDateStr());
        assertEquals(Arrays.asList(1, 2), rsp.getCalendarListResult().getCalendarList().get(0).getTimeRange());
        assertEquals("09:00-15:00", rsp.getCalendarListResult().getPromiseTime().get(1));
        assertEquals(Boolean.TRUE, rsp.getLaCalendarListResult().getSupportInstall());
    }
}
