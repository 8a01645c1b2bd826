package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;

/**
 * 根据商品ID获取外部电商商品ID
 */
public interface QryExtSkuIdService {

    /**
     * 根据商品ID获取外部电商商品ID
     * @param busiQryExtSkuIdReqBO 请求参数
     * @return 应答结果
     */
    BusiQryExtSkuIdRspBO qryExtSkuId(BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO);
}
