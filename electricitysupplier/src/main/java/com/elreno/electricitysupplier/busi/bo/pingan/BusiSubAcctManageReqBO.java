/*
 * A serializable request bean carrying a supplier ID, a function flag, and a sub-account number
 * and name, each returned exactly as set.
 */
package com.elreno.electricitysupplier.busi.bo.pingan;

import java.io.Serializable;

/**
 * 子账户管理请求信息
 */
public class BusiSubAcctManageReqBO implements Serializable {

    private static final long serialVersionUID = 3514276061309858707L;

    /** 供应商ID */
    private Long supplierId;

    /** 功能标志 1开户 2销户 3修改户名 */
    private String funcFlag;

    /** 子账户号 */
    private String subAcctNo;

    /** 子账户名称 */
    private String subAcctName;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * The flag is a String, so its values must be sent as texts such as "1", not as numbers; any
     * string is stored as given.
     */
    public String getFuncFlag() {
        return funcFlag;
    }

    public void setFuncFlag(String funcFlag) {
        this.funcFlag = funcFlag;
    }

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public String getSubAcctName() {
        return subAcctName;
    }

    public void setSubAcctName(String subAcctName) {
        this.subAcctName = subAcctName;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "BusiSubAcctManageReqBO [supplierId=" + supplierId + ", funcFlag=" + funcFlag + ", subAcctNo=" + subAcctNo + ", subAcctName=" + subAcctName + "]";
    }
}
