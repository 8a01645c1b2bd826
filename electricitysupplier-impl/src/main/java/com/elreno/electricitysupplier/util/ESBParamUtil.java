/*
 * Wraps a JSON business payload into the ESB request envelope that EsbServiceSupport.callEsb
 * posts.
 */
package com.elreno.electricitysupplier.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * ESB请求报文封装工具
 */
public class ESBParamUtil {

    /**
     * 将业务报文封装为ESB请求报文：{"hsn":..,"businessCode":..,"data":业务报文}
     * @param reqStr 业务报文(JSON)
     * @param hsn 供应商在ESB的编号
     * @param businessCode 业务编码
     * @return ESB请求报文
     */
    public static String getEsbReqStr(String reqStr, String hsn, String businessCode) {
        JSONObject esbReq = new JSONObject(true);
        esbReq.put("hsn", hsn);
        esbReq.put("businessCode", businessCode);
        // The payload string is reparsed so that data is embedded as a JSON value rather than a
        // quoted string.
        esbReq.put("data", JSON.parse(reqStr));
        // WriteMapNullValue keeps null envelope values, such as an unconfigured hsn, as explicit
        // nulls instead of dropping the key.
        return JSON.toJSONString(esbReq, SerializerFeature.WriteMapNullValue);
    }
}
