/*
 * Opens, funds, drains, renames and closes one sub-account through the two sub-account service
 * beans, then checks the refusals. As the test uses it, funcFlag picks the action: 1 opens and
 * returns a new account number, 3 renames and 2 closes. Transfers draw on SA0001 and move money in
 * the EsbServer's memory.
 */
package com.elreno.electricitysupplier.busi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctManageRspBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransReqBO;
import com.elreno.electricitysupplier.busi.bo.pingan.BusiSubAcctTransRspBO;
import com.elreno.electricitysupplier.busi.pingan.BusiSubAcctManageService;
import com.elreno.electricitysupplier.busi.pingan.BusiSubAcctTransService;

import java.math.BigDecimal;

import org.junit.Test;

/** The sub-account jobs against the ESB stand-in's in-memory accounts (SA0001 funded with 10000). */
public class SubAcctServicesTest extends ServiceTestSupport {

    private static BusiSubAcctManageRspBO manage(String funcFlag, String subAcctNo, String subAcctName) {
        BusiSubAcctManageReqBO req = new BusiSubAcctManageReqBO();
        req.setSupplierId(1L);
        req.setFuncFlag(funcFlag);
        req.setSubAcctNo(subAcctNo);
        req.setSubAcctName(subAcctName);
        return bean(BusiSubAcctManageService.class).subAcctManage(req);
    }

    private static BusiSubAcctTransRspBO transfer(String out, String in, String amount) {
        BusiSubAcctTransReqBO req = new BusiSubAcctTransReqBO();
        req.setSupplierId(1L);
        req.setOutSubAcctNo(out);
        req.setInSubAcctNo(in);
        req.setTranAmount(new BigDecimal(amount));
        req.setNote("测试转账");
        return bean(BusiSubAcctTransService.class).subAcctTransfer(req);
    }

    @Test
    public void openTransferInAndOutRenameClose() {
        BusiSubAcctManageRspBO opened = manage("1", null, "供应商1结算户");
        assertEquals("0000", opened.getRespCode());
        String subAcctNo = opened.getSubAcctNo();

        BusiSubAcctTransRspBO in = transfer("SA0001", subAcctNo, "100.00");
        assertEquals("0000", in.getRespCode());
        // outBalance is the paying account's balance after the transfer: 10000 − 100.00 = 9900.00,
        // then the new account's 100.00 − 40.00 = 60.00; each transfer gets its own front sequence
        // number.
        assertEquals(new BigDecimal("9900.00"), in.getOutBalance());
        BusiSubAcctTransRspBO out = transfer(subAcctNo, "SA0001", "40.00");
        assertEquals(new BigDecimal("60.00"), out.getOutBalance());
        assertNotEquals(in.getFrontSeqNo(), out.getFrontSeqNo());
        // 60.01 is one cent more than the 60.00 left, so the transfer is refused.
        assertEquals("8888", transfer(subAcctNo, "SA0001", "60.01").getRespCode());

        assertEquals(subAcctNo, manage("3", subAcctNo, "新户名").getSubAcctNo());
        assertEquals("0000", manage("2", subAcctNo, null).getRespCode());
        // Once the account is closed, a transfer into it is refused.
        assertEquals("8888", transfer("SA0001", subAcctNo, "1.00").getRespCode());
    }

    @Test
    public void unknownAccountOrFuncFlagIsRefused() {
        assertEquals("8888", manage("3", "SA9999", "x").getRespCode());
        // SA9999 does not exist and 9 is not a known funcFlag, so both calls answer 8888.
        assertEquals("8888", manage("9", "SA0001", "x").getRespCode());
    }
}
