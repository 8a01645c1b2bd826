/*
 * A response bean extending RspBusiBaseBO that adds a transaction sequence number and the balance
 * left on the source account.
 */
package com.elreno.electricitysupplier.busi.bo.pingan;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.math.BigDecimal;

/**
 * 子账户转账应答信息
 */
public class BusiSubAcctTransRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 7934635774530484470L;

    /** 交易流水号 */
    private String frontSeqNo;

    /** 转出账户余额 */
    private BigDecimal outBalance;

    public String getFrontSeqNo() {
        return frontSeqNo;
    }

    public void setFrontSeqNo(String frontSeqNo) {
        this.frontSeqNo = frontSeqNo;
    }

    /**
     * A BigDecimal, so compare balances with compareTo rather than equals, which also weighs
     * scale.
     */
    public BigDecimal getOutBalance() {
        return outBalance;
    }

    public void setOutBalance(BigDecimal outBalance) {
        this.outBalance = outBalance;
    }

    @Override
    public String toString() {
        return "BusiSubAcctTransRspBO [frontSeqNo=" + frontSeqNo + ", outBalance=" + outBalance + "]";
    }
}
