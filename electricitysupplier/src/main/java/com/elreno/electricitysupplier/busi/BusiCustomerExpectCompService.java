package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompRspBO;

/**
 * 查询指定区域配送时间
 */
public interface BusiCustomerExpectCompService {
    
    /**
     * 查询指定区域配送时间
     * @param busiCustomerExpectCompReqBO 请求参数
     * @return 应答结果  
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompReqBO 
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiCustomerExpectCompRspBO 
     */
    BusiCustomerExpectCompRspBO customerExpectComp(BusiCustomerExpectCompReqBO busiCustomerExpectCompReqBO);
}
