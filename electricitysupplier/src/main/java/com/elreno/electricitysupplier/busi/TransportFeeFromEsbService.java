package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.TransFeeReqBO;
import com.elreno.electricitysupplier.busi.bo.TransFeeRspBO;

/**
 * 查询订单配送费
 */
public interface TransportFeeFromEsbService {
   
    /**
     * 查询订单配送费
     * @param transFeeReqBO 请求参数
     * @return 应答信息
     * @see com.elreno.electricitysupplier.busi.bo.TransFeeReqBO
     * @see com.elreno.electricitysupplier.busi.bo.TransFeeRspBO
     */
    TransFeeRspBO queryTransFee(TransFeeReqBO transFeeReqBO);
   
}
