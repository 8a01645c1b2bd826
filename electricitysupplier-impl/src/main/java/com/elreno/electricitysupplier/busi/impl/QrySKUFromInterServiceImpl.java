/*
 * Looks up product (SKU) details, prices and delivery estimates from a remote service bus and maps
 * the JSON replies onto response objects that carry "0000" for success or "8888" for failure. Each
 * public method first validates its request. It then builds a JSON body by string concatenation
 * through toJsonValue, wraps it with ESBParamUtil, and has one of the *ObjectByESB helpers POST it
 * and parse the reply. The getX methods copy the reply's fields onto the response. When a request
 * carries only an internal skuId, QryExtSkuIdService first turns it into the external id that the
 * remote side expects. The injected Properties supply the URLs, the per-supplier codes and the
 * price rates, and supplier 1 gets its own detail and price mapping.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiPromiseTipsRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKURspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySkuPriceReqBO;
import com.elreno.electricitysupplier.busi.vo.ParamEntity;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 查询商品的服务的实现
 */
public class QrySKUFromInterServiceImpl implements QrySKUFromInterService {

    private static final Logger logger = LoggerFactory.getLogger(QrySKUFromInterServiceImpl.class);
    /**
     * Captured once when the instance is built, so a change to the logger's level made later at
     * runtime does not switch the debug messages in this class on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Must be injected before any call. Every URL (ESB_QRY_SKU_DETAIL_URL, ESB_QRY_SKU_PRICE_URL,
     * ESB_QRY_SKU_PROMISE_TIPS), the supplier code SUPPLIER_ID_<supplierId> and the rate
     * multipliers JD_PRICE_PROFIT_RATE and EC_PRICE_PROFIT_RATE are read from it on each request.
     */
    private Properties prop;
    /**
     * Used only by initReqStr and initPriceReqStr, and only when a request names an internal skuId
     * rather than an external one.
     */
    private QryExtSkuIdService qryExtSkuIdService;

    public void setProp(Properties prop) {
        this.prop = prop;
    }

    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    /**
     * 将请求参数值转换为JSON值：数字、布尔值和null原样输出，其余按JSON字符串输出
     */
    private static String toJsonValue(Object value) {
        // Numbers, booleans and null are written bare, so 5 becomes 5, false becomes false and
        // null becomes null, which keeps their JSON type in the request body.
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        // Every other value, including a Date, is turned into its toString text and then quoted
        // and escaped by fastjson. So abc"d becomes "abc\"d", which keeps the hand-built JSON well
        // formed whatever the caller passes.
        return JSON.toJSONString(String.valueOf(value));
    }

    /**
     * 查询商品的预计送达时间
     * @param busiPromiseTipsReqBO
     * @return
     */
    @Override
    public BusiPromiseTipsRspBO getPromiseTips(BusiPromiseTipsReqBO busiPromiseTipsReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询商品的预计送达时间服务的实现入参：" + busiPromiseTipsReqBO.toString());
        }

        BusiPromiseTipsRspBO busiPromiseTipsRspBO = new BusiPromiseTipsRspBO();

        //判断sku编码
        if(null==busiPromiseTipsReqBO.getSkuId()||"".equals(busiPromiseTipsReqBO.getSkuId()))
        {
            // A missing or empty skuId returns 8888 at once, before any lookup or HTTP call. The
            // num check below works the same way.
            busiPromiseTipsRspBO.setResultCode("8888");
            busiPromiseTipsRspBO.setResultMessage("查询商品的预计送达时间-商品编号[skuId]不能为空");
            return busiPromiseTipsRspBO;
        }
        //判断数量
        if(null==busiPromiseTipsReqBO.getNum()||"".equals(busiPromiseTipsReqBO.getNum())) {
            busiPromiseTipsRspBO.setResultCode("8888");
            busiPromiseTipsRspBO.setResultMessage("查询商品的预计送达时间-数量[num]不能为空");
            return busiPromiseTipsRspBO;
        }

        // Only BusinessException is caught here, and getPromiseTipsByESB turns each failure it
        // meets into one, so remote and parse errors end as 8888 in this response.
        try {

            //按sku编码查询
            StringBuffer sb = new StringBuffer();
            // Supplier 1 gets the six address and quantity fields only. Any other supplier, and a
            // null supplierId (the null test runs first, so no unboxing fails), takes the else
            // branch and also receives a timeStamp.
            if (null!=busiPromiseTipsReqBO.getSupplierId()&&busiPromiseTipsReqBO.getSupplierId()==1) {
                sb.append("{")
                        .append("\"skuId\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getSkuId()))
                        .append(",")
                        .append("\"num\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getNum()))
                        .append(",")
                        .append("\"province\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getProvince()))
                        .append(",")
                        .append("\"city\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getCity()))
                        .append(",")
                        .append("\"county\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getCounty()))
                        .append(",")
                        .append("\"town\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getTown()))
                        .append("}");
            } else {
                // The timeStamp is the current Date passed through toJsonValue, so it is sent as
                // the quoted text of Date.toString, not as a number of milliseconds.
                sb.append("{")
                        .append("\"skuId\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getSkuId()))
                        .append(",")
                        .append("\"num\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getNum()))
                        .append(",")
                        .append("\"province\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getProvince()))
                        .append(",")
                        .append("\"city\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getCity()))
                        .append(",")
                        .append("\"county\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getCounty()))
                        .append(",")
                        .append("\"town\":")
                        .append(toJsonValue(busiPromiseTipsReqBO.getTown()))
                        .append(",")
                        .append("\"timeStamp\":")
                        .append(toJsonValue(new Date()))
                        .append("}");
            }

            String reqStr = sb.toString();
            // The supplier code is looked up per request. A null supplierId builds the key
            // SUPPLIER_ID_null, and a key that is not configured gives a null code.
            String hsn=  prop.getProperty("SUPPLIER_ID_" + busiPromiseTipsReqBO.getSupplierId());
            //调用查询接口
            getPromiseTipsByESB(busiPromiseTipsRspBO,reqStr,hsn);

        } catch (BusinessException e) {
            // Replaces the code and message already written inside getPromiseTipsByESB with 8888
            // and the message of the exception that helper raised.
            busiPromiseTipsRspBO.setResultCode("8888");
            busiPromiseTipsRspBO.setResultMessage(e.getMessage());
        }
        return busiPromiseTipsRspBO;
    }

    /**
     * 查询SKU详情信息
     * @param busiQrySKUReqBO
     * @return
     */
    @Override
    public BusiQrySKURspBO qrySKUInfo(BusiQrySKUReqBO busiQrySKUReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询类目业务服务的实现入参：" + busiQrySKUReqBO.toString());
        }

        BusiQrySKURspBO busiQrySKURspBO = new BusiQrySKURspBO();

        List<ParamEntity> paramList = new ArrayList<>();

        // supplierId is required because it selects both the supplier code key and the detail and
        // price mapping below.
        if (null==busiQrySKUReqBO.getSupplierId()) {
            busiQrySKURspBO.setRespCode("8888");
            busiQrySKURspBO.setRespDesc("查询SKU详情信息业务供应商ID[supplierId]不能为空");
            return busiQrySKURspBO;
        }

        // Chooses which identifier must be present. isExtSkuId true requires extSkuId, while false
        // or null requires skuId. The same rule later decides whether initReqStr and
        // getSKUPriceObjectByESB send the external id directly or resolve it from skuId first.
        if(null!=busiQrySKUReqBO.getIsExtSkuId())
        {
            if(busiQrySKUReqBO.getIsExtSkuId())
            {
                if(null==busiQrySKUReqBO.getExtSkuId()) {
                    busiQrySKURspBO.setRespCode("8888");
                    busiQrySKURspBO.setRespDesc("查询SKU详情信息业务服务商品extSkuId[extSkuId]不能为空");
                    return busiQrySKURspBO;
                }
            }
            else {
                if(null==busiQrySKUReqBO.getSkuId()) {
                    busiQrySKURspBO.setRespCode("8888");
                    busiQrySKURspBO.setRespDesc("查询SKU详情信息业务服务商品skuId[skuId]不能为空");
                    return busiQrySKURspBO;
                }
            }
        }
        else {
            if(null==busiQrySKUReqBO.getSkuId()) {
                busiQrySKURspBO.setRespCode("8888");
                busiQrySKURspBO.setRespDesc("查询SKU详情信息业务服务商品skuId[skuId]不能为空");
                return busiQrySKURspBO;
            }
        }

        // Overwrites whatever the caller set, so the detail request always sends "isShow":false.
        busiQrySKUReqBO.setIsShow(false);

        try {
            // For an internal skuId this runs the external id lookup first. A failed or empty
            // lookup throws BusinessException, which lands in the catch below as 8888 before any
            // HTTP call is made.
            String reqStr = initReqStr(busiQrySKUReqBO);

            String hsn=  prop.getProperty("SUPPLIER_ID_" + busiQrySKUReqBO.getSupplierId());
            // Unboxing is safe because a null supplierId has already returned. Details are fetched
            // before prices: a detail failure throws and skips the price call. A price failure
            // after a successful detail call leaves the detail fields filled but resets the code
            // to 8888.
            if (1==busiQrySKUReqBO.getSupplierId())
            {
                //京东独有接口
                //查询京东sku详情信息
                getJdSKUDetailsByESB(busiQrySKURspBO,reqStr,hsn);
                //查询京东sku价格信息
                getJdSKUPriceByESB(busiQrySKURspBO,busiQrySKUReqBO,hsn);
            }
            else
            {
                //查询非京东sku详情信息
                getOthSupSKUDetailsByESB(busiQrySKURspBO,reqStr,hsn);

                //查询非京东sku价格信息
                getOthSupSKUPriceByESB(busiQrySKURspBO,busiQrySKUReqBO,hsn);
            }
        } catch (BusinessException e) {
            // Carries the message of whichever step threw: the id lookup, the detail call or the
            // price call.
            busiQrySKURspBO.setRespCode("8888");
            busiQrySKURspBO.setRespDesc(e.getMessage());
        }
        return busiQrySKURspBO;
    }

    /**
     * 查询京东sku价格信息
     *
     * @param busiQrySKURspBO
     */
    private void getJdSKUPriceByESB(BusiQrySKURspBO busiQrySKURspBO,BusiQrySKUReqBO busiQrySKUReqBO,String hsn) {
        //调用实时查询京东商品价格
        JSONObject jsonObject = getSKUPriceObjectByESB(busiQrySKURspBO,busiQrySKUReqBO, hsn);
        //判断是否成功
        Boolean success = (Boolean) jsonObject.get("success");
        // The reply is acted on only when success is true. Otherwise the response keeps whatever
        // the detail step already wrote.
        if (success) {
            BigDecimal negoPriceD = null;
            BigDecimal jdPriceD = null;
            // Only the first element of the result array is read, because the request built for it
            // holds a single sku.
            if(jsonObject.get("result") != null && !"[]".equals(jsonObject.get("result")) && !"".equals(jsonObject.get("result"))){
                JSONArray result = (JSONArray) jsonObject.get("result");
                if(result != null && result.size() > 0){
                    JSONObject js = (JSONObject)result.get(0);
                    if(js.get("price") != null){
                        Object price = js.get("price");
                        // The price text is parsed exactly and then rounded half-up to two places,
                        // so 12.345 is stored as 12.35. Text that is not numeric makes the
                        // BigDecimal constructor throw NumberFormatException, which is not a
                        // BusinessException.
                        negoPriceD = new BigDecimal(price.toString());
                        negoPriceD = negoPriceD.setScale(2, BigDecimal.ROUND_HALF_UP);
                        busiQrySKURspBO.setNegoPrice(negoPriceD);
                    }
                    if(js.get("ecPrice") != null){
                        Object jdPrice = js.get("ecPrice");
                        // ecPrice is rounded the same way and becomes the market price. It is not
                        // used in the member or sell price.
                        jdPriceD = new BigDecimal(jdPrice.toString());
                        jdPriceD = jdPriceD.setScale(2, BigDecimal.ROUND_HALF_UP);
                        //设置市场价
                        busiQrySKURspBO.setMarketPrice(jdPriceD);

                    }

                    // Member and sell price both come from the rounded negotiated price times
                    // JD_PRICE_PROFIT_RATE. For example, 99.99 × 1.05 = 104.9895, which becomes
                    // 104.99 after the rounding below. The rate property must be present and
                    // numeric, or new BigDecimal throws before either price is set.
                    if(negoPriceD != null){
                        //协议价*协议配置比例=》会员价
                        busiQrySKURspBO.setMemberPrice(negoPriceD.multiply(new BigDecimal(prop.getProperty("JD_PRICE_PROFIT_RATE"))));
                        //协议价*协议配置比例=》销售价
                        busiQrySKURspBO.setSellPrice(negoPriceD.multiply(new BigDecimal(prop.getProperty("JD_PRICE_PROFIT_RATE"))));
                        // The exact product is rounded half-up to 2 places, so 10.505 gives 10.51.
                        busiQrySKURspBO.setMemberPrice(busiQrySKURspBO.getMemberPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        busiQrySKURspBO.setSellPrice(busiQrySKURspBO.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }
        }
    }

    /**
     * 查询非京东sku价格信息
     *
     * @param busiQrySKURspBO
     */
    private void getOthSupSKUPriceByESB(BusiQrySKURspBO busiQrySKURspBO,BusiQrySKUReqBO busiQrySKUReqBO,String hsn) {
        //调用实时查询商品价格
        JSONObject jsonObject = getSKUPriceObjectByESB(busiQrySKURspBO,busiQrySKUReqBO, hsn);
        //判断是否成功
        Boolean success = (Boolean) jsonObject.get("success");
        // Same mapping as getJdSKUPriceByESB. Only the rate key differs: EC_PRICE_PROFIT_RATE
        // instead of JD_PRICE_PROFIT_RATE.
        if (success) {
            BigDecimal negoPriceD = null;
            BigDecimal ecPriceD = null;

            if(jsonObject.get("result") != null && !"[]".equals(jsonObject.get("result")) && !"".equals(jsonObject.get("result"))){
                JSONArray result = (JSONArray) jsonObject.get("result");
                if(result != null && result.size() > 0){
                    JSONObject js = (JSONObject)result.get(0);
                    if(js.get("price") != null){
                        Object price = js.get("price");
                        negoPriceD = new BigDecimal(price.toString());
                        negoPriceD = negoPriceD.setScale(2, BigDecimal.ROUND_HALF_UP);
                        busiQrySKURspBO.setNegoPrice(negoPriceD);
                    }
                    if(js.get("ecPrice") != null){
                        Object ecPrice = js.get("ecPrice");
                        ecPriceD = new BigDecimal(ecPrice.toString());
                        ecPriceD = ecPriceD.setScale(2, BigDecimal.ROUND_HALF_UP);
                        //设置市场价
                        busiQrySKURspBO.setMarketPrice(ecPriceD);
                    }

                    // Example: a negotiated price of 20.00 × rate 1.1 gives 22.000, stored as
                    // 22.00 after the rounding that follows. Without a negotiated price, the
                    // member and sell prices stay unset even when ecPrice is present.
                    if(negoPriceD != null){
                        //协议价*配置比例=》会员价格
                        busiQrySKURspBO.setMemberPrice(negoPriceD.multiply(new BigDecimal(prop.getProperty("EC_PRICE_PROFIT_RATE"))));
                        //协议价*配置比例=》销售价
                        busiQrySKURspBO.setSellPrice(negoPriceD.multiply(new BigDecimal(prop.getProperty("EC_PRICE_PROFIT_RATE"))));
                        // The multiply keeps the combined scale of both factors, so this rounding
                        // is what brings member and sell price back to two decimals.
                        busiQrySKURspBO.setMemberPrice(busiQrySKURspBO.getMemberPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        busiQrySKURspBO.setSellPrice(busiQrySKURspBO.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                }
            }
        }
    }

    /**
     * 调用查询商品价格接口
     *
     * @param busiQrySKURspBO
     * @return
     */
    private JSONObject getSKUPriceObjectByESB(BusiQrySKURspBO busiQrySKURspBO,BusiQrySKUReqBO busiQrySKUReqBO,String hsn) {
        // Every failure inside, including a non-200 status, an empty body, a bad URL or bad JSON,
        // is caught below and rethrown as one generic BusinessException, so callers never see the
        // original cause.
        try {
            //查询sku价格
            //组装价格查询请求的skuId
            BusiQrySkuPriceReqBO busiQrySkuPriceReqBO = new BusiQrySkuPriceReqBO();

            // Builds a one-element price request that mirrors the id choice made in qrySKUInfo:
            // the external id when isExtSkuId is true, otherwise the internal skuId, which
            // initPriceReqStr will resolve.
            if(null!=busiQrySKUReqBO.getIsExtSkuId()) {
                if(busiQrySKUReqBO.getIsExtSkuId()) {
                    List<String> extSkuIds = new ArrayList<>();
                    extSkuIds.add(busiQrySKUReqBO.getExtSkuId());
                    busiQrySkuPriceReqBO.setExtSkuIds(extSkuIds);
                    busiQrySkuPriceReqBO.setSupplierId(busiQrySKUReqBO.getSupplierId());
                    busiQrySkuPriceReqBO.setIsExtSku(true);
                }
                else {
                    List<Long> skuIds = new ArrayList<>();
                    skuIds.add(busiQrySKUReqBO.getSkuId());
                    busiQrySkuPriceReqBO.setSkuIds(skuIds);
                    busiQrySkuPriceReqBO.setSupplierId(busiQrySKUReqBO.getSupplierId());
                    busiQrySkuPriceReqBO.setIsExtSku(false);
                }
            }
            else {
                List<Long> skuIds = new ArrayList<>();
                skuIds.add(busiQrySKUReqBO.getSkuId());
                busiQrySkuPriceReqBO.setSkuIds(skuIds);
                busiQrySkuPriceReqBO.setSupplierId(busiQrySKUReqBO.getSupplierId());
                busiQrySkuPriceReqBO.setIsExtSku(false);
            }

            // May itself call QryExtSkuIdService and throw, and that exception is also wrapped by
            // the catch below.
            String reqPriceStr = initPriceReqStr(busiQrySkuPriceReqBO);

            // Wraps the JSON body with the supplier code under the BUSINESS_COMMODITY tag. The
            // detail and delivery calls use the same tag.
            String reqPriceEsbStr =ESBParamUtil.getEsbReqStr(reqPriceStr, hsn, "BUSINESS_COMMODITY");

            // 通过post请求调用服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_PRICE_URL")), HSNHttpHeader.getRequestHeaders("json"), reqPriceEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // 判断返回结果是否成功
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 is logged with the configured URL and treated as a
                // failure.
                logger.error("调用ESB商品价格查询接口失败[http_status=" + httpRetBean.getStatus() + "]"
                        + ", [http_url=" + prop.getProperty("ESB_QRY_SKU_PRICE_URL") + "]"
                );
                throw new BusinessException(null, "调用ESB商品价格查询接口失败");
            }
            if (isDebugEnabled) {
                logger.debug("查询商品价格服务响应报文：" + httpRetBean.getStr());
            }

            String returnString = httpRetBean.getStr();
            // 判断是否为空
            if (StringUtils.isEmpty(returnString)) {
                // An empty body is raised as a RuntimeException, which the catch below converts
                // like any other error.
                throw new RuntimeException("查询商品价格服务响应报文为空！");
            }

            // The parsed object is returned without inspection. Callers check its success flag
            // themselves.
            return JSONObject.parseObject(returnString);
        } catch (Exception e) {
            if (isDebugEnabled) {
                logger.debug("查询SKU价格信息业务服务出错" + e);
            }
            // The debug line above is the only place the original cause is recorded, and only when
            // debug was enabled at construction.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU价格信息业务服务出错-接口调用异常");
        }
    }

    /**
     * 调用查询商品的预计送达时间信息接口
     *
     * @param busiPromiseTipsRspBO
     * @param hsn
     */
    private void getPromiseTipsByESB(BusiPromiseTipsRspBO busiPromiseTipsRspBO,String reqStr,String hsn) {
        // Any exception here, including the one raised for success=false, is logged, written as
        // 8888 with "失败" plus its message, and then rethrown, so getPromiseTips always sees a
        // BusinessException on failure.
        try {
            //调用查询商品的预计送达时间
            JSONObject jsonObject = getPromiseTipsObjectByESB(busiPromiseTipsRspBO, reqStr, hsn);
            logger.error("查询商品的预计送达时间服务success:"+jsonObject.get("success"));
            //判断是否成功
            Boolean success = (Boolean) jsonObject.get("success");
            // A false success is raised with the ESB's resultMessage and ends in 8888 below, as
            // any exception does; result is left unset in that case.
            if (success) {
                //返回数据
                logger.error("查询商品的预计送达时间服务result:"+jsonObject.get("result"));
                // result is stored as JSON text and only when it is non-empty. A successful reply
                // without one still ends as 0000 with result left unset.
                if (jsonObject.get("result") != null && !"[]".equals(jsonObject.get("result")) && !"".equals(jsonObject.get("result"))) {
                    busiPromiseTipsRspBO.setResult(jsonObject.get("result").toString());
                }
            } else {
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", (String) jsonObject.get("resultMessage"));
            }
            // Reached only after a true success flag, since the other branch throws.
            busiPromiseTipsRspBO.setResultCode("0000");
            busiPromiseTipsRspBO.setResultMessage("成功");
        } catch (Exception e) {
            logger.error("查询商品的预计送达时间服务失败:"+e,e);
            busiPromiseTipsRspBO.setResultCode("8888");
            busiPromiseTipsRspBO.setResultMessage("失败"+e.getMessage());
            // The rethrown message embeds the caught exception's toString. getPromiseTips then
            // copies that message over the "失败" text set just above.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商品的预计送达时间业务服务出错-接口调用异常:"+e);
        }
    }

    /**
     * 调用查询京东sku详情信息接口
     *
     * @param busiQrySKURspBO
     * @param hsn
     */
    private void getJdSKUDetailsByESB(BusiQrySKURspBO busiQrySKURspBO,String reqStr,String hsn) {
        // Maps the supplier 1 detail reply. Any exception, including the raise for success=false,
        // ends in the catch below, which writes 8888 and rethrows a generic BusinessException.
        try {
            //调用查询详情信息
            JSONObject jsonObject = getSKUDetailsObjectByESB(busiQrySKURspBO, reqStr,hsn);

            // resultCode and resultMessage are read before the success test so they can be carried
            // by the exception raised when success is false. A missing resultMessage stays null.
            String infoRspCode = (String) jsonObject.get("resultCode");
            String infoRspMsg = null;
            if (jsonObject.containsKey("resultMessage")) {
                infoRspMsg = (String) jsonObject.get("resultMessage");
            }
            //判断是否成功
            Boolean success = (Boolean) jsonObject.get("success");
            // On success=false, the ESB's resultMessage is raised and ends in 8888 below, so the
            // caller skips the price query.
            if (success) {
                //返回数据
                JSONObject singleResult = (JSONObject) jsonObject.get("result");
                //商品skuId
                if(singleResult.get("sku")!=null) {
                    // Each field is copied only when the reply has a non-null value for it, so
                    // absent fields keep their defaults on the response.
                    busiQrySKURspBO.setSku(String.valueOf(singleResult.get("sku")));
                }
                //是否厂家直送
                if(singleResult.get("isFactoryShip")!=null) {
                    // Numeric fields go through their text form, so 1 and "1" both yield 1. Text
                    // that is not an integer throws NumberFormatException, and the catch turns it
                    // into 8888.
                    busiQrySKURspBO.setIsFactoryShip(Integer.valueOf(String.valueOf(singleResult.get("isFactoryShip"))));
                }
                //商品重量
                if(singleResult.get("weight")!=null) {
                    busiQrySKURspBO.setWeight(String.valueOf(singleResult.get("weight")));
                }
                //商品主图地址
                if(singleResult.get("imagePath")!=null) {
                    busiQrySKURspBO.setImagePath(String.valueOf(singleResult.get("imagePath")));
                }
                //商品状态
                if(singleResult.get("state")!=null) {
                    busiQrySKURspBO.setState(Integer.valueOf(String.valueOf(singleResult.get("state"))));
                }
                //品牌名称
                if(singleResult.get("brandName")!=null) {
                    busiQrySKURspBO.setBrandName(String.valueOf(singleResult.get("brandName")));
                }
                //品牌图片地址
                if(singleResult.get("brandPic")!=null) {
                    busiQrySKURspBO.setBrandPic(String.valueOf(singleResult.get("brandPic")));
                }
                //商品名称
                if(singleResult.get("name")!=null) {
                    busiQrySKURspBO.setName(String.valueOf(singleResult.get("name")));
                }
                //商品产地
                if(singleResult.get("productArea")!=null) {
                    busiQrySKURspBO.setProductArea(String.valueOf(singleResult.get("productArea")));
                }
                //商品产家
                if(singleResult.get("producers")!=null) {
                    busiQrySKURspBO.setProducers(String.valueOf(singleResult.get("producers")));
                }
                //商品upcId
                if(singleResult.get("upc")!=null) {
                    busiQrySKURspBO.setUpc(String.valueOf(singleResult.get("upc")));
                }
                //销售单位
                if(singleResult.get("saleUnit")!=null) {
                    busiQrySKURspBO.setSaleUnit(String.valueOf(singleResult.get("saleUnit")));
                }
                //商品结算单位
                if(singleResult.get("saleUnit")!=null) {
                    // For supplier 1 the settlement unit is filled from saleUnit, so it always
                    // equals the sale unit whenever one is present.
                    busiQrySKURspBO.setSettleUnit(String.valueOf(singleResult.get("saleUnit")));
                }
                //商品多级类目
                if (singleResult.get("category") != null) {
                    // The category array is converted element by element to strings, keeping the
                    // order the reply gives.
                    JSONArray jsonArray = (JSONArray)singleResult.get("category");
                    List<String> categorys = jsonArray.toJavaList(String.class);
                    busiQrySKURspBO.setCategories(categorys);
                }
                //最小起订量
                if(singleResult.get("moq")!=null) {
                    busiQrySKURspBO.setMoq(Integer.valueOf(String.valueOf(singleResult.get("moq"))));
                }
                //厂商编码
                if(singleResult.get("mfgSku")!=null) {
                    busiQrySKURspBO.setMfgSku(String.valueOf(singleResult.get("mfgSku")));
                }
                //配送时间
                if(singleResult.get("deliveryTime")!=null) {
                    busiQrySKURspBO.setDeliveryTime(String.valueOf(singleResult.get("deliveryTime")));
                }
                //商品介绍
                if(singleResult.get("introduction")!=null) {
                    busiQrySKURspBO.setIntroduction(String.valueOf(singleResult.get("introduction")));
                }
                //商品清单
                if(singleResult.get("wareQD")!=null) {
                    busiQrySKURspBO.setWareQD(String.valueOf(singleResult.get("wareQD")));
                }

                //商品详细参数
                //解析返回的html表格，按表头分组
                HashMap<String, Object> paramMap = new HashMap<>();
                // jdParam holds an HTML fragment of spec tables. It is parsed into paramMap as a
                // map from section heading text to a map of name/value pairs.
                if (singleResult.containsKey("jdParam") && singleResult.get("jdParam") != null) {
                    String html = String.valueOf(singleResult.get("jdParam"));
                    // parseBodyFragment wraps the fragment in a full document, so the tr rows are
                    // found even when the fragment has no html or body element.
                    Document doc = Jsoup.parseBodyFragment(html);
                    // Collects rows from every table in document order, treating them as one
                    // sequence of sections.
                    Elements trs = doc.select("table").select("tr");
                    HashMap<String, String> subParamMap = new HashMap<>();
                    String subParamHead = null;
                    // The loop walks rows in order. The current heading and its pair map carry
                    // over from row to row, so each pair row is attributed to the most recent
                    // heading row before it.
                    for (int i = 0; i < trs.size(); i++) {
                        // The first row with a th names the first section.
                        if (trs.get(i).select("th").size() != 0 && subParamHead == null) {
                            subParamHead = trs.get(i).select("th").get(0).text();
                        }

                        // Once a heading is known, the current pair map is stored under it by
                        // reference on each row. Pairs added to that map in later rows therefore
                        // still show up in paramMap. A heading row then starts a fresh map under
                        // its own text.
                        if (trs.get(i).select("th") != null && subParamHead != null || i == trs.size()) {
                            paramMap.put(subParamHead, subParamMap);

                            if(trs.get(i).select("th").size() != 0){
                                subParamHead = trs.get(i).select("th").get(0).text();
                                subParamMap = new HashMap<>();
                            }
                        }

                        // Only rows with exactly two td cells become a name/value pair. For
                        // example, a row with cells Color and Red adds Color=Red to the current
                        // section, and rows with one or three cells add nothing.
                        Elements tds = trs.get(i).select("td");
                        if (tds.size() == 2) {
                            subParamMap.put(tds.get(0).text(), tds.get(1).text());
                        }
                    }
                }
                //合并返回的全部字段
                paramMap.putAll(singleResult);
                // The reply's own fields are merged after the sections, so a reply key equal to a
                // section heading replaces that section in the attribute map.
                busiQrySKURspBO.setAttribute(paramMap);
                // Set before the price call runs, so it stays 0000 only if the price step also
                // completes without throwing.
                busiQrySKURspBO.setRespCode("0000");
                busiQrySKURspBO.setRespDesc("成功");
            } else {
                // Raised with the reply's own code and message, but the catch below replaces them
                // with the generic code, so only the debug log keeps them.
                throw new BusinessException(infoRspCode, infoRspMsg);
            }
        } catch (Exception e) {
            if (isDebugEnabled) {
                logger.debug("查询SKU详细信息业务服务出错" + e);
            }
            // These values are visible to qrySKUInfo only until its catch overwrites the
            // description with the exception's message.
            busiQrySKURspBO.setRespCode("8888");
            busiQrySKURspBO.setRespDesc("失败");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU详细信息业务服务出错-接口调用异常");
        }
    }

    /**
     * 调用查询非京东sku详情信息接口
     *
     * @param busiQrySKURspBO
     * @param hsn
     */
    private void getOthSupSKUDetailsByESB(BusiQrySKURspBO busiQrySKURspBO,String reqStr,String hsn) {
        // Maps a detail reply for any supplier other than 1. Unlike the supplier 1 mapping, it has
        // no factory-ship flag, takes the settlement unit by type and reads structured param
        // entries instead of HTML.
        try {
            //调用查询详情信息
            JSONObject jsonObject = getSKUDetailsObjectByESB(busiQrySKURspBO, reqStr,hsn);

            String infoRspCode = (String) jsonObject.get("resultCode");
            String infoRspMsg = null;
            if (jsonObject.containsKey("resultMessage")) {
                infoRspMsg = (String) jsonObject.get("resultMessage");
            }
            //判断是否成功
            Boolean success = (Boolean) jsonObject.get("success");
            // A false or missing-but-false flag goes to the else branch and raises with the
            // reply's code and message. The catch then turns that into the generic error.
            if (success) {
                //返回数据
                JSONObject singleResult = (JSONObject) jsonObject.get("result");
                //商品skuId
                if(singleResult.get("sku")!=null) {
                    busiQrySKURspBO.setSku(String.valueOf(singleResult.get("sku")));
                }
                //商品重量
                if(singleResult.get("weight")!=null) {
                    busiQrySKURspBO.setWeight(String.valueOf(singleResult.get("weight")));
                }
                //商品主图地址
                if(singleResult.get("imagePath")!=null) {
                    busiQrySKURspBO.setImagePath(String.valueOf(singleResult.get("imagePath")));
                }
                //商品状态
                if(singleResult.get("state")!=null) {
                    busiQrySKURspBO.setState(Integer.valueOf(String.valueOf(singleResult.get("state"))));
                }
                //品牌名称
                if(singleResult.get("brandName")!=null) {
                    busiQrySKURspBO.setBrandName(String.valueOf(singleResult.get("brandName")));
                }
                //品牌图片地址
                if(singleResult.get("brandPic")!=null) {
                    busiQrySKURspBO.setBrandPic(String.valueOf(singleResult.get("brandPic")));
                }
                //商品名称
                if(singleResult.get("name")!=null) {
                    busiQrySKURspBO.setName(String.valueOf(singleResult.get("name")));
                }
                //商品产地
                if(singleResult.get("productArea")!=null) {
                    busiQrySKURspBO.setProductArea(String.valueOf(singleResult.get("productArea")));
                }
                //商品upcId
                if(singleResult.get("upc")!=null) {
                    busiQrySKURspBO.setUpc(String.valueOf(singleResult.get("upc")));
                }
                //销售单位
                if(singleResult.get("saleUnit")!=null) {
                    busiQrySKURspBO.setSaleUnit(String.valueOf(singleResult.get("saleUnit")));
                }
                //商品结算单位：type为1时取saleUnit，否则取settleUnit
                if("1".equals(String.valueOf(singleResult.get("type")))) {
                    // String.valueOf turns a missing type into the text null, so only a type of 1
                    // (number or text) uses saleUnit. Every other value, absence included, uses
                    // settleUnit.
                    if(singleResult.get("saleUnit")!=null) {
                        busiQrySKURspBO.setSettleUnit(String.valueOf(singleResult.get("saleUnit")));
                    }
                }
                else{
                    if(singleResult.get("settleUnit")!=null) {
                        busiQrySKURspBO.setSettleUnit(String.valueOf(singleResult.get("settleUnit")));
                    }
                }
                //商品产家
                if(singleResult.get("producers")!=null) {
                    busiQrySKURspBO.setProducers(String.valueOf(singleResult.get("producers")));
                }
                //商品多级类目
                if (singleResult.get("category") != null) {
                    JSONArray jsonArray = (JSONArray)singleResult.get("category");
                    List<String> categorys = jsonArray.toJavaList(String.class);
                    busiQrySKURspBO.setCategories(categorys);
                }
                //最小起订量
                if(singleResult.get("moq")!=null) {
                    busiQrySKURspBO.setMoq(Integer.valueOf(String.valueOf(singleResult.get("moq"))));
                }
                //厂商编码
                if(singleResult.get("mfgSku")!=null) {
                    busiQrySKURspBO.setMfgSku(String.valueOf(singleResult.get("mfgSku")));
                }
                //配送时间
                if(singleResult.get("deliveryTime")!=null) {
                    busiQrySKURspBO.setDeliveryTime(String.valueOf(singleResult.get("deliveryTime")));
                }
                //商品介绍
                if(singleResult.get("introduction")!=null) {
                    busiQrySKURspBO.setIntroduction(String.valueOf(singleResult.get("introduction")));
                }
                //商品清单
                if(singleResult.get("wareQD")!=null) {
                    busiQrySKURspBO.setWareQD(String.valueOf(singleResult.get("wareQD")));
                }

                //商品详细参数（供应商）
                if(singleResult.get("param")!=null) {
                    // Each element of param is cast to JSONObject, and an element of another kind
                    // throws ClassCastException, which ends as 8888. Each attribute is copied only
                    // when its string form is non-null.
                    JSONArray jarr= (JSONArray) singleResult.get("param");
                    int index=0;
                    // Sized to the reply array and filled in the same order, so entry i of the
                    // response is element i of param.
                    ParamEntity param [] =new ParamEntity[jarr.size()];
                    for(Object obj : jarr){
                        JSONObject o= (JSONObject) obj;
                        ParamEntity supParam = new ParamEntity();
                        //属性code
                        if(o.getString("attrCode")!=null) {
                            supParam.setAttrCode(o.getString("attrCode"));
                        }
                        //属性组code
                        if(o.getString("attrGroupCode")!=null) {
                            supParam.setAttrGroupCode(o.getString("attrGroupCode"));
                        }
                        //属性组名称
                        if(o.getString("attrGroupName")!=null) {
                            supParam.setAttrGroupName(o.getString("attrGroupName"));
                        }
                        //属性组排序号
                        if(o.getString("attrGroupSeq")!=null) {
                            supParam.setAttrGroupSeq(o.getString("attrGroupSeq"));
                        }
                        //属性名称
                        if(o.getString("attrName")!=null) {
                            supParam.setAttrName(o.getString("attrName"));
                        }
                        //排序号
                        if(o.getString("attrSeq")!=null) {
                            supParam.setAttrSeq(o.getString("attrSeq"));
                        }
                        //属性值
                        if(o.getString("attrValue")!=null) {
                            supParam.setAttrValue(o.getString("attrValue"));
                        }
                        // index advances once per element, so the array has no gaps when the loop
                        // ends.
                        param[index]=supParam;
                        index++;
                    }
                    busiQrySKURspBO.setParam(param);
                }
                // Here the attribute map is a plain copy of the reply fields, with no HTML
                // sections.
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.putAll(singleResult);
                busiQrySKURspBO.setAttribute(paramMap);
                busiQrySKURspBO.setRespCode("0000");
                busiQrySKURspBO.setRespDesc("成功");
            } else {
                throw new BusinessException(infoRspCode, infoRspMsg);
            }
        } catch (Exception e) {
            if (isDebugEnabled) {
                logger.debug("查询SKU详细信息业务服务出错" + e);
            }
            // As in the supplier 1 mapping, these are set before the generic exception that
            // qrySKUInfo turns into its final 8888 message.
            busiQrySKURspBO.setRespCode("8888");
            busiQrySKURspBO.setRespDesc("失败");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU详细信息业务服务出错-接口调用异常");
        }
    }

    /**
     * 调用查询商品的预计送达时间接口
     *
     * @param reqStr
     * @param hsn
     * @return
     */
    private JSONObject getPromiseTipsObjectByESB(BusiPromiseTipsRspBO busiPromiseTipsRspBO, String reqStr, String hsn) {
        // Posts the prepared body to ESB_QRY_SKU_PROMISE_TIPS and returns the parsed reply. Unlike
        // the detail and price helpers, it logs each failure at error level with its stack trace
        // before rethrowing.
        try {
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");

            // 通过post请求调用服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_PROMISE_TIPS")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // 判断返回结果是否成功
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 fails the call, and the configured URL is logged with
                // the status.
                logger.error("获取商品业务服务调用京东查询商品的预计送达时间信息接口失败[http_status=" + httpRetBean.getStatus() + "]"
                        + ", [http_url=" + prop.getProperty("ESB_QRY_SKU_PROMISE_TIPS") + "]"
                );
                throw new BusinessException(null, "获取商品业务服务调用京东查询商品的预计送达时间信息接口失败");
            }
            if (isDebugEnabled) {
                logger.debug("获取商品业务服务调用京东查询商品的预计送达时间信息服务响应报文：" + httpRetBean.getStr());
            }

            String returnString = httpRetBean.getStr();
            // 判断是否为空
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("获取商品业务服务调用京东查询商品的预计送达时间信息服务响应报文为空！");
            }

            // The reply is returned unchecked. getPromiseTipsByESB reads its success flag.
            return JSONObject.parseObject(returnString);
        } catch (Exception e) {
            // The fixed message rethrown below is what getPromiseTipsByESB receives as its cause.
            logger.error("查询商品的预计送达时间业务服务 getPromiseTipsObjectByESB 出错"+e,e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询商品的预计送达时间业务服务 getPromiseTipsObjectByESB 出错-接口调用异常");
        }
    }


    /**
     * 调用查询商品详情信息接口
     *
     * @param busiQrySKURspBO
     * @param reqStr
     * @param hsn
     * @return
     */
    private JSONObject getSKUDetailsObjectByESB(BusiQrySKURspBO busiQrySKURspBO, String reqStr, String hsn) {
        // Shared by both detail mappings. It posts to ESB_QRY_SKU_DETAIL_URL, and every failure is
        // rethrown as the same generic BusinessException.
        try {
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");

            // 通过post请求调用服务
            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_DETAIL_URL")),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // 判断返回结果是否成功
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                logger.error("获取商品业务服务调用京东查询商品详情信息接口失败[http_status=" + httpRetBean.getStatus() + "]"
                        + ", [http_url=" + prop.getProperty("ESB_QRY_SKU_DETAIL_URL") + "]"
                );
                throw new BusinessException(null, "获取商品业务服务调用京东查询商品详情信息接口失败");
            }
            if (isDebugEnabled) {
                logger.debug("查询详情业务服务调用京东查询商品详情信息服务响应报文：" + httpRetBean.getStr());
            }

            String returnString = httpRetBean.getStr();
            // 判断是否为空
            if (StringUtils.isEmpty(returnString)) {
                throw new RuntimeException("查询详情业务服务调用京东查询商品详情信息服务响应报文为空！");
            }

            return JSONObject.parseObject(returnString);
        } catch (Exception e) {
            if (isDebugEnabled) {
                logger.debug("查询SKU详细信息业务服务出错" + e);
            }
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU详细信息业务服务出错-接口调用异常");
        }
    }

    /**
     * 封装查询商品详情信息接口请求报文
     *
     * @param busiQrySKUReqBO
     * @return
     */
    private String initReqStr(BusiQrySKUReqBO busiQrySKUReqBO) {
        // 封装esb请求参数
        if(null!=busiQrySKUReqBO.getIsExtSkuId()&&busiQrySKUReqBO.getIsExtSkuId()) {
            // With an external id the request is built directly. For example, extSkuId 100012,
            // priceFloatRate 1.5 and isShow false give
            // {"sku":"100012","priceFloatRate":1.5,"isShow":false}. sku is always sent as a quoted
            // string, while a numeric rate stays a bare number.
            StringBuffer sb = new StringBuffer();
            sb.append("{")
                    .append("\"sku\":")
                    .append(JSON.toJSONString(String.valueOf(busiQrySKUReqBO.getExtSkuId())))
                    .append(",")
                    .append("\"priceFloatRate\":")
                    .append(toJsonValue(busiQrySKUReqBO.getPriceFloatRate()))
                    .append(",")
                    .append("\"isShow\":")
                    .append(toJsonValue(busiQrySKUReqBO.getIsShow()))
                    .append("}");
            return sb.toString();
        }

        //根据skuId查询外部电商skuId
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        // An internal skuId is resolved through QryExtSkuIdService for this supplier, one id per
        // request.
        busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUReqBO.getSupplierId());
        List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
        busiQryExtSkuIdReqSkuIds.add(busiQrySKUReqBO.getSkuId());
        busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
        // The lookup must answer 0000 with a non-empty result, and otherwise a BusinessException
        // is thrown. Because this runs inside qrySKUInfo's try, that exception ends as 8888 with
        // its message.
        if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
            if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
                busiQryExtSkuIdRspBO.setRespCode("8888");
                throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
            }
        } else {
            busiQryExtSkuIdRspBO.setRespCode("8888");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU价格信息业务服务调用获取外部电商skuId业务服务" + busiQryExtSkuIdRspBO.getRespDesc());
        }

        // 封装esb请求参数
        StringBuffer sb = new StringBuffer();
        // Only the first lookup result is used. Its external id is converted to a quoted string
        // exactly as in the external-id branch, so both branches send the same shape.
        sb.append("{")
                .append("\"sku\":")
                .append(JSON.toJSONString(busiQryExtSkuIdRspBO.getResult().get(0).getExtSkuId().toString()))
                .append(",")
                .append("\"priceFloatRate\":")
                .append(toJsonValue(busiQrySKUReqBO.getPriceFloatRate()))
                .append(",")
                .append("\"isShow\":")
                .append(toJsonValue(busiQrySKUReqBO.getIsShow()))
                .append("}");
        return sb.toString();
    }

    /**
     * 封装查询sku价格信息接口请求报文
     *
     * @param busiQrySkuPriceReqBO
     * @return
     */
    private String initPriceReqStr(BusiQrySkuPriceReqBO busiQrySkuPriceReqBO) {
        // 封装esb请求参数
        if(null!=busiQrySkuPriceReqBO.getIsExtSku()&&busiQrySkuPriceReqBO.getIsExtSku()) {
            // Each external id is quoted and escaped on its own before being placed in the list.
            List<String> extSkuIds = new ArrayList<>();
            for (String extSkuId : busiQrySkuPriceReqBO.getExtSkuIds()) {
                extSkuIds.add(JSON.toJSONString(String.valueOf(extSkuId)));
            }
            StringBuffer sb = new StringBuffer();
            // Appending the List uses its toString, which joins the quoted items with a comma and
            // space inside brackets. Ids 11 and 22 give {"sku":["11", "22"]}, which is valid JSON.
            sb.append("{")
                    .append("\"sku\":")
                    .append(extSkuIds)
                    .append("}");
            return sb.toString();
        }

        //根据skuId查询外部电商skuId
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        // The internal ids are copied into a new list for the lookup, so the lookup request does
        // not share the caller's list.
        busiQryExtSkuIdReqBO.setSupplierId(busiQrySkuPriceReqBO.getSupplierId());
        List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
        for (Long inSkuId : busiQrySkuPriceReqBO.getSkuIds()) {
            busiQryExtSkuIdReqSkuIds.add(inSkuId);
        }
        busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
        // Same success and non-empty rules as in initReqStr. Here a failed lookup is rethrown with
        // the lookup's own description appended.
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
        if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
            if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
                busiQryExtSkuIdRspBO.setRespCode("8888");
                throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
            }
        } else {
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU价格信息业务服务调用获取外部电商skuId业务服务" + busiQryExtSkuIdRspBO.getRespDesc());
        }

        // 封装esb请求参数
        List<String> extSkuIds = new ArrayList<>();
        // Unlike initReqStr, every returned external id is sent, in the order the lookup returns
        // them.
        for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
            extSkuIds.add(JSON.toJSONString(String.valueOf(busiQryExtSkuIdRsp.getExtSkuId())));
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{")
                .append("\"sku\":")
                .append(extSkuIds)
                .append("}");
        return sb.toString();
    }
}
