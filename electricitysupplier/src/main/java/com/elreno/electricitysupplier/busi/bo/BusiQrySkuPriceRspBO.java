/*
 * Carries the price query answer: a result description and a list of per-item price entries, on
 * top of the inherited response fields; it has only accessors.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySkuPriceRspVO;

import java.util.List;

/**
 * 查询商品价格应答信息
 */
public class BusiQrySkuPriceRspBO extends RspBusiBaseBO {

	private static final long serialVersionUID = 3966365232657239205L;

	/**
	 * 结果描述
	 */
	private String resultMessage;

	/**
	 * 商品价格返回信息对象
	 */
	private List<BusiQrySkuPriceRspVO> skuPrices;

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * Returns the stored list reference, which is null until setSkuPrices runs.
	 */
	public List<BusiQrySkuPriceRspVO> getSkuPrices() {
		return skuPrices;
	}

	public void setSkuPrices(List<BusiQrySkuPriceRspVO> skuPrices) {
		this.skuPrices = skuPrices;
	}

	@Override
	public String toString() {
		// Prints only the fields declared here.
		return "BusiQrySkuPriceRspBO [resultMessage=" + resultMessage + ", skuPrices=" + skuPrices + "]";
	}

	
	
}
