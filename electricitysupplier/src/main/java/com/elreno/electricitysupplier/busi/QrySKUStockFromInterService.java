package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockReqBO;

/**
 * 查询商品库存
 */
public interface QrySKUStockFromInterService {

    /**
     * 查询商品库存
     * @param busiQrySKUStockReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySKUStockRspBO qrySKUStock(BusiQrySKUStockReqBO busiQrySKUStockReqBO);
}
