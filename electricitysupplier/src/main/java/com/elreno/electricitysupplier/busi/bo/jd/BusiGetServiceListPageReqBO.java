/*
 * A serializable request bean carrying a supplier ID, an order number, a page number and a page
 * size through plain setters and getters, with no checks or defaults.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import java.io.Serializable;

/**
 * 分页查询服务单请求信息
 */
public class BusiGetServiceListPageReqBO implements Serializable {

    private static final long serialVersionUID = 2648121130786776193L;

    /** 供应商ID */
    private Long supplierId;

    /** 电商订单号 */
    private String jdOrderId;

    /** 页码 */
    private Integer pageIndex;

    /** 每页条数 */
    private Integer pageSize;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getJdOrderId() {
        return jdOrderId;
    }

    public void setJdOrderId(String jdOrderId) {
        this.jdOrderId = jdOrderId;
    }

    /**
     * Integer rather than int, so an unset page number reads as null; unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Fields that were never set print as the text null.
        return "BusiGetServiceListPageReqBO [supplierId=" + supplierId + ", jdOrderId=" + jdOrderId + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize + "]";
    }
}
