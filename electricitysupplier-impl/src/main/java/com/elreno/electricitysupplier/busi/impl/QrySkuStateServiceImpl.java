/*
 * Answers a batch query for the on/off-shelf state of a supplier's goods by calling an ESB
 * platform over HTTP. qrySkuStatus first checks the request. initReqStr then builds the JSON body,
 * and when internal ids are used it maps them to external ones through QryExtSkuIdService and
 * fills notExistSkuIds. The body is wrapped for the ESB and posted to the URL in prop, and
 * resolveRspMsg maps the reply. prop must be set before any query. Failures come back as response
 * codes rather than thrown exceptions: "0000" for success, "8888" for bad input or caught
 * exceptions, and null for HTTP or platform-side failures.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySkuStateService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.SkuStateReqBO;
import com.elreno.electricitysupplier.busi.bo.SkuStateRsp;
import com.elreno.electricitysupplier.busi.bo.SkuStateRspBo;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.common.util.JsonUtils;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class QrySkuStateServiceImpl implements QrySkuStateService {

    private static final Logger logger = LoggerFactory.getLogger(QrySkuStateServiceImpl.class);

    /**
     * The debug level is read once, when the instance is built, so a later change of log level
     * does not affect the guarded debug lines.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Must hold "ESB_QRY_SKU_STATE_URL" and one "SUPPLIER_ID_<supplierId>" entry per supplier; if
     * it is unset, the lookups inside the try fail and the caller gets the generic "8888" reply.
     */
    private Properties prop;

    /**
     * Used only when the request does not ask for external ids.
     */
    private QryExtSkuIdService qryExtSkuIdService;

    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    @Override
    public SkuStateRsp qrySkuStatus(SkuStateReqBO skuStateReqBO) {
        if (isDebugEnabled) {
            logger.debug("批量查询商品上下架状态业务服务入参：" + skuStateReqBO.toString());
        }
        SkuStateRsp skuStateRsp = new SkuStateRsp();
        // The supplier id is checked first because it picks the prop key that later fills the ESB
        // header.
        if (null == skuStateReqBO.getSupplierId()) {
            skuStateRsp.setRespCode("8888");
            skuStateRsp.setRespDesc("批量查询商品上下架状态业务服务供应商supplierId[supplierId]不能为空");
            return skuStateRsp;
        }
        // Boolean.TRUE.equals treats a null flag as false, so null takes the internal-id path;
        // initReqStr makes the same choice with its explicit null check.
        if (Boolean.TRUE.equals(skuStateReqBO.getIsExtSkuId())) {
            if (skuStateReqBO.getExtSkuIds().isEmpty()) {
                skuStateRsp.setRespCode("8888");
                skuStateRsp.setRespDesc("批量查询商品上下架状态业务服务商品ID集合[extSkuIds]不能为空");
                return skuStateRsp;
            }
        } else {
            if (skuStateReqBO.getSkuIds().isEmpty()) {
                skuStateRsp.setRespCode("8888");
                skuStateRsp.setRespDesc("批量查询商品上下架状态业务服务商品ID集合[skuIds]不能为空");
                return skuStateRsp;
            }
        }
        try {
            List<Long> notExistSkuIds = new ArrayList<>();
            String reqStr = initReqStr(skuStateReqBO, notExistSkuIds);
            // For supplier 5 this reads "SUPPLIER_ID_5"; a missing key yields null, which is
            // passed on to ESBParamUtil as is.
            String hsn = prop.getProperty("SUPPLIER_ID_" + skuStateReqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_STATE_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // Any status other than 200 ends here with a null code, unlike the "8888" used for
            // input errors.
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                logger.error("调用能力平台查询失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_QRY_SKU_STATE_URL") + "]");
                skuStateRsp.setRespCode(null);
                skuStateRsp.setRespDesc("调用能力平台商品区域购买限制失败");
                return skuStateRsp;
            }
            String returnString = httpRetBean.getStr();
            if (isDebugEnabled) {
                logger.debug("批量查询商品上下架状态业务调用能力平台商品区域购买限制查询响应报文：" + returnString);
            }
            if (StringUtils.isEmpty(returnString)) {
                skuStateRsp.setRespCode("8888");
                skuStateRsp.setRespDesc("调用能力平台响应报文为空");
                return skuStateRsp;
            }
            // notExistSkuIds must be filled by initReqStr before this call, because resolveRspMsg
            // reports those IDs as missing.
            skuStateRsp = resolveRspMsg(returnString, notExistSkuIds);
            return skuStateRsp;
        } catch (Exception e) {
            logger.error("批量查询商品上下架状态业务服务失败:" + e);
            String resultCode = "";
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                skuStateRsp.setRespCode("8888");
                skuStateRsp.setRespDesc("批量查询商品上下架状态业务服务失败:" + e.getMessage());
                return skuStateRsp;
            } else {
                skuStateRsp.setRespCode("8888");
                skuStateRsp.setRespDesc("批量查询商品上下架状态业务服务失败");
                return skuStateRsp;
            }
        }

    }

    public Properties getProp() {
        return prop;
    }

    public void setProp(Properties prop) {
        this.prop = prop;
    }

    /**
     * Builds the body {"sku":["a","b"]} from List.toString(), with each element wrapped in quotes
     * by hand. For example, ids 12 and 34 give {"sku":["12", "34"]}. Quotes inside an id are not
     * escaped. As a side effect, notExistSkuIds receives the internal skuIds that have no external
     * mapping.
     */
    private String initReqStr(SkuStateReqBO skuStateReqBO, List<Long> notExistSkuIds) {
        if (null != skuStateReqBO.getIsExtSkuId() && skuStateReqBO.getIsExtSkuId()) {
            List<String> extSkuIds = new ArrayList<>();
            for (String extSkuId : skuStateReqBO.getExtSkuIds()) {
                extSkuIds.add('"' + extSkuId + '"');
            }
            StringBuffer sb = new StringBuffer();
            sb.append("{").append("\"sku\":").append(extSkuIds).append("}");
            return sb.toString();
        } else {
            BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
            busiQryExtSkuIdReqBO.setSupplierId(skuStateReqBO.getSupplierId());
            List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
            // The service receives its own copy of the ids, while the loop further down edits the
            // request's original list.
            for (Long inSkuId : skuStateReqBO.getSkuIds()) {
                busiQryExtSkuIdReqSkuIds.add(inSkuId);
            }
            busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
            BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
            // Any code other than "0000" from the mapping service becomes a thrown
            // BusinessException, which qrySkuStatus turns into "8888".
            if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
                // An empty result sends nothing to the ESB and ends in "8888" with this message.
                if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
                    busiQryExtSkuIdRspBO.setRespCode("8888");
                    busiQryExtSkuIdRspBO.setRespDesc("失败 商品在库中不存在");
                    throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
                }
                List<String> extSkuIds = new ArrayList<>();
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    extSkuIds.add('"' + busiQryExtSkuIdRsp.getExtSkuId() + '"');
                }
                /** 添加库中没有的SKUID **/
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    // This removes each mapped id from the caller's own skuIds list, so afterwards
                    // the request holds only the unmapped ids. For example, skuIds [1,2,3] with
                    // mappings for 1 and 3 leave [2], and notExistSkuIds becomes [2].
                    skuStateReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
                }
                // notExistSkuIds holds the IDs that were not found in the store.
                notExistSkuIds.addAll(skuStateReqBO.getSkuIds());

                StringBuffer sb = new StringBuffer();
                sb.append("{").append("\"sku\":").append(extSkuIds).append("}");
                return sb.toString();
            } else {
                if (isDebugEnabled) {
                    logger.debug("批量查询商品上下架状态业务服务调用获取外部电商skuId业务服务失败:" + busiQryExtSkuIdRspBO.getRespDesc());
                }
                throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
            }
        }
    }

    /**
     * Expects a JSON reply with a boolean "success", a "result" array and an optional
     * "resultMessage". It returns "0000" only when success is true and the array is non-empty;
     * every other outcome returns a null code.
     */
    private SkuStateRsp resolveRspMsg(String rspStr, List<Long> notExistSkuIds) {
        JSONObject jsonObject = JSONObject.parseObject(rspStr);//解析返回结果
        List resultList = (List) jsonObject.get("result");//将result解析成list对象
        SkuStateRsp skuStateRsp = new SkuStateRsp();
        if ((Boolean) jsonObject.get("success") && null != resultList){
            if (!resultList.isEmpty()) {
                try {
                    // The result is serialised again to a string so that JsonUtils can bind it to
                    // the SkuStateRspBo array.
                    SkuStateRspBo[] skuStateRspBoArr = JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")), SkuStateRspBo[].class);
                    List<SkuStateRspBo> skuStateRspBos = Arrays.asList(skuStateRspBoArr);
                    skuStateRsp.setSkuStates(skuStateRspBos);
                    // The platform's message is copied as plain text; a missing one is skipped.
                    if (!StringUtils.isEmpty(jsonObject.getString("resultMessage"))) {
                        skuStateRsp.setResultMessage(jsonObject.getString("resultMessage"));
                    }
                    if (!notExistSkuIds.isEmpty()) {
                        String notExistSkuIdStr = "";
                        // Joins the ids with commas and no trailing comma: [2, 7] gives "2,7".
                        for (int i = 0; i < notExistSkuIds.size(); i++) {
                            if (i == notExistSkuIds.size() - 1) {
                                notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i);
                            } else {
                                notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i) + ",";
                            }
                        }
                        // This overwrites any platform message set above, so when ids were missing
                        // the reply carries only this notice.
                        skuStateRsp.setResultMessage("商品SKUID["+notExistSkuIdStr+"]在库中不存在");
                    }
                    skuStateRsp.setRespCode("0000");
                    skuStateRsp.setRespDesc("成功");
                    return skuStateRsp;
                } catch (Exception e) {
                    // A binding failure is caught here rather than in qrySkuStatus, so it yields a
                    // null code instead of "8888".
                    logger.error("批量查询商品上下架状态业务解析响应报文失败" + e);
                    skuStateRsp.setRespCode(null);
                    skuStateRsp.setRespDesc("解析响应报文失败");
                    return skuStateRsp;
                }
            }else{
                // Reached when success is true but the array is empty.
                logger.info("批量查询商品上下架状态业务调用能力平台商品区域购买限制查询数据为空");
                skuStateRsp.setRespCode(null);
                skuStateRsp.setRespDesc("调用能力平台商品区域购买限制查询数据为空");
                return skuStateRsp;
            }
        }else{
            // Reached when success is false or "result" is absent; the platform's own message
            // becomes the description.
            logger.info("批量查询商品上下架状态业务调用能力平台商品区域购买限制查询："
                    + jsonObject.get("resultMessage"));
            skuStateRsp.setRespCode(null);
            skuStateRsp.setRespDesc((String) jsonObject.get("resultMessage"));
            return skuStateRsp;
        }

    }

}
