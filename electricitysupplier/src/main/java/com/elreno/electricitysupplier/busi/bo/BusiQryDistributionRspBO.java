/*
 * Holds the delivery-tracking answer for one order: its order number and a list of track entries,
 * plus the fields inherited from RspBusiBaseBO. Values are set and read through plain accessors,
 * with no checks on them.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.base.util.ConvertJson;
import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 查询配送信息应答对象
 */
public class BusiQryDistributionRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = -6296032354507315386L;
    /** 订单号 */
    private String orderId;
    
    /** 商品轨迹列表  */
    @ConvertJson(value = "orderTrackList")
    private List<OrderTrackBO> orderTrackList;

    
    public String getOrderId() {
        return orderId;
    }

    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    
    public List<OrderTrackBO> getOrderTrackList() {
        return orderTrackList;
    }

    
    public void setOrderTrackList(List<OrderTrackBO> orderTrackList) {
        this.orderTrackList = orderTrackList;
    }


    
    @Override
    public String toString() {
        // Appends super.toString(), so the inherited fields also appear in the output, next to the
        // two fields declared here.
        return "BusiQryDistributionRspBO [orderId=" + orderId + ", orderTrackList=" + orderTrackList + ", toString()=" + super.toString() + "]";
    }  
}
