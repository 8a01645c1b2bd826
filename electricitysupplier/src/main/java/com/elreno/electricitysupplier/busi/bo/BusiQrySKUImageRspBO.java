/*
 * Carries the answer to a query for items' main images: a result description and a list of image
 * entries, next to the inherited response fields. Nothing here validates or transforms the values.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUImageRspVO;

import java.util.List;

/**
 * 查询商品主图应答信息
 */
public class BusiQrySKUImageRspBO extends RspBusiBaseBO {

	private static final long serialVersionUID = 3964333784877215855L;

    /**
     * 结果描述
     */
    private String                      resultMessage;
    
    /**
     * 商品主图返回信息对象
     */
    private List<BusiQrySKUImageRspVO> skuImages;

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public List<BusiQrySKUImageRspVO> getSkuImages() {
        return skuImages;
    }

    public void setSkuImages(List<BusiQrySKUImageRspVO> skuImages) {
        this.skuImages = skuImages;
    }    
    
    @Override
    public String toString() {
        // Leaves out the inherited fields, so a logged instance shows only the description and the
        // image list.
        return "BusiQrySKUImageRspBO [resultMessage=" + resultMessage + ", skuImages=" + skuImages + "]";
    }    
}
