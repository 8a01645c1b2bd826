/*
 * Stand-in for the base response of the company's common library: the answer code, its text and
 * the success flag that every response BO carries.
 */
package com.elreno.common.busi.bo;

import java.io.Serializable;

public class RspBusiBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    private Boolean isSuccess;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public String toString() {
        return "RspBusiBaseBO [respCode=" + respCode + ", respDesc=" + respDesc + ", isSuccess=" + isSuccess + "]";
    }
}
