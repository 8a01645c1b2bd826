/*
 * A serializable request bean for moving an amount between two sub-accounts: supplier ID, source
 * and target account numbers, the amount and a note, kept exactly as set.
 */
package com.elreno.electricitysupplier.busi.bo.pingan;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 子账户转账请求信息
 */
public class BusiSubAcctTransReqBO implements Serializable {

    private static final long serialVersionUID = 6476731587818002547L;

    /** 供应商ID */
    private Long supplierId;

    /** 转出子账户号 */
    private String outSubAcctNo;

    /** 转入子账户号 */
    private String inSubAcctNo;

    /** 转账金额 */
    private BigDecimal tranAmount;

    /** 附言 */
    private String note;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getOutSubAcctNo() {
        return outSubAcctNo;
    }

    public void setOutSubAcctNo(String outSubAcctNo) {
        this.outSubAcctNo = outSubAcctNo;
    }

    public String getInSubAcctNo() {
        return inSubAcctNo;
    }

    public void setInSubAcctNo(String inSubAcctNo) {
        this.inSubAcctNo = inSubAcctNo;
    }

    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, since equals also
     * compares scale and treats 10.0 and 10.00 as different.
     */
    public BigDecimal getTranAmount() {
        return tranAmount;
    }

    /**
     * Any value, including null, zero or a negative amount, is stored as given; since BigDecimal
     * is immutable, arithmetic elsewhere cannot change the stored amount.
     */
    public void setTranAmount(BigDecimal tranAmount) {
        this.tranAmount = tranAmount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        return "BusiSubAcctTransReqBO [supplierId=" + supplierId + ", outSubAcctNo=" + outSubAcctNo + ", inSubAcctNo=" + inSubAcctNo + ", tranAmount=" + tranAmount + ", note=" + note + "]";
    }
}
