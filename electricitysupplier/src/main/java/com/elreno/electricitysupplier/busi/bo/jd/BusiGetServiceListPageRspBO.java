/*
 * A serializable response bean that extends RspBusiBaseBO and adds a total count, the page number
 * and one page of AfsServiceInfoVO entries.
 */
package com.elreno.electricitysupplier.busi.bo.jd;

import com.elreno.common.busi.bo.RspBusiBaseBO;

import java.util.List;

/**
 * 分页查询服务单应答信息
 */
public class BusiGetServiceListPageRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 4600721979003398073L;

    /** 总条数 */
    private Integer totalNum;

    /** 页码 */
    private Integer pageIndex;

    /** 服务单列表 */
    private List<AfsServiceInfoVO> serviceInfoList;

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns the very list the setter stored, not a copy, so changes made through either
     * reference show in both.
     */
    public List<AfsServiceInfoVO> getServiceInfoList() {
        return serviceInfoList;
    }

    public void setServiceInfoList(List<AfsServiceInfoVO> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    @Override
    public String toString() {
        // Prints only the fields declared in this class and leaves out those inherited from
        // RspBusiBaseBO; each list entry prints through its own toString.
        return "BusiGetServiceListPageRspBO [totalNum=" + totalNum + ", pageIndex=" + pageIndex + ", serviceInfoList=" + serviceInfoList + "]";
    }
}
