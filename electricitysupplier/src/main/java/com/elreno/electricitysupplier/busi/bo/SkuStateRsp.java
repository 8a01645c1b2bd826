/*
 * Carries the item state answer: a result description and a list of SkuStateRspBo entries, plus
 * the inherited response fields.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**    
 * 商品状态查询应答信息
 */
public class SkuStateRsp extends RspBusiBaseBO{

	private static final long serialVersionUID = -862721446937340381L;
	
	//结果描述
	private String resultMessage;
	
	//返回结果
	private List<SkuStateRspBo> skuStates;

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * Returns the stored list reference, null until setSkuStates is called.
	 */
	public List<SkuStateRspBo> getSkuStates() {
		return skuStates;
	}

	public void setSkuStates(List<SkuStateRspBo> skuStates) {
		this.skuStates = skuStates;
	}

	@Override
	public String toString() {
		// Prints only the two fields declared here.
		return "SkuStateRsp [resultMessage=" + resultMessage + ", skuStates=" + skuStates + "]";
	}
	
}
