package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageReqBO;

/**
 * 查询商品图片
 */
public interface QrySKUImageFromInterService {

    /**
     * 查询商品图片
     * @param busiQrySKUImageReqBO 请求参数
     * @return 应答结果
     */
    BusiQrySKUImageRspBO qrySKUImage(BusiQrySKUImageReqBO busiQrySKUImageReqBO);
}
