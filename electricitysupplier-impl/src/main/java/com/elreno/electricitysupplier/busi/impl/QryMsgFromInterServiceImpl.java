/*
 * Fetches pushed messages of a given type from an external interface over HTTP and maps the JSON
 * reply into a response object. The request flows from qryMsg to initReqStr, which builds a
 * one-field JSON body, then to ESBParamUtil, which wraps it with a value read per supplier from
 * the injected properties. It is then POSTed to the URL stored under ESB_QRY_MSG_URL, and
 * resolveRsp parses success, resultCode, resultMessage and the result array from the reply. The
 * properties must be set through setProp before the first call. A non-200 status, an empty body or
 * a parse error all end in code "8888" instead of propagating.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.shade.com.alibaba.rocketmq.shade.com.alibaba.fastjson.JSON;
import com.elreno.electricitysupplier.busi.QryMsgFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryMsgReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryMsgRspBO;
import com.elreno.electricitysupplier.busi.bo.ResultVO;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;

public class QryMsgFromInterServiceImpl implements QryMsgFromInterService {

    private static final Log    log            = LogFactory.getLog(QryMsgFromInterServiceImpl.class);
    /**
     * Read once when the instance is created, so later changes to the log level do not affect it.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();
    /**
     * Holds the endpoint URL and the per-supplier values keyed as SUPPLIER_ID_ plus the supplier
     * id; this class only reads it.
     */
    private Properties prop;

    @Override
    public BusiQryMsgRspBO qryMsg(BusiQryMsgReqBO busiQryMsgReqBO) {
        if(isDebugEnabled){
            log.debug("获取消息推送信息业务的实现入参："+busiQryMsgReqBO.toString());
        }
        BusiQryMsgRspBO busiQryMsgRspBO = new BusiQryMsgRspBO();
        try {
            //初始化报文
            String reqStr = initReqStr(busiQryMsgReqBO);
            //签名
            String hsn=prop.getProperty("SUPPLIER_ID_" + busiQryMsgReqBO.getSupplierId());
            // The value read just above comes from key SUPPLIER_ID_ followed by the supplier id,
            // so supplier 12 reads SUPPLIER_ID_12; a missing key yields null, which is passed on
            // unchanged.
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_COMMODITY");
            // A malformed URL property makes the URI constructor throw, and that exception lands
            // in the catch below like any other failure.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(
                    new URI(prop.getProperty("ESB_QRY_MSG_URL")),
                    HSNHttpHeader.getRequestHeaders("json"),
                    reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // Only exactly 200 counts as success; any other status, including other 2xx codes, is
            // logged with the URL and thrown, so the catch returns 8888.
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                //记录重要日志：接口返回码不为200
                log.error("获取消息推送信息业务-接口返回失败[http_status="+httpRetBean.getStatus()+"], [http_url="+prop.getProperty("ESB_QRY_MSG_URL")+"]");
                throw new RuntimeException("获取消息推送信息业务失败");
            } else {
                if(isDebugEnabled) {
                    log.debug("获取消息推送信息业务-接口返回响应报文：" + httpRetBean.getStr());
                }
            }

            String returnString = httpRetBean.getStr();
            // Spring's isEmpty treats null and "" alike, so a missing body also aborts the call.
            if(StringUtils.isEmpty(returnString)){
                throw new RuntimeException("获取消息推送信息业务-系统响应报文为空！");
            }
            //解析响应实体数据,并转化为json格式数据封装
            BusiQryMsgRspBO resolveRsp = resolveRsp(returnString);
            if(resolveRsp != null){
                log.debug("获取消息推送信息业务-解析响应数据："+resolveRsp.toString());
            }
            // These codes only mean that the HTTP call and parsing worked; the remote success flag
            // and resultCode are kept in their own fields and are not checked here.
            resolveRsp.setRespCode("0000");
            resolveRsp.setRespDesc("成功");
            return resolveRsp;
        } catch (Exception e) {
            // The failure is logged only at debug level, so with debug off it leaves no log entry.
            if(isDebugEnabled){
                log.debug("获取消息推送信息业务调用失败"+e);
            }
            busiQryMsgRspBO.setRespCode("8888");
            busiQryMsgRspBO.setRespDesc("获取消息推送信息业务业务失败");
            return busiQryMsgRspBO;
        }
    }

    private String initReqStr(BusiQryMsgReqBO busiQryMsgReqBO) {
        StringBuffer sb = new StringBuffer();
        // The type is appended without quotes, so type 3 gives {"type":3} and a null type gives
        // {"type":null}.
        sb.append("{")
                //获取消息推送信息类型
                .append("\"type\":"+busiQryMsgReqBO.getType())
                .append("}");
        return sb.toString();
    }

    private BusiQryMsgRspBO resolveRsp(String returnString) {
        BusiQryMsgRspBO busiQryMsgRspBO = new BusiQryMsgRspBO();
        List<ResultVO> list = new ArrayList<ResultVO>();
        try{
            JSONObject rspJsonObject = JSONObject.parseObject(returnString);
            busiQryMsgRspBO.setSuccess((Boolean) rspJsonObject.get("success"));
            // resultCode must arrive as a JSON string of digits, so "200" becomes 200; a numeric
            // JSON value fails the String cast and a null or non-numeric string fails valueOf, and
            // both are rethrown below.
            busiQryMsgRspBO.setResultCode(Integer.valueOf((String)rspJsonObject.get("resultCode")));
            busiQryMsgRspBO.setResultMessage((String) rspJsonObject.get("resultMessage"));
            JSONArray resultArray = rspJsonObject.getJSONArray("result");
            // Without a result array, the result field is left unset rather than given an empty
            // list.
            if(null != resultArray){
                for(int i =0; i< resultArray.size(); i++){
                    // Each element must be a JSON object or the cast throws; the object is
                    // serialized again and parsed into a ResultVO.
                    JSONObject obj = (JSONObject) resultArray.get(i);
                    String jsonStr = JSONObject.toJSONString(obj);
                    //json转换Java对象
                    if (!StringUtils.isEmpty(jsonStr)) {
                        ResultVO resultVO = JSON.parseObject(jsonStr, ResultVO.class);
                        list.add(resultVO);
                    }
                }
                busiQryMsgRspBO.setResult(list);
            }
            return busiQryMsgRspBO;
        }catch (Exception e){
            if(isDebugEnabled){
                log.debug("获取消息推送信息业务接口解析响应报文出错："+e);
            }
            // Wraps any parse error in a RuntimeException that carries the original's text, which
            // qryMsg catches and reports as 8888.
            throw new RuntimeException("获取消息推送信息业务接口解析响应报文出错："+e);
        }
    }

    public void setProp(Properties prop) {
        this.prop = prop;
    }

}
