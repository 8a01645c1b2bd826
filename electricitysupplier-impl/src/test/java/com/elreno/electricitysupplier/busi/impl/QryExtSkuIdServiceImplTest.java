/*
 * Checks the mapping from own sku ids to ESB sku ids read from e_sku. Known ids map per supplier,
 * and an id with no row, or with a row only under another supplier, is refused with
 * RSP_CODE_SKU_NOT_EXIST.
 */
package com.elreno.electricitysupplier.busi.impl;

import static org.junit.Assert.assertEquals;

import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;

import java.util.Arrays;

import org.junit.Test;

public class QryExtSkuIdServiceImplTest extends ServiceTestSupport {

    private BusiQryExtSkuIdRspBO qry(long supplierId, Long... skuIds) {
        BusiQryExtSkuIdReqBO req = new BusiQryExtSkuIdReqBO();
        req.setSupplierId(supplierId);
        req.setSkuIds(Arrays.asList(skuIds));
        return bean(QryExtSkuIdService.class).qryExtSkuId(req);
    }

    @Test
    public void mapsOwnSkuIdsToEsbSkuIds() {
        // Asked for 1002 then 1001, the answer lists 1001 first, so callers must match results by
        // skuId, not by position.
        BusiQryExtSkuIdRspBO rsp = qry(1, 1002L, 1001L);
        assertEquals("0000", rsp.getRespCode());
        assertEquals(2, rsp.getResult().size());
        assertEquals(Long.valueOf(1001), rsp.getResult().get(0).getSkuId());
        assertEquals("100001", rsp.getResult().get(0).getExtSkuId());
        assertEquals("100002", rsp.getResult().get(1).getExtSkuId());
    }

    @Test
    public void skuWithoutRowOrOfAnotherSupplierDoesNotExist() {
        assertEquals("RSP_CODE_SKU_NOT_EXIST", qry(1, 1009L).getRespCode());
        // 1001 has a row only under supplier 1, so asking for it as supplier 2 fails.
        assertEquals("RSP_CODE_SKU_NOT_EXIST", qry(2, 1001L).getRespCode());
    }
}
