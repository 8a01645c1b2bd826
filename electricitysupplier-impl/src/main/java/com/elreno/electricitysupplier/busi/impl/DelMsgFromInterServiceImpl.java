/*
 * Asks the ESB to delete one pushed message, found by its id, on behalf of a supplier. delMsgPush
 * builds a small id JSON, wraps it with ESBParamUtil using the SUPPLIER_ID_<supplierId> property,
 * and POSTs it as UTF-8 to ESB_DELETE_MSG_URL. The HTTP status, a non-empty body and the JSON
 * success flag then decide between 0000 and 8888.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.DelMsgFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiDelMsgReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiDelMsgRspBO;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 删除推送消息业务服务类
 */
public class DelMsgFromInterServiceImpl implements DelMsgFromInterService {

    private static final Logger logger = LoggerFactory.getLogger(DelMsgFromInterServiceImpl.class);
    /**
     * Captured once when the object is built, so later log level changes do not affect it.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Needs ESB_DELETE_MSG_URL and a SUPPLIER_ID_<supplierId> entry, and must be set through
     * setProp before delMsgPush is used.
     */
    private Properties prop;

    public void setProp(Properties prop) {
        this.prop = prop;
    }

    @Override
    public BusiDelMsgRspBO delMsgPush(BusiDelMsgReqBO busiDelMsgReqBO) {
        if (isDebugEnabled) {
            logger.debug("删除推送消息业务服务入参：" + busiDelMsgReqBO.toString());
        }
        // Stays at its initial null only when the try fails, and that path returns first, so the
        // status check below never sees this initial value.
        HttpRetBean httpRetBean = null;
        BusiDelMsgRspBO busiDelMsgRspBO = new BusiDelMsgRspBO();
        try {
            String reqStr = initReqStr(busiDelMsgReqBO);
            String hsn = prop.getProperty("SUPPLIER_ID_" + busiDelMsgReqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_DELETE_MSG_URL")), HSNHttpHeader.getRequestHeaders("json"),
                reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
        } catch (Exception e) {
            // Building, wrapping and sending share one catch, so a bad URL, an encoding error or a
            // connection error all give the same 8888.
            logger.error("删除推送消息业务服务-调用能力平台删除推送消息服务失败" + e);
            busiDelMsgRspBO.setRespCode("8888");
            busiDelMsgRspBO.setRespDesc("删除推送消息业务服务-调用能力平台删除推送消息服务失败");
            return busiDelMsgRspBO;
        }
        // Any status other than 200 is reported as 8888 without reading the body.
        if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
            logger.error("RSP_CODE_CALL_THIRD_SERVICE {}", "删除推送消息业务服务-调用能力平台删除推送消息服务系统失败[http_status=" + httpRetBean.getStatus()
                + "], [http_url=" + prop.getProperty("ESB_DELETE_MSG_URL") + "]");
            busiDelMsgRspBO.setRespCode("8888");
            busiDelMsgRspBO.setRespDesc("调用能力平台删除推送消息服务出错");
            return busiDelMsgRspBO;
        } else {
            String returnString = httpRetBean.getStr();
            if (isDebugEnabled) {
                logger.debug("删除推送消息业务-服务调用能力平台删除推送消息服务响应报文：" + returnString);
            }
            if (StringUtils.isEmpty(returnString)) {
                busiDelMsgRspBO.setRespCode("8888");
                busiDelMsgRspBO.setRespDesc("删除推送消息业务服务-调用能力平台删除推送消息服务响应报文为空");
                return busiDelMsgRspBO;
            }
            JSONObject jsonObject = JSONObject.parseObject(returnString);
            // This check sits outside the try, so a reply with no success field throws to the
            // caller instead of returning 8888.
            if ((boolean)jsonObject.get("success")) {
                // The success value is copied only when it is true; on failure it is left unset.
                busiDelMsgRspBO.setSuccess((Boolean)jsonObject.get("success"));
                busiDelMsgRspBO.setRespCode("0000");
                busiDelMsgRspBO.setRespDesc("成功");
            } else {
                logger.error("删除推送消息业务服务-调用能力平台删除推送消息服务失败：" + jsonObject.get("resultMessage"));
                busiDelMsgRspBO.setRespCode("8888");
                busiDelMsgRspBO.setRespDesc("调用能力平台删除推送消息服务失败");
            }
        }
        return busiDelMsgRspBO;
    }

    private String initReqStr(BusiDelMsgReqBO busiDelMsgReqBO) {
        StringBuffer sb = new StringBuffer();
        // For id 55 this gives {"id":"55"}; the id is quoted as a string whatever its type, and a
        // null id becomes "null".
        sb.append("{").append("\"id\":").append("\"" + busiDelMsgReqBO.getId() + "\"").append("}");
        return sb.toString();
    }
}
