/*
 * Holds the result of checking whether items can be sold: a result description and a list of
 * per-item entries, alongside the fields inherited from RspBusiBaseBO. It only stores values that
 * a caller sets through the setters.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.BusiChkSKURspVO;

import java.util.List;

/**
 * 判断商品是否可销售应答信息
 */
public class BusiChkSKURspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 3966365232657239255L;
    
    /**
     * 结果描述
     */
    private String         resultMessage;
    
    /**
     * 商品可销售信息对象
     */
    private List<BusiChkSKURspVO> chkSKUs;

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public List<BusiChkSKURspVO> getChkSKUs() {
        return chkSKUs;
    }

    public void setChkSKUs(List<BusiChkSKURspVO> chkSKUs) {
        this.chkSKUs = chkSKUs;
    }    
    
    @Override
    public String toString() {
        // Prints only the two fields declared here; the inherited fields are left out of the text.
        return "BusiChkSKURspBO [resultMessage=" + resultMessage + ", chkSKUs=" + chkSKUs + "]";
    }    
}
