/*
 * Adds the Integer afsServiceId of a newly created service to the shared response base; it is the
 * same type as the id field in BusiGetServiceDetailInfoReqBO.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 申请售后应答信息
 */
public class BusiCreateAfsApplyRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 6985492462164485107L;

    /** 服务单号 */
    private Integer afsServiceId;

    public Integer getAfsServiceId() {
        return afsServiceId;
    }

    public void setAfsServiceId(Integer afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    @Override
    public String toString() {
        return "BusiCreateAfsApplyRspBO [afsServiceId=" + afsServiceId + "]";
    }
}
