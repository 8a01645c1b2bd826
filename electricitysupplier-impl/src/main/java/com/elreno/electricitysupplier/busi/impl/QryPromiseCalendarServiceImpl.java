/*
 * Asks the ESB for the delivery calendar of a set of SKUs to a four-level area. The payload starts
 * from area(), then adds the SKU list with external IDs and quantities and the payment type. The
 * reply's two calendar objects are mapped into the response.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryPromiseCalendarService;
import com.elreno.electricitysupplier.busi.bo.CalendarListResult;
import com.elreno.electricitysupplier.busi.bo.LaCalendarListResult;
import com.elreno.electricitysupplier.busi.bo.PromiseCalendarRspBO;
import com.elreno.electricitysupplier.busi.bo.QryPromiseCalendarReqBO;
import com.elreno.electricitysupplier.constant.Constant;

/**
 * 查询指定区域商品配送日历业务服务实现
 */
public class QryPromiseCalendarServiceImpl extends EsbServiceSupport implements QryPromiseCalendarService {

    @Override
    public PromiseCalendarRspBO promiseCalendar(QryPromiseCalendarReqBO promiseCalendarReqBO) {
        return answer("查询配送日历业务服务", promiseCalendarReqBO, new PromiseCalendarRspBO(), rsp -> {
            JSONObject data = area(promiseCalendarReqBO.getProvince(), promiseCalendarReqBO.getCity(), promiseCalendarReqBO.getCounty(),
                promiseCalendarReqBO.getTown());
            // If any SKU in the list lacks a mapping, the call throws here and the ESB is not
            // called.
            data.put("sku", extSkuNums(promiseCalendarReqBO.getSupplierId(), promiseCalendarReqBO.getSkuNums()));
            data.put("paymentType", promiseCalendarReqBO.getPaymentType());
            JSONObject result = (JSONObject) callEsb(Constant.ESB_QRY_PROMISE_CALENDAR_URL, promiseCalendarReqBO.getSupplierId(), Constant.BUSINESS_ORDER, data);
            // getObject returns null for an absent key, so either calendar may be null in a
            // successful response.
            rsp.setCalendarListResult(result.getObject("calendarListResult", CalendarListResult.class));
            rsp.setLaCalendarListResult(result.getObject("laCalendarListResult", LaCalendarListResult.class));
        });
    }
}
