/*
 * Carries the stock query answer: a result description and a list of per-item stock entries,
 * together with the fields inherited from RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUStockRspVO;

import java.util.List;

/**
 * 查询商品库存应答信息
 */
public class BusiQrySKUStockRspBO extends RspBusiBaseBO {
	
	private static final long serialVersionUID = 3966165784877239215L;

	/**
	 * 结果描述
	 */
	private String 				resultMessage;
	
	/**
	 * 商品库存信息对象
	 */
	private List<BusiQrySKUStockRspVO> skuStocks;

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * Returns the stored list itself, so callers that modify it change this response.
	 */
	public List<BusiQrySKUStockRspVO> getSkuStocks() {
		return skuStocks;
	}

	public void setSkuStocks(List<BusiQrySKUStockRspVO> skuStocks) {
		this.skuStocks = skuStocks;
	}

	@Override
	public String toString() {
		// Prints only the two fields declared here.
		return "BusiQrySKUStockRspBO [resultMessage=" + resultMessage
				+ ", skuStocks=" + skuStocks + "]";
	}	
}
