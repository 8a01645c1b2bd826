package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.BusiDelMsgRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiDelMsgReqBO;

/**
 * 删除推送消息
 */
public interface DelMsgFromInterService {

    /**
     * 删除推送消息
     * @param busiDelMsgReqBO 请求参数
     * @return 应答结果
     */
    BusiDelMsgRspBO delMsgPush(BusiDelMsgReqBO busiDelMsgReqBO);
}
