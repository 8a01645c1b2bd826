package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitReqBO;

/**
 * 批量查询商品区域购买限制
 */
public interface QrySKUAreaLimitFromInterService {

    /**
     * 批量查询商品区域购买限制
     * @param busiQrySKUAreaLimitReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySKUAreaLimitRspBO qrySKUAreaLimit(BusiQrySKUAreaLimitReqBO busiQrySKUAreaLimitReqBO);
}
