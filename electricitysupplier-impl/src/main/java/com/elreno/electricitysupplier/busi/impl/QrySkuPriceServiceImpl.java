/*
 * Answers a real-time SKU price query for one supplier: it checks the request, builds a small JSON
 * body of external SKU ids plus a city, wraps it with ESBParamUtil using a per-supplier customer
 * id, and posts it to a configured platform URL. If the caller passes internal skuIds rather than
 * external ones, initReqStr first maps them through the injected ext-SKU-id service. Ids with no
 * mapping go into a list that qrySkuPrice creates and resolveRspMsg later reports. Both setters
 * must be called before qrySkuPrice. Once the input checks pass, failures are caught and returned
 * as response codes on the result object.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySkuPriceService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySkuPriceRspVO;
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

public class QrySkuPriceServiceImpl implements QrySkuPriceService{
    private static final Logger logger = LoggerFactory.getLogger(QrySkuPriceServiceImpl.class);
    /**
     * Read once, when the instance is built, so a later change to the logger level does not change
     * which debug lines are written.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    /**
     * Must hold the keys read below: SUPPLIER_ID_ followed by a supplier id, and
     * ESB_QRY_SKU_PRICE_URL.
     */
    private Properties prop;
    public void setProp(Properties prop) {
        this.prop = prop;
    }
    private QryExtSkuIdService qryExtSkuIdService;
    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }
    /**
     * Checks the input in a fixed order: supplierId first, then the id list chosen by isExtSku.
     * The first failed check returns at once with its code. Otherwise it builds the body, calls
     * the platform over HTTP, and hands a non-empty response to resolveRspMsg.
     */
    public BusiQrySkuPriceRspBO qrySkuPrice(BusiQrySkuPriceReqBO busiQrySkuPriceReqBO) {

        if(isDebugEnabled){
            logger.debug("商品价格实时查询业务服务入参："+busiQrySkuPriceReqBO.toString());
        }
        BusiQrySkuPriceRspBO busiQrySkuPriceRspBO = new BusiQrySkuPriceRspBO();
        /** 校验入参是否存在空值 **/
        if(null == busiQrySkuPriceReqBO.getSupplierId()){
            busiQrySkuPriceRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
            busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服务供应商ID[supplierId]不能为空");
            return busiQrySkuPriceRspBO;
        }
        // Like initReqStr, extSkuIds is checked only when isExtSku is true; otherwise skuIds is.
        if(Boolean.TRUE.equals(busiQrySkuPriceReqBO.getIsExtSku())){
            if(busiQrySkuPriceReqBO.getExtSkuIds().isEmpty()){
                busiQrySkuPriceRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服务外部商品ID集合[extSkuIds]不能为空");
                return busiQrySkuPriceRspBO;
            }
            // The limit includes 100: a list of exactly 100 ids passes, and 101 gets
            // RSP_CODE_SKU_NUM_MORE.
            if(busiQrySkuPriceReqBO.getExtSkuIds().size() > 100){
                busiQrySkuPriceRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服务获取商品价格信息最多支持100种商品");
                return busiQrySkuPriceRspBO;
            }
        }else{
            if(busiQrySkuPriceReqBO.getSkuIds().isEmpty()){
                busiQrySkuPriceRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服务商品ID集合[skuIds]不能为空");
                return busiQrySkuPriceRspBO;
            }
            if(busiQrySkuPriceReqBO.getSkuIds().size() > 100){
                busiQrySkuPriceRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服务获取商品价格信息最多支持100种商品");
                return busiQrySkuPriceRspBO;
            }
        }
        try {
            // This list is created here so that initReqStr can fill it and resolveRspMsg can read
            // it later in the same call.
            List<Long> notExistSkuIds=new ArrayList<Long>();
            /**  1:报文组装 **/
            String reqStr = initReqStr(busiQrySkuPriceReqBO,notExistSkuIds);
            /**客户ID **/
            String hsn=prop.getProperty("SUPPLIER_ID_"+busiQrySkuPriceReqBO.getSupplierId());
            // The customer id comes from the supplier id, so supplierId 12 reads SUPPLIER_ID_12.
            // The JSON body is then wrapped under the service code BUSINESS_COMMODITY.
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");
            /**  2:http请求获取返回报文 **/
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_PRICE_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            /**  3:解析返回报文  **/
            if(httpRetBean.getStatus() == HttpURLConnection.HTTP_OK){
                String returnString = httpRetBean.getStr();
                if(isDebugEnabled){
                    logger.debug("商品价格实时查询业务服务调用能力平台商品价格实时查询业务服务响应报文："+returnString);
                }
                // A 200 reply with an empty body is rejected here, before any parsing, and gets
                // code 8888.
                if(StringUtils.isEmpty(returnString)){
                    busiQrySkuPriceRspBO.setRespCode("8888");
                    busiQrySkuPriceRspBO.setRespDesc("调用能力平台商品价格实时查询业务服务响应报文为空");
                    return busiQrySkuPriceRspBO;
                }
                // The whole result object is replaced, so nothing set on the earlier instance is
                // carried over.
                busiQrySkuPriceRspBO = resolveRspMsg(returnString,notExistSkuIds);
            }else{
                logger.error("调用能力平台商品价格实时查询业务服务系统失败[http_status="+ httpRetBean.getStatus()+"], [http_url="+ prop.getProperty("ESB_QRY_SKU_PRICE_URL")+"]");
                busiQrySkuPriceRspBO.setRespCode("8888");
                busiQrySkuPriceRspBO.setRespDesc("调用能力平台商品价格实时查询业务服务系统失败");
            }
        } catch (Exception e) {
            logger.error("商品价格实时查询业务服务失败"+e);
            String resultCode = "";
            // Business exceptions come mostly from initReqStr and keep their own code, such as
            // RSP_CODE_THREE_DATA_NULL. A blank code, or any other exception type, falls back to
            // RSP_CODE_BUSI_SERVICE_ERROR.
            if(e instanceof BusinessException){
                if(StringUtils.isEmpty(((BusinessException) e).getMsgCode())){
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                }else{
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                busiQrySkuPriceRspBO.setRespCode(resultCode);
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服:"+e.getMessage());
            }else {
                busiQrySkuPriceRspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
                busiQrySkuPriceRspBO.setRespDesc("商品价格实时查询业务服失败");
            }
        }
        return busiQrySkuPriceRspBO;
    }

    /********************************************************************************************
     * 功能描述: <br>报文组装
     *********************************************************************************************/
    private String initReqStr(BusiQrySkuPriceReqBO busiQrySkuPriceReqBO,List<Long> notExistSkuIds) {
        /** 传入外部商品编号和省份编码 **/
        if(null != busiQrySkuPriceReqBO.getIsExtSku()  && busiQrySkuPriceReqBO.getIsExtSku()){
            // The external ids are copied into a new list, so the caller's list is not changed on
            // this path.
            List<String> extSkuIds = new ArrayList<>();
            for (String skuId : busiQrySkuPriceReqBO.getExtSkuIds()) {
                extSkuIds.add(String.valueOf(skuId));
            }
            StringBuffer sb = new StringBuffer();
            // Produces a body such as {"city":110,"sku":["A1","B2"]}. The city goes through
            // toJsonValue, while the sku list is always a JSON array of strings.
            sb.append("{").append("\"city\":").append(toJsonValue(busiQrySkuPriceReqBO.getCity())).append(",")
                    .append("\"sku\":").append(JSONObject.toJSONString(extSkuIds)).append("}");
            return sb.toString();
        }else {
            /** 传入商品编号和省份编码，需调用外部电商skuId转化服务 **/
            BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
            busiQryExtSkuIdReqBO.setSupplierId(busiQrySkuPriceReqBO.getSupplierId());
            List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
            for (Long inSkuId : busiQrySkuPriceReqBO.getSkuIds()) {
                busiQryExtSkuIdReqSkuIds.add(inSkuId);
            }
            busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
            BusiQrySkuPriceRspBO busiQrySkuPriceRspBO = new BusiQrySkuPriceRspBO();
            // This lookup runs before the HTTP call, and any code other than 0000 ends the whole
            // query through the exception thrown below.
            BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO=qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
            if("0000".equals(busiQryExtSkuIdRspBO.getRespCode())){
                /** 返回空 **/
                if(busiQryExtSkuIdRspBO.getResult().isEmpty()){
                    throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
                }
                List<String> extSkuIds = new ArrayList<>();
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    // The list sent to the platform holds only mapped external ids, in the order
                    // the lookup service returned them.
                    extSkuIds.add(String.valueOf(busiQryExtSkuIdRsp.getExtSkuId()));
                }
                /** 获取不存在于库中的SkuId **/
                for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                    // Each mapped skuId is removed from the caller's own skuIds list, so the
                    // request object is mutated. Whatever stays behind had no ext mapping, and
                    // this loop must run before notExistSkuIds is filled.
                    busiQrySkuPriceReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
                }
                /** 记录不存在于库中的SkuId **/
                notExistSkuIds.addAll(busiQrySkuPriceReqBO.getSkuIds());
                StringBuffer sb = new StringBuffer();
                sb.append("{").append("\"city\":").append(toJsonValue(busiQrySkuPriceReqBO.getCity())).append(",")
                        .append("\"sku\":").append(JSONObject.toJSONString(extSkuIds)).append("}");
                return sb.toString();
            } else {
                if (isDebugEnabled) {
                    logger.debug("商品价格实时查询业务服调用获取外部电商skuId业务服务失败:"+busiQryExtSkuIdRspBO.getRespDesc());
                }
                throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
            }
        }
    }

    /**
     * Writes a whole-number value without quotes and anything else as a JSON string. For example,
     * "-12" becomes -12, "abc" becomes "abc" in quotes, and "1.5" is quoted because it is not a
     * whole number.
     */
    private static String toJsonValue(Object value) {
        if (value != null && String.valueOf(value).matches("-?\\d+")) {
            return String.valueOf(value);
        }
        return JSONObject.toJSONString(value);
    }

    /********************************************************************************************
     * 功能描述: <br>解析ESB返回的报文
     *********************************************************************************************/
    private BusiQrySkuPriceRspBO resolveRspMsg(String rspStr,List<Long> notExistSkuIds) {
        // Success requires the success flag to be true and a result entry to be present. Only then
        // is the result list mapped into price objects.
        JSONObject jsonObject = JSONObject.parseObject(rspStr);
        List resultList = (List) jsonObject.get("result");
        BusiQrySkuPriceRspBO busiQrySkuPriceRspBO = new BusiQrySkuPriceRspBO();
        if((Boolean)jsonObject.get("success") && null != resultList){
            if(!resultList.isEmpty()){
                try {
                    // The result node is turned back into JSON text and bound to an array of price
                    // VOs. A type mismatch goes to the catch below and gets code 8888.
                    BusiQrySkuPriceRspVO[] busiQrySkuPriceRspVOArr=JsonUtils.jsonStringToJavaBean(
                            JSONObject.toJSONString(jsonObject.get("result")), BusiQrySkuPriceRspVO[].class);
                    List<BusiQrySkuPriceRspVO> busiQrySkuPriceRspVOs = Arrays.asList(busiQrySkuPriceRspVOArr);
                    busiQrySkuPriceRspBO.setSkuPrices(busiQrySkuPriceRspVOs);
                    // The platform's message is copied as plain text; a missing one is skipped.
                    if(!StringUtils.isEmpty(jsonObject.getString("resultMessage"))){
                        logger.info("商品价格实时查询业务服解析响应报文"+jsonObject.getString("resultMessage"));
                        busiQrySkuPriceRspBO.setResultMessage(jsonObject.getString("resultMessage"));
                    }
                    // Unmapped ids override any message from the platform. For example, leftover
                    // ids 3 and 7 give the message 商品SKUID[3,7]在库中不存在, with no trailing comma
                    // after the last id.
                    if(!notExistSkuIds.isEmpty()){
                        String notExistSkuIdStr = "";
                        for (int i = 0; i < notExistSkuIds.size(); i++) {
                            if(i == notExistSkuIds.size()-1){
                                notExistSkuIdStr += notExistSkuIds.get(i);
                            }else {
                                notExistSkuIdStr += notExistSkuIds.get(i)+",";
                            }
                        }
                        busiQrySkuPriceRspBO.setResultMessage("商品SKUID["+notExistSkuIdStr+"]在库中不存在");
                    }
                    // The reply still counts as a success when some requested ids were unmapped;
                    // those ids appear only in resultMessage.
                    busiQrySkuPriceRspBO.setRespCode("0000");
                    busiQrySkuPriceRspBO.setRespDesc("成功");
                    return busiQrySkuPriceRspBO;
                } catch (Exception e) {
                    logger.error("商品价格实时查询业务服解析响应报文失败"+e);
                    busiQrySkuPriceRspBO.setRespCode("8888");
                    busiQrySkuPriceRspBO.setRespDesc("解析响应报文失败");
                }
            }else{
                // A successful reply with an empty result list is treated as a failure with code
                // 8888.
                logger.info("商品价格实时查询业务服务调用能力平台商品价格实时查询业务服务数据为空");
                busiQrySkuPriceRspBO.setRespCode("8888");
                busiQrySkuPriceRspBO.setRespDesc("调用能力平台商品价格实时查询业务服务数据为空");
            }
        }else{
            // On an unsuccessful reply, or one with no result list, the platform's own
            // resultMessage becomes respDesc.
            logger.info("商品价格实时查询业务服务调用能力平台商品价格实时查询业务服务："+jsonObject.get("resultMessage"));
            busiQrySkuPriceRspBO.setRespCode("8888");
            busiQrySkuPriceRspBO.setRespDesc((String) jsonObject.get("resultMessage"));
        }
        return busiQrySkuPriceRspBO;
    }

}
