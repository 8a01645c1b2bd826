/*
 * Answer carrying the expected delivery time as text, with a result code and message; it
 * implements Serializable directly instead of extending RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 查询商品预计送达时间应答信息
 */
public class BusiPromiseTipsRspBO implements Serializable {

    private static final long serialVersionUID = 4631989725321442080L;

    /** 结果码 */
    private String resultCode;

    /** 结果描述 */
    private String resultMessage;

    /** 预计送达时间 */
    private String result;

    public String getResultCode() {
        return resultCode;
    }

    /**
     * The result code here is a String, while BusiQryMsgRspBO keeps its code as an Integer.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BusiPromiseTipsRspBO [resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", result=" + result + "]";
    }
}
