package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompRspBO;

/**
 * 查询服务区域是否都可以配送
 */
public interface BusiAvailableNumberCompService {
    
    /**
     * 查询服务区域是否都可以配送
     * @param busiAvailableNumberCompReqBO 请求参数
     * @return 应答结果  
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompReqBO
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiAvailableNumberCompRspBO 
     */
    BusiAvailableNumberCompRspBO availableNumberComp(BusiAvailableNumberCompReqBO busiAvailableNumberCompReqBO);
}
