/*
 * Looks up area purchase restrictions for up to 100 of one supplier's SKUs by calling an external
 * platform over HTTP, and turns the reply into a response object. qrySKUAreaLimit checks the batch
 * size, then initReqStr maps the internal SKU ids to external ones through QryExtSkuIdService and
 * builds the JSON body. That body is wrapped by ESBParamUtil and posted to the configured URL, and
 * resolveRspMsg turns the reply into the result. A list of ids missing from the store is filled by
 * initReqStr and read by resolveRspMsg to report them. Both prop and qryExtSkuIdService must be
 * injected through the setters before any query.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUAreaLimitFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUAreaLimitRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUAreaLimitRspVO;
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

public class QrySKUAreaLimitFromInterServiceImpl implements QrySKUAreaLimitFromInterService {

    private static final Logger logger = LoggerFactory.getLogger(QrySKUAreaLimitFromInterServiceImpl.class);
    /**
     * Read once when the instance is created, so a later change of log level does not affect this
     * instance.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    /**
     * Supplies the per-supplier key "SUPPLIER_ID_" plus the supplier id, and the endpoint
     * "ESB_QRY_AREA_LIMIT_URL".
     */
    private Properties prop;
    private QryExtSkuIdService qryExtSkuIdService;

    public void setProp(Properties prop) {
        this.prop = prop;
    }
    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    /**
     * Errors raised inside the try block come back as response codes rather than exceptions; the
     * size check runs before it and is not covered.
     */
    @Override
    public BusiQrySKUAreaLimitRspBO qrySKUAreaLimit(
            BusiQrySKUAreaLimitReqBO busiQrySKUAreaLimitReqBO) {
        if(isDebugEnabled){
            logger.debug("批量查询区域购买限制业务服务入参："+busiQrySKUAreaLimitReqBO.toString());
        }
        // This object carries the early-exit and error codes; on the normal path it is replaced by
        // the object resolveRspMsg builds.
        BusiQrySKUAreaLimitRspBO busiQrySKUAreaLimitRspBO = new BusiQrySKUAreaLimitRspBO();
        //校验批量的数量
        if (busiQrySKUAreaLimitReqBO.getSkuIds().size() > 100) {
            // 100 ids pass the check, while 101 return this code before any lookup or HTTP call.
            busiQrySKUAreaLimitRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
            busiQrySKUAreaLimitRspBO.setRespDesc("批量查询区域购买限制业务服务获取商品区域购买限制最多支持100种商品");
            return busiQrySKUAreaLimitRspBO;
        }
        HttpRetBean httpRetBean;
        try {
            //初始化商品信息
            List<Long> notExistSkuIds = new ArrayList<>();
            // The list starts empty and initReqStr adds the ids the store could not resolve; it is
            // then passed unchanged to resolveRspMsg.
            String reqStr = initReqStr(busiQrySKUAreaLimitReqBO,notExistSkuIds);
            // For supplier id 7 this reads the property "SUPPLIER_ID_7"; the value goes to the ESB
            // wrapper with the fixed "BUSINESS_COMMODITY" argument.
            String hsn = prop.getProperty("SUPPLIER_ID_" + busiQrySKUAreaLimitReqBO.getSupplierId());
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_COMMODITY");
            //调用http接口
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_AREA_LIMIT_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // Any status other than 200, including other 2xx codes, is treated as a failure with
            // code 8888.
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                logger.error("调用能力平台商品区域购买限制查询失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_QRY_AREA_LIMIT_URL") + "]");
                busiQrySKUAreaLimitRspBO.setRespCode("8888");
                busiQrySKUAreaLimitRspBO.setRespDesc("调用能力平台商品区域购买限制查询失败");
                return busiQrySKUAreaLimitRspBO;
            }
            String returnString = httpRetBean.getStr();
            if(isDebugEnabled){
                logger.debug("批量查询区域购买限制业务服务调用能力平台商品区域购买限制查询响应报文：" + returnString);
            }
            // A null or empty body also yields 8888 without being parsed.
            if (StringUtils.isEmpty(returnString)) {
                busiQrySKUAreaLimitRspBO.setRespCode("8888");
                busiQrySKUAreaLimitRspBO.setRespDesc("调用能力平台商品区域购买限制查询响应报文为空");
                return busiQrySKUAreaLimitRspBO;
            }
            //返回信息解析
            busiQrySKUAreaLimitRspBO = resolveRspMsg(returnString,notExistSkuIds);
        } catch (Exception e) {
            logger.error("批量查询区域购买限制业务服务失败:" + e);
            String resultCode = "";
            // BusinessExceptions thrown by initReqStr, such as RSP_CODE_THREE_DATA_NULL when no
            // SKU is found, pass their own code through; an empty code falls back to
            // RSP_CODE_BUSI_SERVICE_ERROR.
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                busiQrySKUAreaLimitRspBO.setRespCode(resultCode);
                busiQrySKUAreaLimitRspBO.setRespDesc("批量查询区域购买限制业务服务:" + e.getMessage());
                return busiQrySKUAreaLimitRspBO;
            }
            // Any other exception, such as a bad URI or an I/O error, gets the generic code and
            // falls through to the final return.
            busiQrySKUAreaLimitRspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
            busiQrySKUAreaLimitRspBO.setRespDesc("批量查询区域购买限制业务服务失败");
        }
        return busiQrySKUAreaLimitRspBO;
    }

    /**
     * 初始化请求信息
     * @param busiQrySKUAreaLimitReqBO
     * @return
     */
    private String initReqStr(BusiQrySKUAreaLimitReqBO busiQrySKUAreaLimitReqBO,List<Long> notExistSkuIds) {
        //查询外部电商skuId
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUAreaLimitReqBO.getSupplierId());
        // The ids are copied into a new list so the lookup request does not share the caller's
        // list, which is altered below.
        List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<Long>();
        for(Long inSkuId : busiQrySKUAreaLimitReqBO.getSkuIds()){
            busiQryExtSkuIdReqSkuIds.add(inSkuId);
        }
        busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
        // Only "0000" continues; any other code throws RSP_CODE_CALL_THIRD_SERVICE, and the
        // lookup's description is logged only at debug level.
        if("0000".equals(busiQryExtSkuIdRspBO.getRespCode())){
            if(busiQryExtSkuIdRspBO.getResult().isEmpty()){
                throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
            }
            List<String> extSkuIds = new ArrayList<String>();
            for(BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()){
                // Each id is wrapped in double quotes so that the list's toString renders as a
                // JSON string array, e.g. ["A1", "B2"].
                extSkuIds.add('"'+busiQryExtSkuIdRsp.getExtSkuId()+'"');
            }
            //获取库中不存在的skuId
            for(BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()){
                // After this loop the request's skuIds list holds only ids the lookup did not
                // resolve; this mutates the caller's request object, and notExistSkuIds is filled
                // from that remainder: the ids missing from the store.
                busiQrySKUAreaLimitReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
            }

            // For request ids [1,2,3] where the lookup resolves 1 and 3, this adds [2].
            notExistSkuIds.addAll(busiQrySKUAreaLimitReqBO.getSkuIds());
            // Province, city, county and town are appended without quotes, so they appear as bare
            // values, and a null one prints as null.
            StringBuffer sb = new StringBuffer();
            //拼装请求报文
            sb.append("{")
                    .append("\"skuIds\":").append(extSkuIds).append(",")
                    .append("\"province\":").append(busiQrySKUAreaLimitReqBO.getProvince()).append(",")
                    .append("\"city\":").append(busiQrySKUAreaLimitReqBO.getCity()).append(",")
                    .append("\"county\":").append(busiQrySKUAreaLimitReqBO.getCounty()).append(",")
                    .append("\"town\":").append(busiQrySKUAreaLimitReqBO.getTown())
                    .append("}");
            // Yields text such as {"skuIds":["A1",
            // "B2"],"province":1,"city":2,"county":3,"town":4}.
            return sb.toString();
        }else{
            if(isDebugEnabled){
                logger.debug("批量查询区域购买限制业务服务调用获取外部电商skuId业务服务失败:"+busiQryExtSkuIdRspBO.getRespDesc());
            }
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
        }
    }

    /**
     * 解析返回信息
     * @param rspStr
     * @return
     */
    private BusiQrySKUAreaLimitRspBO resolveRspMsg(String rspStr,List<Long> notExistSkuIds) {
        JSONObject jsonObject = JSONObject.parseObject(rspStr);
        //获取查询后的数据信息
        List resultList = (List) jsonObject.get("result");
        //返回业务信息
        BusiQrySKUAreaLimitRspBO busiQrySKUAreaLimitRspBO = new BusiQrySKUAreaLimitRspBO();
        // The success path needs both success = true and a "result" entry present.
        if ((Boolean) jsonObject.get("success") && null != resultList) {
            if (resultList.isEmpty()) {
                logger.info("批量查询区域购买限制业务服务调用能力平台商品区域购买限制查询数据为空");
                // An empty result leaves respCode null and isSuccess unset, which callers cannot
                // tell apart from the parse-failure case.
                busiQrySKUAreaLimitRspBO.setRespCode(null);
                busiQrySKUAreaLimitRspBO.setRespDesc("调用能力平台商品区域购买限制查询数据为空");
                return busiQrySKUAreaLimitRspBO;
            }
            try {
                //转为实体VO
                BusiQrySKUAreaLimitRspVO[] busiQrySKUAreaLimitRspVOArr = JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")), BusiQrySKUAreaLimitRspVO[].class);
                List<BusiQrySKUAreaLimitRspVO> busiQrySKUAreaLimitRspVOs = Arrays.asList(busiQrySKUAreaLimitRspVOArr);
                busiQrySKUAreaLimitRspBO.setSkuAreaLimits(busiQrySKUAreaLimitRspVOs);
                // The platform's message is copied as plain text; a missing one is skipped.
                if(!StringUtils.isEmpty(jsonObject.getString("resultMessage"))){
                    logger.info("批量查询区域购买限制业务服务解析响应报文"+jsonObject.getString("resultMessage"));
                    busiQrySKUAreaLimitRspBO.setResultMessage(jsonObject.getString("resultMessage"));
                }
                // Missing ids replace any platform message set above; for [2,5] the ids are joined
                // as "2,5" with no trailing comma.
                if(!notExistSkuIds.isEmpty()) {
                    String notExistSkuIdStr = "";
                    for (int i = 0; i < notExistSkuIds.size(); i++) {
                        if (i == notExistSkuIds.size() - 1) {
                            notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i);
                        } else {
                            notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i) + ",";
                        }
                    }
                    busiQrySKUAreaLimitRspBO.setResultMessage("商品SKUID[" + notExistSkuIdStr + "]在库中不存在");
                }
                // Only this path marks the response as successful with code "0000".
                busiQrySKUAreaLimitRspBO.setIsSuccess(true);
                busiQrySKUAreaLimitRspBO.setRespCode("0000");
                busiQrySKUAreaLimitRspBO.setRespDesc("成功");
                return busiQrySKUAreaLimitRspBO;
            } catch (Exception e) {
                logger.error("批量查询区域购买限制业务服务解析响应报文失败"+ e);
                // A binding failure also leaves respCode null and falls through to the final
                // return.
                busiQrySKUAreaLimitRspBO.setRespCode(null);
                busiQrySKUAreaLimitRspBO.setRespDesc("解析响应报文失败");
            }
        } else {
            logger.info("批量查询区域购买限制业务服务调用能力平台商品区域购买限制查询：" + jsonObject.get("resultMessage"));
            // Reached when success is false or "result" is missing; the platform's flag and
            // message are copied, and the code is always 8888.
            busiQrySKUAreaLimitRspBO.setIsSuccess((Boolean) jsonObject.get("success"));
            // Throws when resultMessage is absent; the cast below also fails if it is not a string.
            busiQrySKUAreaLimitRspBO.setResultMessage(jsonObject.get("resultMessage").toString());
            busiQrySKUAreaLimitRspBO.setRespCode("8888");
            busiQrySKUAreaLimitRspBO.setRespDesc((String)jsonObject.get("resultMessage"));
        }
        return busiQrySKUAreaLimitRspBO;
    }
}
