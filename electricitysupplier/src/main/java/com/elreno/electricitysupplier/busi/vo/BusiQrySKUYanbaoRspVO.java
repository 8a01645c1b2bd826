/*
 * A serializable value object tying one product, under both a String ID and a Long ID, to its list
 * of SKUYanbaoRspVO categories, each of which lists YanBaoDeatilRspVO services.
 */
package com.elreno.electricitysupplier.busi.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品延保信息
 */
public class BusiQrySKUYanbaoRspVO implements Serializable {

    private static final long serialVersionUID = 6236178032678580121L;

    /** 外部电商商品ID */
    private String skuId;

    /** 商品ID */
    private Long innerSkuId;

    /** 延保分类列表 */
    private List<SKUYanbaoRspVO> yanBao;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Long getInnerSkuId() {
        return innerSkuId;
    }

    public void setInnerSkuId(Long innerSkuId) {
        this.innerSkuId = innerSkuId;
    }

    public List<SKUYanbaoRspVO> getYanBao() {
        return yanBao;
    }

    public void setYanBao(List<SKUYanbaoRspVO> yanBao) {
        this.yanBao = yanBao;
    }

    @Override
    public String toString() {
        // The list prints through SKUYanbaoRspVO.toString, which in turn prints each
        // YanBaoDeatilRspVO, so the whole nested tree appears on one line.
        return "BusiQrySKUYanbaoRspVO [skuId=" + skuId + ", innerSkuId=" + innerSkuId + ", yanBao=" + yanBao + "]";
    }
}
