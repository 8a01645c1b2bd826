/*
 * Adds a freight breakdown to the shared response base: a total, a base part, a remote-region
 * part, and remoteSku held as a single string. The total is stored on its own and is not derived
 * from the two parts, so freight equals baseFreight plus remoteRegionFreight only if whoever fills
 * the object sets it that way.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.math.BigDecimal;

/**
 * 查询运费应答信息
 */
public class TransFeeRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 4912972854104343809L;

    /** 总运费 */
    private BigDecimal freight;

    /** 基础运费 */
    private BigDecimal baseFreight;

    /** 偏远地区运费 */
    private BigDecimal remoteRegionFreight;

    /** 偏远地区加收运费的商品 */
    private String remoteSku;

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getBaseFreight() {
        return baseFreight;
    }

    public void setBaseFreight(BigDecimal baseFreight) {
        this.baseFreight = baseFreight;
    }

    /**
     * Null when unset; passing null to BigDecimal.add, or calling add on a null value, throws
     * NullPointerException.
     */
    public BigDecimal getRemoteRegionFreight() {
        return remoteRegionFreight;
    }

    public void setRemoteRegionFreight(BigDecimal remoteRegionFreight) {
        this.remoteRegionFreight = remoteRegionFreight;
    }

    public String getRemoteSku() {
        return remoteSku;
    }

    public void setRemoteSku(String remoteSku) {
        this.remoteSku = remoteSku;
    }

    @Override
    public String toString() {
        return "TransFeeRspBO [freight=" + freight + ", baseFreight=" + baseFreight + ", remoteRegionFreight=" + remoteRegionFreight + ", remoteSku=" + remoteSku + "]";
    }
}
