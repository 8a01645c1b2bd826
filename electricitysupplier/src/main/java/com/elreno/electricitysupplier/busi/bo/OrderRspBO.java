/*
 * Returns an order query result in three levels: one total order, one parent order and a list of
 * child orders, together with the fields inherited from RspBusiBaseBO. Each level is set and read
 * separately, and nothing here links the children to the parent.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 查询订单信息返回结果BO
 */
public class OrderRspBO extends RspBusiBaseBO {

	private static final long serialVersionUID = 8990192930491131768L;
	
	/** 总订单信息 **/
	private SaleOrderRspBO saleOrderRspBO;
	
	/** 父订单信息 **/
	private ParentSaleOrderRspBO parentSaleOrderRspBO;
	
	/** 子订单信息 **/
	private List<ChildSaleOrderRspBO> childSaleOrderList;

	public SaleOrderRspBO getSaleOrderRspBO() {
		return saleOrderRspBO;
	}

	public void setSaleOrderRspBO(SaleOrderRspBO saleOrderRspBO) {
		this.saleOrderRspBO = saleOrderRspBO;
	}

	public ParentSaleOrderRspBO getParentSaleOrderRspBO() {
		return parentSaleOrderRspBO;
	}

	public void setParentSaleOrderRspBO(ParentSaleOrderRspBO parentSaleOrderRspBO) {
		this.parentSaleOrderRspBO = parentSaleOrderRspBO;
	}

	/**
	 * Returns the child list as stored; null if never set.
	 */
	public List<ChildSaleOrderRspBO> getChildSaleOrderList() {
		return childSaleOrderList;
	}

	public void setChildSaleOrderList(List<ChildSaleOrderRspBO> childSaleOrderList) {
		this.childSaleOrderList = childSaleOrderList;
	}
}
