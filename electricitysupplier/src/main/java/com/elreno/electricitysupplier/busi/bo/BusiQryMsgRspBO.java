/*
 * Answer of qryMsg: a success flag, a numeric result code with its text, and the list of messages
 * as ResultVO items, on top of the fields from RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 获取推送消息应答信息
 */
public class BusiQryMsgRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 221968317147594170L;

    /** 是否成功 */
    private Boolean success;

    /** 结果码 */
    private Integer resultCode;

    /** 结果描述 */
    private String resultMessage;

    /** 消息列表 */
    private List<ResultVO> result;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * success and resultCode are separate fields; neither is derived from the other here.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public List<ResultVO> getResult() {
        return result;
    }

    /**
     * Stores the list as given; a null list and an empty one stay distinct.
     */
    public void setResult(List<ResultVO> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only fields declared in this class are printed.
        return "BusiQryMsgRspBO [success=" + success + ", resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", result=" + result + "]";
    }
}
