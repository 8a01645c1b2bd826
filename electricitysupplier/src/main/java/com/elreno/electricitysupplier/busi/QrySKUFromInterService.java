package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKURspBO;

/**
 * 商品获取接口
 */
public interface QrySKUFromInterService {
    /**
     * 从京东获得商品基本信息接口
     * @param busiQrySKUReqBO 请求参数
     * @return 应答结果  BusiQrySKURspBO
     * @see com.elreno.electricitysupplier.busi.bo.BusiQrySKUReqBO
     * @see com.elreno.electricitysupplier.busi.bo.BusiQrySKURspBO
     */
    BusiQrySKURspBO qrySKUInfo(BusiQrySKUReqBO busiQrySKUReqBO);

    /**
     * 查询商品的预计送达时间
     * @param busiPromiseTipsReqBO 请求参数
     * @return 应答结果
     */
    BusiPromiseTipsRspBO getPromiseTips(BusiPromiseTipsReqBO busiPromiseTipsReqBO);
    
    
}
