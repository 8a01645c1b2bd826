/*
 * Request for item prices: a supplier id, a list of numeric item ids and a list of platform item
 * ids, the isExtSku flag and a city code. Both id lists and the flag are carried side by side; the
 * class itself does not check that they agree. Each list carries a ConvertJson annotation whose
 * value is its own field name.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.base.util.ConvertJson;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商品价格请求信息
 */
public class BusiQrySkuPriceReqBO implements Serializable{

	private static final long serialVersionUID = 3966365784833239255L;
	
	/** 供应商ID  */
	private Long supplierId;
	
	/** 京东商品ID列表  */
	@ConvertJson(value="skuIds")
	private List<Long> skuIds;

	/** 平台商品ID列表  */
	@ConvertJson(value = "extSkuIds")
	private List<String> extSkuIds;
	
	/** 是否平台商品ID查询  */
	private Boolean isExtSku;

	/** 城市编码  */
	private Integer city;
	
	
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

	public List<String> getExtSkuIds() {
		return extSkuIds;
	}

	public void setExtSkuIds(List<String> extSkuIds) {
		this.extSkuIds = extSkuIds;
	}

	/**
	 * Returns the Boolean wrapper, which may be null; unboxing it in a condition without a null
	 * check throws NullPointerException.
	 */
	public Boolean getIsExtSku() {
		return isExtSku;
	}

	public void setIsExtSku(Boolean isExtSku) {
		this.isExtSku = isExtSku;
	}

	public Integer getCity() {
		return city;
	}

	public void setCity(Integer city) {
		this.city = city;
	}


	@Override
	public String toString() {
		// The text covers supplierId, both id lists and isExtSku, but not city.
		return "BusiQrySkuPriceReqBO [supplierId=" + supplierId + ", skuIds=" + skuIds + ", extSkuIds=" + extSkuIds
				+ ", isExtSku=" + isExtSku + "]";
	}	
	
}
