/*
 * Carries the answer to a query of the areas where items are restricted: a result description and
 * a list of per-item restriction entries, in addition to the inherited response fields. It is a
 * plain holder with no logic beyond accessors.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUAreaLimitRspVO;

import java.util.List;

/**
 * 商品受限区域应答信息BO
 */
public class BusiQrySKUAreaLimitRspBO extends RspBusiBaseBO {

	private static final long serialVersionUID = 1255555555555555168L;

	/**
	 * 结果描述
	 */
    private String                      resultMessage;
    
    /**
     * 商品受限区域返回信息对象
     */
    private List<BusiQrySKUAreaLimitRspVO> skuAreaLimits;

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * Returns the stored list reference, not a copy; it is null until setSkuAreaLimits is called.
     */
    public List<BusiQrySKUAreaLimitRspVO> getSkuAreaLimits() {
        return skuAreaLimits;
    }

    public void setSkuAreaLimits(List<BusiQrySKUAreaLimitRspVO> skuAreaLimits) {
        this.skuAreaLimits = skuAreaLimits;
    }

    @Override
    public String toString() {
        return "BusiQrySKUAreaLimitRspBO [resultMessage=" + resultMessage + ", skuAreaLimits=" + skuAreaLimits + "]";
    }        
}
