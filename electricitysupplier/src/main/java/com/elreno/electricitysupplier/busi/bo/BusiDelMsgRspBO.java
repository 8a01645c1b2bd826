/*
 * Answer of delMsgPush, adding a single success flag to the common fields from RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 删除推送消息应答信息
 */
public class BusiDelMsgRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 5093895637582754388L;

    /** 是否成功 */
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Only the flag is printed; inherited fields are left out.
        return "BusiDelMsgRspBO [success=" + success + "]";
    }
}
