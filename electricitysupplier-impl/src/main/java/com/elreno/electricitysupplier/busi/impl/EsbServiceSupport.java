/*
 * Shared base for the ESB-backed services. A subclass passes answer a lambda that builds a JSON
 * payload, translates SKU IDs through extSkuId or extSkuNums, and calls callEsb. callEsb picks the
 * supplier's hsn from prop, wraps the payload with ESBParamUtil, POSTs it to the URL stored under
 * the given property key and returns the reply's result field. answer turns a normal return into
 * the success code and any exception into a failure code and message. prop and qryExtSkuIdService
 * must both be set before any call.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;
import com.elreno.electricitysupplier.constant.Constant;
import com.elreno.electricitysupplier.constant.SupplierErrorCodeConstant;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 订单、售后、子账户业务服务的公共实现：商品ID转外部电商商品ID，按供应商取hsn封装ESB报文，
 * POST到属性中配置的URL，校验ESB应答并设置应答码
 */
public abstract class EsbServiceSupport {

    private static final Logger logger = LoggerFactory.getLogger(EsbServiceSupport.class);
    /**
     * Read once when the instance is built, so a later change of log level does not switch the
     * debug logging in answer and callEsb.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Holds both the ESB URLs, keyed by the urlKey constants, and each supplier's hsn, keyed by
     * SUPPLIER_ID followed by the supplier ID.
     */
    private Properties prop;

    private QryExtSkuIdService qryExtSkuIdService;

    public void setProp(Properties prop) {
        this.prop = prop;
    }

    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    /** 业务服务的处理：调用ESB并将应答写入rsp */
    protected interface EsbCall<T> {
        /**
         * Declares Exception so the lambdas can call callEsb, whose URI and encoding steps throw
         * checked exceptions, without wrapping them.
         */
        void call(T rsp) throws Exception;
    }

    /**
     * 执行业务服务：成功时应答码为0000；BusinessException带的错误码原样返回，其余异常返回RSP_CODE_BUSI_SERVICE_ERROR
     */
    protected <T extends RspBusiBaseBO> T answer(String serviceName, Object req, T rsp, EsbCall<T> call) {
        if (isDebugEnabled) {
            logger.debug(serviceName + "入参：" + req);
        }
        try {
            // The success fields are written only after call returns, so a throw leaves rsp with
            // whatever the lambda had already set plus the failure fields.
            call.call(rsp);
            rsp.setIsSuccess(true);
            rsp.setRespCode(Constant.RSP_SUCCESS_CODE);
            rsp.setRespDesc(Constant.RSP_SUCCESS_MESSAGE);
        } catch (Exception e) {
            logger.error(serviceName + "失败:" + e);
            rsp.setIsSuccess(false);
            // callEsb's code 8888 thus reaches the caller unchanged, as the tests expect. A
            // BusinessException with an empty code, or any other exception, gets the generic
            // service error code instead.
            if (e instanceof BusinessException && !StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                rsp.setRespCode(((BusinessException) e).getMsgCode());
            } else {
                rsp.setRespCode(SupplierErrorCodeConstant.RSP_CODE_BUSI_SERVICE_ERROR);
            }
            rsp.setRespDesc(serviceName + "失败:" + e.getMessage());
        }
        return rsp;
    }

    /**
     * 调用ESB服务，返回应答中的result；HTTP调用失败或ESB应答失败时抛出码为8888的BusinessException
     * @param urlKey ESB服务URL的属性名
     */
    protected Object callEsb(String urlKey, Long supplierId, String businessCode, JSONObject data) throws Exception {
        // For supplier 1 the key is the SUPPLIER_ID constant followed by "1". If no such property
        // exists, hsn is null and still goes out as "hsn":null.
        String hsn = prop.getProperty(Constant.SUPPLIER_ID + supplierId);
        String reqEsbStr = ESBParamUtil.getEsbReqStr(data.toJSONString(), hsn, businessCode);
        HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty(urlKey)), HSNHttpHeader.getRequestHeaders("json"),
            reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
        if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK || StringUtils.isEmpty(httpRetBean.getStr())) {
            throw new BusinessException("8888", "调用能力平台服务失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty(urlKey) + "]");
        }
        if (isDebugEnabled) {
            logger.debug("调用能力平台服务响应报文：" + httpRetBean.getStr());
        }
        JSONObject jsonObject = JSONObject.parseObject(httpRetBean.getStr());
        // Only a literal true counts: a false or missing success flag raises 8888 carrying the
        // ESB's own message.
        if (!Boolean.TRUE.equals(jsonObject.getBoolean(Constant.ESB_SUCCESS))) {
            throw new BusinessException("8888", jsonObject.getString(Constant.ESB_RESULT_MESSAGE));
        }
        // Returned as Object because the result's type differs per service (JSONObject, JSONArray,
        // Integer or Boolean), and each caller casts it.
        return jsonObject.get(Constant.ESB_RESULT);
    }

    /**
     * 商品ID转外部电商商品ID；有商品ID在库中不存在时抛出RSP_CODE_SKU_NOT_EXIST
     */
    protected Map<Long, String> extSkuIds(Long supplierId, List<Long> skuIds) {
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        busiQryExtSkuIdReqBO.setSupplierId(supplierId);
        busiQryExtSkuIdReqBO.setSkuIds(new ArrayList<>(skuIds));
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
        Map<Long, String> extSkuIds = new HashMap<>();
        // Three outcomes are possible. Success fills the map. The not-exist code leaves the map
        // empty, so every requested ID is reported missing below. Any other code fails as a
        // third-service error.
        if (Constant.RSP_SUCCESS_CODE.equals(busiQryExtSkuIdRspBO.getRespCode())) {
            for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
                extSkuIds.put(busiQryExtSkuIdRsp.getSkuId(), busiQryExtSkuIdRsp.getExtSkuId());
            }
        } else if (!SupplierErrorCodeConstant.RSP_CODE_SKU_NOT_EXIST.equals(busiQryExtSkuIdRspBO.getRespCode())) {
            throw new BusinessException(SupplierErrorCodeConstant.RSP_CODE_CALL_THIRD_SERVICE, busiQryExtSkuIdRspBO.getRespDesc());
        }
        List<Long> notExist = new ArrayList<>(skuIds);
        // Example: skuIds [1001, 1002] with only 1001 mapped leaves notExist as [1002], and the
        // exception message names [1002].
        notExist.removeAll(extSkuIds.keySet());
        if (!notExist.isEmpty()) {
            throw new BusinessException(SupplierErrorCodeConstant.RSP_CODE_SKU_NOT_EXIST, "商品SKUID" + notExist + "在库中不存在");
        }
        return extSkuIds;
    }

    /**
     * 单个商品ID转外部电商商品ID
     */
    protected String extSkuId(Long supplierId, Long skuId) {
        // An ID without a mapping already throws inside extSkuIds, so get only looks up a key that
        // exists.
        return extSkuIds(supplierId, Collections.singletonList(skuId)).get(skuId);
    }

    /**
     * 商品及数量转为ESB报文的sku列表：[{"skuId":外部电商商品ID,"num":数量}]
     */
    protected JSONArray extSkuNums(Long supplierId, List<QrySKUStockSkuNumReqVO> skuNums) {
        // IDs are gathered so that one lookup serves every line, and lines with the same SKU each
        // keep their own num.
        List<Long> skuIds = new ArrayList<>();
        for (QrySKUStockSkuNumReqVO skuNum : skuNums) {
            skuIds.add(skuNum.getSkuId());
        }
        Map<Long, String> extSkuIds = extSkuIds(supplierId, skuIds);
        JSONArray sku = new JSONArray();
        for (QrySKUStockSkuNumReqVO skuNum : skuNums) {
            JSONObject extSkuNum = new JSONObject(true);
            extSkuNum.put("skuId", extSkuIds.get(skuNum.getSkuId()));
            extSkuNum.put("num", skuNum.getNum());
            sku.add(extSkuNum);
        }
        return sku;
    }

    /**
     * ESB报文中的四级地址
     */
    protected static JSONObject area(Integer province, Integer city, Integer county, Integer town) {
        JSONObject data = new JSONObject(true);
        data.put("province", province);
        data.put("city", city);
        data.put("county", county);
        data.put("town", town);
        return data;
    }
}
