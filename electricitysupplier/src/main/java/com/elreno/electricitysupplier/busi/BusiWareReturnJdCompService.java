package com.elreno.electricitysupplier.busi;

import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompRspBO;

/**
 * 京东商品退货相关查询
 */
public interface BusiWareReturnJdCompService {
    
    /**
     * 京东商品退货相关查询
     * @param bo 请求参数
     * @return 应答结果  
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompReqBO 
     * @see com.elreno.electricitysupplier.busi.bo.jd.BusiWareReturnJdCompRspBO 
     */
    BusiWareReturnJdCompRspBO wareReturnJdComp(BusiWareReturnJdCompReqBO bo);
}
