/*
 * Names one after-sales service to look up by supplierId and the Integer afsServiceId; both may be
 * null, because nothing checks them.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 查询服务单明细请求信息
 */
public class BusiGetServiceDetailInfoReqBO implements Serializable {

    private static final long serialVersionUID = 2565429227107935116L;

    /** 供应商ID */
    private Long supplierId;

    /** 服务单号 */
    private Integer afsServiceId;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * An Integer, matching the id type in AfsServiceInfoVO and BusiCreateAfsApplyRspBO, so values
     * pass between them without conversion.
     */
    public Integer getAfsServiceId() {
        return afsServiceId;
    }

    public void setAfsServiceId(Integer afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    @Override
    public String toString() {
        return "BusiGetServiceDetailInfoReqBO [supplierId=" + supplierId + ", afsServiceId=" + afsServiceId + "]";
    }
}
