/*
 * A serializable value object for one category: a code, a display name and the list of
 * YanBaoDeatilRspVO services in it.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 延保分类
 */
public class SKUYanbaoRspVO implements Serializable {

    private static final long serialVersionUID = 7184345469625466894L;

    /** 分类编码 */
    private String categoryCode;

    /** 分类名称 */
    private String displayName;

    /** 延保服务列表 */
    private List<YanBaoDeatilRspVO> fuwuSkuDetailList;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<YanBaoDeatilRspVO> getFuwuSkuDetailList() {
        return fuwuSkuDetailList;
    }

    /**
     * Stores the caller's list itself, not a copy; BusiQrySKUYanbaoRspVO holds a list of these,
     * which gives a tree running from product to category to service.
     */
    public void setFuwuSkuDetailList(List<YanBaoDeatilRspVO> fuwuSkuDetailList) {
        this.fuwuSkuDetailList = fuwuSkuDetailList;
    }

    @Override
    public String toString() {
        // Each service entry prints through YanBaoDeatilRspVO.toString.
        return "SKUYanbaoRspVO [categoryCode=" + categoryCode + ", displayName=" + displayName + ", fuwuSkuDetailList=" + fuwuSkuDetailList + "]";
    }
}
