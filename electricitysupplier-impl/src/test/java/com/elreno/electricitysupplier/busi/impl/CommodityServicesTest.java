/*
 * Drives each product and message service bean from the Spring context that ServiceTestSupport
 * loads, against the EsbServer it starts and the sample e_sku rows it inserts. Own sku ids such as
 * 1001 go through e_sku to ESB ids such as 100001. 1009 has no row and 999999 is unknown to the
 * ESB, so each test can reach both the mapped path and the refused path. Suppliers 1 and 2 get
 * different answer formats for the same job, and several tests send one request to both. All test
 * classes share one context and one database, so a row a test adds, it removes again.
 */
package com.elreno.electricitysupplier.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elreno.electricitysupplier.busi.ChkSKUFromInterService;
import com.elreno.electricitysupplier.busi.DelMsgFromInterService;
import com.elreno.electricitysupplier.busi.QryMsgFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUAreaLimitFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUGiftFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUImageFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUStockFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUYanbaoFromInterService;
import com.elreno.electricitysupplier.busi.QrySkuPriceService;
import com.elreno.electricitysupplier.busi.QrySkuStateService;
import com.elreno.electricitysupplier.busi.bo.BusiChkSKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiChkSKURspBO;
import com.elreno.electricitysupplier.busi.bo.BusiDelMsgReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryMsgReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryMsgRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKURspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceRspBO;
import com.elreno.electricitysupplier.busi.bo.SkuStateReqBO;
import com.elreno.electricitysupplier.busi.bo.SkuStateRsp;
import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/** The product and message jobs, each through its bean against the ESB stand-in. */
public class CommodityServicesTest extends ServiceTestSupport {

    /**
     * Copies into an ArrayList so the request holds a list that supports add and remove, which the
     * fixed-size Arrays.asList view does not; called with no arguments it gives the empty list
     * used for the empty-input cases.
     */
    static List<Long> skuIds(Long... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }

    @Test
    public void chkSKUAnswersSaleStateAndNamesSkusWithoutRow() {
        BusiChkSKUReqBO req = new BusiChkSKUReqBO();
        req.setSupplierId(1L);
        // 1001 and 1003 have e_sku rows and 1009 does not; the missing one is named in
        // resultMessage while the call still answers 0000 for the rest.
        req.setSkuIds(skuIds(1001L, 1003L, 1009L));
        BusiChkSKURspBO rsp = bean(ChkSKUFromInterService.class).chkSKU(req);
        assertEquals("0000", rsp.getRespCode());
        // Results carry the ESB id rather than the own id and follow request order: 1001 comes
        // back as 100001 with sale state 1, and 1003 comes back with sale state 0.
        assertEquals("100001", rsp.getChkSKUs().get(0).getSkuId());
        assertEquals(Integer.valueOf(1), rsp.getChkSKUs().get(0).getSaleState());
        assertEquals(Integer.valueOf(0), rsp.getChkSKUs().get(1).getSaleState());
        assertEquals("商品SKUID[1009]在库中不存在", rsp.getResultMessage());

        // A mapped sku that the ESB no longer carries: an empty answer is a failure.
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // REPLACE INTO inserts the row or overwrites an existing one, so a rerun against the same
        // database does not fail on a duplicate key; 1008 maps to 100008, for which the ESB
        // returns nothing and the call answers 8888.
        jdbc.update("REPLACE INTO e_sku (sku_id, supplier_id, ext_sku_id) VALUES (?, ?, ?)", 1008L, 1L, "100008");
        req.setSkuIds(skuIds(1008L));
        BusiChkSKURspBO unsold = bean(ChkSKUFromInterService.class).chkSKU(req);
        // The row is deleted before the assertion, so a failed check does not leave it in the
        // database the other test classes share.
        jdbc.update("DELETE FROM e_sku WHERE sku_id = ?", 1008L);
        assertEquals("8888", unsold.getRespCode());

        List<Long> tooMany = new ArrayList<>();
        // The list holds the same id 101 times, so repeats count toward the size check and the
        // call is refused with RSP_CODE_SKU_NUM_MORE.
        for (long i = 0; i < 101; i++) {
            tooMany.add(1001L);
        }
        req.setSkuIds(tooMany);
        assertEquals("RSP_CODE_SKU_NUM_MORE", bean(ChkSKUFromInterService.class).chkSKU(req).getRespCode());
    }

    /**
     * Builds a message query for one supplier and one message type; the delete test also uses it
     * to read the queue afterward.
     */
    private BusiQryMsgRspBO qryMsg(long supplierId, int type) {
        BusiQryMsgReqBO req = new BusiQryMsgReqBO();
        req.setSupplierId(supplierId);
        req.setType(type);
        return bean(QryMsgFromInterService.class).qryMsg(req);
    }

    @Test
    public void qryMsgReadsMessagesOfType() {
        BusiQryMsgRspBO rsp = qryMsg(1, 2);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(2, rsp.getResult().size());
        assertEquals("1", rsp.getResult().get(0).getId());
        // The message body is a map; assertEquals boxes the int 100002 to Integer, so the value
        // passes only if it is an Integer, not a Long or a String.
        assertEquals(100002, rsp.getResult().get(1).getResult().get("skuId"));
        // For supplier 9 the refusal comes back in success and resultCode (FALSE and 1001), not in
        // respCode.
        BusiQryMsgRspBO refused = qryMsg(9, 2);
        assertEquals(Boolean.FALSE, refused.getSuccess());
        assertEquals(Integer.valueOf(1001), refused.getResultCode());
    }

    @Test
    public void delMsgPushDeletesOnceThenIsRefused() {
        BusiDelMsgReqBO req = new BusiDelMsgReqBO();
        req.setSupplierId(1L);
        req.setId("3");
        // Deleting message 3 leaves no type 6 messages for supplier 1; a second delete of the same
        // id is refused with 8888.
        assertEquals("0000", bean(DelMsgFromInterService.class).delMsgPush(req).getRespCode());
        assertTrue(qryMsg(1, 6).getResult().isEmpty());
        assertEquals("8888", bean(DelMsgFromInterService.class).delMsgPush(req).getRespCode());
    }

    @Test
    public void qrySKUAreaLimitByProvince() {
        BusiQrySKUAreaLimitReqBO req = new BusiQrySKUAreaLimitReqBO();
        req.setSupplierId(1L);
        req.setSkuIds(skuIds(1001L, 1002L));
        // In province 3, 1001 is not restricted and 1002 is; results follow request order.
        req.setProvince(3);
        BusiQrySKUAreaLimitRspBO rsp = bean(QrySKUAreaLimitFromInterService.class).qrySKUAreaLimit(req);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(Boolean.FALSE, rsp.getSkuAreaLimits().get(0).getIsAreaRestrict());
        assertEquals(Boolean.TRUE, rsp.getSkuAreaLimits().get(1).getIsAreaRestrict());
    }

    private BusiQrySKURspBO qrySKUInfo(long supplierId, long skuId) {
        BusiQrySKUReqBO req = new BusiQrySKUReqBO();
        req.setSupplierId(supplierId);
        req.setSkuId(skuId);
        return bean(QrySKUFromInterService.class).qrySKUInfo(req);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void qrySKUInfoParsesParamTableAndPricesWithRate() {
        // Supplier 1's answer carries a parameter table that is parsed into those groups, for
        // example group 规格 holding 打印量 = 2000.
        BusiQrySKURspBO jd = qrySKUInfo(1, 1001);
        assertEquals("0000", jd.getRespCode());
        assertEquals("理光 SP 110C 墨粉盒 黑色", jd.getName());
        assertEquals(Arrays.asList("670", "729", "4837"), jd.getCategories());
        assertEquals("理光", ((Map<String, String>) jd.getAttribute().get("主体")).get("品牌"));
        assertEquals("2000", ((Map<String, String>) jd.getAttribute().get("规格")).get("打印量"));
        assertEquals(new BigDecimal("50.00"), jd.getNegoPrice());
        assertEquals(new BigDecimal("59.00"), jd.getMarketPrice());
        // The sell price of 52.00 is 4% above the 50.00 nego price, which is the rate the test
        // name refers to.
        assertEquals(new BigDecimal("52.00"), jd.getSellPrice());

        // Supplier 2 answers in another format, with a parameter array of attribute names and a
        // settle unit instead of grouped maps.
        BusiQrySKURspBO other = qrySKUInfo(2, 2001);
        assertEquals("0000", other.getRespCode());
        assertEquals("支", other.getSettleUnit());
        assertEquals("颜色", other.getParam()[0].getAttrName());
        assertEquals(new BigDecimal("19.08"), other.getSellPrice());

        // 1009 has no e_sku row and is refused with 8888.
        assertEquals("8888", qrySKUInfo(1, 1009).getRespCode());
        // With isExtSkuId set, the request names ESB id 999999 directly instead of an own id; the
        // loop runs it for both suppliers, and each refuses the unknown id with 8888.
        for (long supplierId = 1; supplierId <= 2; supplierId++) {
            BusiQrySKUReqBO unknown = new BusiQrySKUReqBO();
            unknown.setSupplierId(supplierId);
            unknown.setIsExtSkuId(true);
            unknown.setExtSkuId("999999");
            assertEquals("8888", bean(QrySKUFromInterService.class).qrySKUInfo(unknown).getRespCode());
        }
    }

    @Test
    public void getPromiseTipsWithAndWithoutTimeStamp() {
        BusiPromiseTipsReqBO req = new BusiPromiseTipsReqBO();
        req.setSupplierId(1L);
        // This request takes the ESB id 100001 as a string, not an own sku id.
        req.setSkuId("100001");
        req.setNum(1);
        req.setProvince(1);
        BusiPromiseTipsRspBO rsp = bean(QrySKUFromInterService.class).getPromiseTips(req);
        assertEquals("0000", rsp.getResultCode());
        // The expected date is counted from today: supplier 1 promises next-day delivery, and
        // supplier 2, checked next, promises delivery in two days.
        assertEquals("现货，预计" + LocalDate.now().plusDays(1) + "送达", rsp.getResult());

        req.setSupplierId(2L);
        req.setSkuId("200001");
        rsp = bean(QrySKUFromInterService.class).getPromiseTips(req);
        assertEquals("0000", rsp.getResultCode());
        assertEquals("现货，预计" + LocalDate.now().plusDays(2) + "送达", rsp.getResult());

        // The request is still for supplier 2; an id the ESB does not know is refused with 8888 in
        // resultCode.
        req.setSkuId("999999");
        assertEquals("8888", bean(QrySKUFromInterService.class).getPromiseTips(req).getResultCode());
    }

    @Test
    public void qrySKUGiftNamesEachGift() {
        BusiQrySKUGiftReqBO req = new BusiQrySKUGiftReqBO();
        req.setSupplierId(1L);
        req.setSkuId(1001L);
        req.setProvince(1);
        BusiQrySKUGiftRspBO rsp = bean(QrySKUGiftFromInterService.class).qrySKUGift(req);
        assertEquals("0000", rsp.getRespCode());
        // The gift is reported by its ESB id 100003 together with its name.
        assertEquals(Long.valueOf(100003), rsp.getGifts().get(0).getSkuId());
        assertEquals("理光 打印纸 A4 一包", rsp.getGifts().get(0).getSkuName());

        req.setSkuId(1002L);
        rsp = bean(QrySKUGiftFromInterService.class).qrySKUGift(req);
        assertEquals("0000", rsp.getRespCode());
        // A sku without gifts yields a null gift list rather than an empty one, and the answer is
        // still 0000.
        assertNull(rsp.getGifts());
    }

    @Test
    public void qrySKUImageOfSkus() {
        BusiQrySKUImageReqBO req = new BusiQrySKUImageReqBO();
        req.setSupplierId(1L);
        req.setSkuIds(skuIds(1001L, 1002L));
        BusiQrySKUImageRspBO rsp = bean(QrySKUImageFromInterService.class).qrySKUImage(req);
        assertEquals("0000", rsp.getRespCode());
        // 1001 has two images, and the second entry is keyed by ESB id 100002.
        assertEquals(2, rsp.getSkuImages().get(0).getImages().size());
        assertEquals("100002", rsp.getSkuImages().get(1).getSkuId());

        // An empty id list is refused with RSP_CODE_PARA_NOT_NULL.
        req.setSkuIds(skuIds());
        assertEquals("RSP_CODE_PARA_NOT_NULL", bean(QrySKUImageFromInterService.class).qrySKUImage(req).getRespCode());
    }

    /**
     * Package-level and static so that OrderServicesTest can import it to build its order lines;
     * it pairs an own sku id with a quantity.
     */
    static QrySKUStockSkuNumReqVO skuNum(long skuId, int num) {
        QrySKUStockSkuNumReqVO skuNum = new QrySKUStockSkuNumReqVO();
        skuNum.setSkuId(skuId);
        skuNum.setNum(num);
        return skuNum;
    }

    @Test
    public void qrySKUStockForQuantityInArea() {
        BusiQrySKUStockReqBO req = new BusiQrySKUStockReqBO();
        req.setSupplierId(1L);
        // The area is a single string of ids joined by underscores, and each stock result echoes
        // it back.
        req.setArea("1_72_2799");
        req.setSkuNums(Arrays.asList(skuNum(1001, 2), skuNum(1002, 10)));
        BusiQrySKUStockRspBO rsp = bean(QrySKUStockFromInterService.class).qrySKUStock(req);
        assertEquals("0000", rsp.getRespCode());
        assertEquals("100001", rsp.getSkuStocks().get(0).getSkuId());
        // Asking for 2 of 1001 and 10 of 1002 gives two different stock states, 33 and 34; results
        // are keyed by ESB id and follow request order.
        assertEquals(Integer.valueOf(33), rsp.getSkuStocks().get(0).getStockStateId());
        assertEquals(Integer.valueOf(34), rsp.getSkuStocks().get(1).getStockStateId());
        assertEquals("1_72_2799", rsp.getSkuStocks().get(1).getAreaId());
    }

    @Test
    public void qrySKUYanbaoMarksUpPriceAndListsSkusWithout() {
        BusiQrySKUYanbaoReqBO req = new BusiQrySKUYanbaoReqBO();
        req.setSupplierId(1L);
        req.setSkuIds(skuIds(1001L, 1003L));
        BusiQrySKUYanbaoRspBO rsp = bean(QrySKUYanbaoFromInterService.class).qrySKUYanbao(req);
        assertEquals("0000", rsp.getRespCode());
        // Each entry carries the own id in innerSkuId beside the ESB id in skuId.
        assertEquals(Long.valueOf(1001), rsp.getSkuYanbaos().get(0).getInnerSkuId());
        // The service detail carries the marked-up price 20.78 in price, while salePrice keeps
        // 19.99.
        assertEquals(new BigDecimal("20.78"), rsp.getSkuYanbaos().get(0).getYanBao().get(0).getFuwuSkuDetailList().get(0).getPrice());
        assertEquals(new BigDecimal("19.99"), rsp.getSkuYanbaos().get(0).getYanBao().get(0).getFuwuSkuDetailList().get(0).getSalePrice());
        assertEquals("100003", rsp.getSkuYanbaos().get(1).getSkuId());
        // 1003 has no extended-warranty entries, so its yanBao list is null inside an otherwise
        // successful answer.
        assertNull(rsp.getSkuYanbaos().get(1).getYanBao());

        req.setSkuIds(skuIds(1003L));
        rsp = bean(QrySKUYanbaoFromInterService.class).qrySKUYanbao(req);
        // When none of the requested skus has any entries, the answer has no respCode at all, only
        // the description text.
        assertNull(rsp.getRespCode());
        assertEquals("调用能力平台查询延保信息数据为空", rsp.getRespDesc());
    }

    /**
     * Sets isExtSku false so the ids are read as own sku ids and resolved through e_sku.
     */
    private BusiQrySkuPriceRspBO qrySkuPrice(long supplierId, List<Long> skuIds) {
        BusiQrySkuPriceReqBO req = new BusiQrySkuPriceReqBO();
        req.setSupplierId(supplierId);
        req.setSkuIds(skuIds);
        req.setIsExtSku(false);
        return bean(QrySkuPriceService.class).qrySkuPrice(req);
    }

    @Test
    public void qrySkuPriceByOwnOrEsbSkuIds() {
        BusiQrySkuPriceRspBO rsp = qrySkuPrice(1, skuIds(1001L, 1002L));
        assertEquals("0000", rsp.getRespCode());
        assertEquals(new BigDecimal("50.00"), rsp.getSkuPrices().get(0).getPrice());
        // Prices follow request order: 1001 at 50.00, the same nego price qrySKUInfo reports, and
        // 1002 at 2999.00.
        assertEquals(new BigDecimal("2999.00"), rsp.getSkuPrices().get(1).getPrice());

        BusiQrySkuPriceReqBO req = new BusiQrySkuPriceReqBO();
        req.setSupplierId(2L);
        // With isExtSku true the ids go in extSkuIds as ESB ids, and supplier 2's price comes back
        // in ecPrice.
        req.setIsExtSku(true);
        req.setExtSkuIds(Arrays.asList("200002"));
        rsp = bean(QrySkuPriceService.class).qrySkuPrice(req);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(new BigDecimal("15.00"), rsp.getSkuPrices().get(0).getEcPrice());
    }

    @Test
    public void qrySkuPriceRefusesEmptyTooManyAndUnknownSkus() {
        assertEquals("RSP_CODE_PARA_NOT_NULL", qrySkuPrice(1, skuIds()).getRespCode());
        List<Long> tooMany = new ArrayList<>();
        // 101 distinct ids, 1001 through 1101, are over the limit and are refused with
        // RSP_CODE_SKU_NUM_MORE.
        for (long i = 0; i < 101; i++) {
            tooMany.add(1001L + i);
        }
        assertEquals("RSP_CODE_SKU_NUM_MORE", qrySkuPrice(1, tooMany).getRespCode());
        // 1009 has no e_sku row; here that shows up as RSP_CODE_CALL_THIRD_SERVICE, not as 8888 or
        // RSP_CODE_SKU_NOT_EXIST.
        assertEquals("RSP_CODE_CALL_THIRD_SERVICE", qrySkuPrice(1, skuIds(1009L)).getRespCode());
    }

    @Test
    public void qrySkuStatusOnOrOffShelf() {
        SkuStateReqBO req = new SkuStateReqBO();
        req.setSupplierId(1L);
        req.setSkuIds(skuIds(1001L, 1003L));
        SkuStateRsp rsp = bean(QrySkuStateService.class).qrySkuStatus(req);
        assertEquals("0000", rsp.getRespCode());
        // 1001 has state 1 and 1003 has state 0, matching on and off shelf in the test name; the
        // sku field holds the ESB id 100003.
        assertEquals(Integer.valueOf(1), rsp.getSkuStates().get(0).getState());
        assertEquals("100003", rsp.getSkuStates().get(1).getSku());
        assertEquals(Integer.valueOf(0), rsp.getSkuStates().get(1).getState());
    }
}
