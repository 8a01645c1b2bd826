/*
 * Request for item stock: the item entries to check, the supplier they belong to and an area code
 * string, all set by the caller and read by whatever handles the query. It implements Serializable
 * directly rather than extending a base request class.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.base.util.ConvertJson;
import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * 查询商品库存请求信息
 */
public class BusiQrySKUStockReqBO implements Serializable{
	
	private static final long serialVersionUID = 3966135784877239255L;
	
	/** 商品编号列表 */
	@ConvertJson(value="skuNums")
	private List<QrySKUStockSkuNumReqVO> skuNums;

	/** 供应商ID */
	private Long supplierId;
	
	/** 省市区编码信息 */
	private String area;

	/**
	 * Returns the list as stored, so it is null when no items were set and shares any changes made
	 * through it.
	 */
	public List<QrySKUStockSkuNumReqVO> getSkuNums() {
		return skuNums;
	}

	public void setSkuNums(List<QrySKUStockSkuNumReqVO> skuNums) {
		this.skuNums = skuNums;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Override
	public String toString() {
		return "BusiQrySKUStockReqBO [skuNums=" + skuNums + ", supplierId="
				+ supplierId + ", area=" + area + "]";
	}
}
