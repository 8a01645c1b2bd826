package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiChkSKURspBO;
import com.elreno.electricitysupplier.busi.bo.BusiChkSKUReqBO;

/**
 * 判断商品是否可销售
 */
public interface ChkSKUFromInterService {

    /**
     * 判断商品是否可销售
     * @param busiChkSKUReqBO 请求参数
     * @return 应答结果
     */
    BusiChkSKURspBO chkSKU(BusiChkSKUReqBO busiChkSKUReqBO);
}
