package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoReqBO;

/**
 * 查询商品延保
 */
public interface QrySKUYanbaoFromInterService {

    /**
     * 查询商品延保
     * @param busiQrySKUYanbaoReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySKUYanbaoRspBO qrySKUYanbao(BusiQrySKUYanbaoReqBO busiQrySKUYanbaoReqBO);
}
