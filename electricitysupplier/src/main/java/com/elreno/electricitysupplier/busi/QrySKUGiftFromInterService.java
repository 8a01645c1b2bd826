package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftReqBO;

/**
 * 获取商品赠品
 */
public interface QrySKUGiftFromInterService {

    /**
     * 获取商品赠品
     * @param busiQrySKUGiftReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySKUGiftRspBO qrySKUGift(BusiQrySKUGiftReqBO busiQrySKUGiftReqBO);
}
