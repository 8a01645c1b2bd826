/*
 * Holds a result description and a list of per-item entries of type BusiQrySKUYanbaoRspVO, plus
 * the fields inherited from RspBusiBaseBO; the class has no behaviour beyond accessors.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUYanbaoRspVO;

import java.util.List;

/**
 * 查询商品延保应答信息
 */
public class BusiQrySKUYanbaoRspBO extends RspBusiBaseBO {

	private static final long serialVersionUID = 3966365784873215255L;

	/**
	 * 结果描述
	 */
	private String 				resultMessage;

	/**
	 * 商品延保返回信息对象
	 */
	private List<BusiQrySKUYanbaoRspVO> skuYanbaos;

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * Returns null until setSkuYanbaos is called; no empty list is created by default.
	 */
	public List<BusiQrySKUYanbaoRspVO> getSkuYanbaos() {
		return skuYanbaos;
	}

	public void setSkuYanbaos(List<BusiQrySKUYanbaoRspVO> skuYanbaos) {
		this.skuYanbaos = skuYanbaos;
	}

	@Override
	public String toString() {
		return "BusiQrySKUYanbaoRspBO [resultMessage=" + resultMessage
				+ ", skuYanbaos=" + skuYanbaos + "]";
	}	
}
