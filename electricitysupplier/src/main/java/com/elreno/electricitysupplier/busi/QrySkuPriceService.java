package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceReqBO;

/**
 * 商品价格实时查询
 */
public interface QrySkuPriceService {

    /**
     * 商品价格实时查询
     * @param busiQrySkuPriceReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySkuPriceRspBO qrySkuPrice(BusiQrySkuPriceReqBO busiQrySkuPriceReqBO);
}
