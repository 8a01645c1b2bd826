/*
 * A response bean extending RspBusiBaseBO that adds a sub-account number; its toString prints that
 * number alone, without the inherited fields.
 */
package com.elreno.electricitysupplier.busi.bo.pingan;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 子账户管理应答信息
 */
public class BusiSubAcctManageRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 4257701830112364040L;

    /** 子账户号 */
    private String subAcctNo;

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    @Override
    public String toString() {
        return "BusiSubAcctManageRspBO [subAcctNo=" + subAcctNo + "]";
    }
}
