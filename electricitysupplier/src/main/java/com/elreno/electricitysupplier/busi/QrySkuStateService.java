package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.SkuStateRsp;
import com.elreno.electricitysupplier.busi.bo.SkuStateReqBO;

/**
 * 批量查询商品上下架状态
 */
public interface QrySkuStateService {

    /**
     * 批量查询商品上下架状态
     * @param skuStateReqBO 请求参数
     * @return 应答结果
     */
    SkuStateRsp qrySkuStatus(SkuStateReqBO skuStateReqBO);
}
