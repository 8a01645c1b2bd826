/*
 * Checks whether up to 100 internal SKU IDs can be sold for a supplier by calling an external ESB
 * endpoint. chkSKU first has initReqStr translate the IDs into the supplier's external SKU IDs
 * through the injected QryExtSkuIdService. While doing so, initReqStr collects the IDs that have
 * no mapping, and resolveRspMsg later turns that list into a message. The request JSON is wrapped
 * by ESBParamUtil with a per-supplier value from the injected Properties and sent as a UTF-8 POST.
 * The HTTP status, then the body, then the JSON success flag decide the result code. Failures
 * inside the try block come back as response codes instead of thrown exceptions.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.ChkSKUFromInterService;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.bo.BusiChkSKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiChkSKURspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiChkSKURspVO;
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChkSKUFromInterServiceImpl implements ChkSKUFromInterService {

    private static final Logger logger = LoggerFactory.getLogger(ChkSKUFromInterServiceImpl.class);
    /**
     * Read once when the object is built, so a log level changed later does not switch debug
     * output for this instance.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Supplies ESB_CHECK_URL and one SUPPLIER_ID_<supplierId> entry per supplier; it must be set
     * through setProp before chkSKU runs.
     */
    private Properties prop;

    /**
     * Used by initReqStr to map internal skuIds to external ones; it must be set through the
     * setter before chkSKU runs.
     */
    private QryExtSkuIdService qryExtSkuIdService;

    public void setProp(Properties prop) {
        this.prop = prop;
    }

    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    @Override
    public BusiChkSKURspBO chkSKU(BusiChkSKUReqBO busiChkSKUReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询商品可售信息业务服务入参：" + busiChkSKUReqBO.toString());
        }
        BusiChkSKURspBO busiChkSKURspBO = new BusiChkSKURspBO();
        // Exactly 100 IDs pass, while 101 are rejected here before any lookup or HTTP call is
        // made.
        if (busiChkSKUReqBO.getSkuIds().size() > 100) {
            busiChkSKURspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
            busiChkSKURspBO.setRespDesc("查询商品可售信息业务服务获取商品可售验证信息最多支持100种商品");
            return busiChkSKURspBO;
        }
        try {
            List<Long> notExistSkuIds = new ArrayList<Long>();
            // This must run before the request is sent. It fills notExistSkuIds, which resolveRspMsg
            // later reads to build the not-in-store message.
            String reqStr = initReqStr(busiChkSKUReqBO, notExistSkuIds);
            // For supplierId 12 the key read is SUPPLIER_ID_12, and the value is handed to
            // ESBParamUtil together with the BUSINESS_COMMODITY argument.
            String hsn = prop.getProperty("SUPPLIER_ID_" + busiChkSKUReqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");
            // A missing ESB_CHECK_URL makes new URI throw, and that exception lands in the generic
            // catch below.
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_CHECK_URL")), HSNHttpHeader.getRequestHeaders("json"),
                reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // Any status other than 200 ends here with 8888, and the body is never read.
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                logger.error("调用能力平台商品可售验证服务失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_CHECK_URL") + "]");
                busiChkSKURspBO.setRespCode("8888");
                busiChkSKURspBO.setRespDesc("调用能力平台商品可售验证服务失败");
                return busiChkSKURspBO;
            } else {
                String returnString = httpRetBean.getStr();
                if (isDebugEnabled) {
                    logger.debug("查询商品可售信息业务服务调用能力平台商品可售验证服务响应报文：" + returnString);
                }
                if (StringUtils.isEmpty(returnString)) {
                    busiChkSKURspBO.setRespCode("8888");
                    busiChkSKURspBO.setRespDesc("调用能力平台商品可售验证服务响应报文为空");
                    return busiChkSKURspBO;
                } else {
                    // This replaces the response object that was built earlier, so only the fields
                    // set by resolveRspMsg, its 0000 or 8888 included, are carried forward.
                    busiChkSKURspBO = resolveRspMsg(returnString, notExistSkuIds);
                }
            }
        } catch (Exception e) {
            logger.error("查询商品可售信息业务服务失败:" + e);
            String resultCode = "";
            // initReqStr raises BusinessExceptions with codes such as RSP_CODE_THREE_DATA_NULL or
            // RSP_CODE_CALL_THIRD_SERVICE, and such codes are passed on as the response code; a
            // blank code falls back to RSP_CODE_BUSI_SERVICE_ERROR.
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                busiChkSKURspBO.setRespCode(resultCode);
                busiChkSKURspBO.setRespDesc("查询商品可售信息业务服务:" + e.getMessage());
                return busiChkSKURspBO;
            }
            // Any other exception, including URI, encoding or JSON parsing errors, gets this
            // generic code with no detail.
            busiChkSKURspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
            busiChkSKURspBO.setRespDesc("查询商品可售信息业务服务失败");
            return busiChkSKURspBO;
        }
        // Reached only after resolveRspMsg has built the response.
        return busiChkSKURspBO;
    }

    /**
     * 转化对应外部电商编码
     */
    private String initReqStr(BusiChkSKUReqBO busiChkSKUReqBO, List<Long> notExistSkuIds) {
        // 初始化、调用查询外部电商skuId业务服务入参对象
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        // 供应商ID
        busiQryExtSkuIdReqBO.setSupplierId(busiChkSKUReqBO.getSupplierId());
        // 入参skuIds
        List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
        // The lookup request gets its own copy of the IDs, kept apart from the request list that
        // is trimmed further down.
        for (Long inSkuId : busiChkSKUReqBO.getSkuIds()) {
            busiQryExtSkuIdReqSkuIds.add(inSkuId);
        }
        busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
        // The lookup answers with pairs of internal skuId and extSkuId; only respCode 0000 counts
        // as success.
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);

        if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
            // A successful lookup with no matches means none of the IDs is known, so the whole
            // call fails instead of sending an empty list.
            if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
                throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
            } else {
                List<String> extSkuIds = new ArrayList<>();
                // 取回外部电商skuId集合
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    // Each external ID is quoted by hand so that the list's toString below yields
                    // a JSON array of strings.
                    extSkuIds.add("\"" + busiQryExtSkuIdRsp.getExtSkuId() + "\"");
                }
                // 去除已查到的skuId，剩余即为库中不存在的skuId
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    // Removes each found skuId from the list held by the request object; what is
                    // left over is taken as missing from the store.
                    busiChkSKUReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
                }
                notExistSkuIds.addAll(busiChkSKUReqBO.getSkuIds());
                StringBuffer sb = new StringBuffer();
                // ArrayList.toString joins items with a comma and a space, so external IDs A1 and
                // B2 give {"skuIds":["A1", "B2"]}.
                sb.append("{").append("\"skuIds\":").append(extSkuIds).append("}");
                return sb.toString();
            }
        } else {
            if (isDebugEnabled) {
                logger.debug("查询商品可售信息业务服务调用获取外部电商skuId业务服务失败:" + busiQryExtSkuIdRspBO.getRespDesc());
            }

            // Any respCode other than 0000 from the lookup becomes this exception, which chkSKU
            // turns into an RSP_CODE_CALL_THIRD_SERVICE response.
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
        }
    }

    /**
     * Builds a fresh response from the ESB reply; only a true success flag with a non-empty result
     * list gives 0000 and isSuccess true, and the other branches here set 8888.
     */
    private BusiChkSKURspBO resolveRspMsg(String rspStr, List<Long> notExistSkuIds) {

        JSONObject jsonObject = JSONObject.parseObject(rspStr);
        // The cast relies on fastjson returning a JSONArray, which is a List, for an array value;
        // a missing key gives null.
        List resultList = (List)jsonObject.get("result");
        BusiChkSKURspBO busiChkSKURspBO = new BusiChkSKURspBO();
        // A missing success field makes the unboxing throw, and chkSKU catches that as a generic
        // error.
        if ((boolean)jsonObject.get("success") && null != resultList) {
            if (!resultList.isEmpty()) {
                try {
                    // The result array is serialised back to text and bound to BusiChkSKURspVO
                    // objects through JsonUtils.
                    BusiChkSKURspVO[] busiChkSKURspVOArr =
                        JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")), BusiChkSKURspVO[].class);
                    // json转list
                    List<BusiChkSKURspVO> busiChkSKURspVOs = Arrays.asList(busiChkSKURspVOArr);
                    busiChkSKURspBO.setChkSKUs(busiChkSKURspVOs);
                    // IDs with no external mapping do not fail the call; they are listed in
                    // resultMessage beside the results for the found IDs. For missing IDs 3 and 7
                    // the loop builds 3,7, which gives 商品SKUID[3,7]在库中不存在.
                    if (!notExistSkuIds.isEmpty()) {
                        String notExistSkuIdStr = "";
                        for (int i = 0; i < notExistSkuIds.size(); i++) {
                            if (i == notExistSkuIds.size() - 1) {
                                notExistSkuIdStr += notExistSkuIds.get(i);
                            } else {
                                notExistSkuIdStr += notExistSkuIds.get(i) + ",";
                            }
                        }
                        busiChkSKURspBO.setResultMessage("商品SKUID[" + notExistSkuIdStr + "]在库中不存在");
                    }
                    busiChkSKURspBO.setIsSuccess(true);
                    busiChkSKURspBO.setRespCode("0000");
                    busiChkSKURspBO.setRespDesc("成功");
                } catch (Exception e) {
                    logger.error("查询商品可售信息业务服务解析响应报文失败" + e);
                    busiChkSKURspBO.setRespCode("8888");
                    busiChkSKURspBO.setRespDesc("解析响应报文失败");
                }
            } else {
                logger.info("查询商品可售信息业务服务能力平台商品可售验证服务数据为空");
                busiChkSKURspBO.setRespCode("8888");
                busiChkSKURspBO.setRespDesc("调用能力平台商品可售验证服务数据为空");
            }
        } else {
            // Taken when success is false or result is absent; the remote resultMessage becomes
            // respDesc and may be null.
            logger.info("查询商品可售信息业务服务能力平台商品可售验证服务：" + jsonObject.get("resultMessage"));
            busiChkSKURspBO.setRespCode("8888");
            busiChkSKURspBO.setRespDesc((String)jsonObject.get("resultMessage"));
        }
        return busiChkSKURspBO;
    }
}
