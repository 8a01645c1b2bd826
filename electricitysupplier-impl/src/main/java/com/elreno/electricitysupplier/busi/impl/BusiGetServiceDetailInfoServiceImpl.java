/*
 * Fetches the detail of one after-sales service order from the ESB by its afsServiceId and maps
 * the whole result object onto AfsServiceInfoVO. Only the service ID is sent, so no SKU
 * translation takes place. In the test an unknown ID comes back with failure code 8888.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.bo.jd.AfsServiceInfoVO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoReqBO;
import com.elreno.electricitysupplier.busi.bo.jd.BusiGetServiceDetailInfoRspBO;
import com.elreno.electricitysupplier.busi.jd.BusiGetServiceDetailInfoService;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询服务单明细业务服务实现
 */
public class BusiGetServiceDetailInfoServiceImpl extends EsbServiceSupport implements BusiGetServiceDetailInfoService {

    @Override
    public BusiGetServiceDetailInfoRspBO getServiceDetailInfo(BusiGetServiceDetailInfoReqBO busiGetServiceDetailInfoReqBO) {
        return answer("查询服务单明细业务服务", busiGetServiceDetailInfoReqBO, new BusiGetServiceDetailInfoRspBO(), rsp -> {
            JSONObject data = new JSONObject();
            data.put("afsServiceId", busiGetServiceDetailInfoReqBO.getAfsServiceId());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_GET_SERVICE_DETAIL_URL, busiGetServiceDetailInfoReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // toJavaObject fills AfsServiceInfoVO by matching field names, so reply keys with no
            // matching field are not kept.
            rsp.setServiceInfo(result.toJavaObject(AfsServiceInfoVO.class));
        });
    }
}
