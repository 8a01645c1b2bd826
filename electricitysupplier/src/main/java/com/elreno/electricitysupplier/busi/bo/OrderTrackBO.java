/*
 * Stores one entry of an order's track as three plain strings: time, content and operator. msgTime
 * is kept as text rather than as a parsed date, so its format and any ordering of entries are left
 * to the caller.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;

/**
 * 订单轨迹
 */
public class OrderTrackBO implements Serializable {

    private static final long serialVersionUID = 2504162184074610891L;

    /** 时间 */
    private String msgTime;

    /** 内容 */
    private String content;

    /** 操作人 */
    private String operator;

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // Prints all three fields; null ones appear as the text null.
        return "OrderTrackBO [msgTime=" + msgTime + ", content=" + content + ", operator=" + operator + "]";
    }
}
