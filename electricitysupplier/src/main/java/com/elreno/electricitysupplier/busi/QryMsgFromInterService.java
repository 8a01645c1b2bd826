package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiQryMsgRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryMsgReqBO;

/**
 * 获取推送消息
 */
public interface QryMsgFromInterService {

    /**
     * 获取推送消息
     * @param busiQryMsgReqBO 请求参数
     * @return 应答结果
     */
    BusiQryMsgRspBO qryMsg(BusiQryMsgReqBO busiQryMsgReqBO);
}
