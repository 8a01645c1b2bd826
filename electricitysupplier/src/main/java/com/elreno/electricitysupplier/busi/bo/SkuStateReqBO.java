/*
 * Request for item state: a supplier id, a list of numeric item ids and a list of platform item
 * ids, with a Boolean isExtSkuId flag carried next to them. Only skuIds has the ConvertJson
 * annotation; extSkuIds does not.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.base.util.ConvertJson;

import java.io.Serializable;
import java.util.List;

/**    
 * 商品状态查询请求信息
 */
public class SkuStateReqBO implements Serializable{

	private static final long serialVersionUID = 2516647183770062978L;
	
	//供应商ID
	private Long supplierId;
	
	//商品编码
	@ConvertJson(value = "skuIds")
	private List<Long> skuIds;
	
	//是否按平台商品编码查询
	private Boolean isExtSkuId;
	
	//平台商品编码
	private List<String> extSkuIds;

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public List<Long> getSkuIds() {
		return skuIds;
	}

	public void setSkuIds(List<Long> skuIds) {
		this.skuIds = skuIds;
	}


	/**
	 * May return null as well as true or false, since the field is a Boolean wrapper.
	 */
	public Boolean getIsExtSkuId() {
		return isExtSkuId;
	}

	public void setIsExtSkuId(Boolean isExtSkuId) {
		this.isExtSkuId = isExtSkuId;
	}

	public List<String> getExtSkuIds() {
		return extSkuIds;
	}

	public void setExtSkuIds(List<String> extSkuIds) {
		this.extSkuIds = extSkuIds;
	}

	@Override
	public String toString() {
		return "SkuStateReqBO [supplierId=" + supplierId + ", skuIds=" + skuIds + ", isExtSkuId=" + isExtSkuId
				+ ", extSkuIds=" + extSkuIds + "]";
	}
	
}
