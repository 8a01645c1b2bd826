/*
 * Looks up the gifts bundled with a product and returns them with their display names. qrySKUGift
 * turns the internal SKU id into an external one through qryExtSkuIdService, wraps a JSON request
 * with ESBParamUtil and posts it to the URL held in the ESB_QRY_SKU_GIFT_URL property. It then
 * parses the reply into a BusiQrySKUGiftRspBO and makes one detail call per gift to fill in the
 * gift's name. The Properties object must be set before any call, since it supplies both URLs and
 * a per-supplier value keyed "SUPPLIER_ID_<supplierId>". qrySKUGift turns every failure into a
 * response code instead of throwing it.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUFromInterService;
import com.elreno.electricitysupplier.busi.QrySKUGiftFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUGiftRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKURspBO;
import com.elreno.electricitysupplier.busi.vo.GiftRspVO;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 获取赠品业务服务实现
 *
 */
public class QrySKUGiftFromInterServiceImpl implements QrySKUGiftFromInterService {
    private static final Logger logger = LoggerFactory.getLogger(QrySKUGiftFromInterServiceImpl.class);
    /**
     * Read once when the instance is built, so a later change to the logger level does not switch
     * the debug logging here on or off.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * When the ESB reply's resultCode equals this value, resolveRspMsg reports "no gifts" before
     * it looks at the success flag or the result.
     */
    public static final String ESB_GIFT_RESULT_CODE = "0010";
    //属性资源
    private Properties prop;

    /**
     * Used only by the gift overload of initReqStr to map the internal SKU id to the external one
     * sent in the request.
     */
    private QryExtSkuIdService qryExtSkuIdService;

    /**
     * Holds the URLs and the per-supplier values for both ESB calls; both methods read it without
     * a null check, so it must be set first.
     */
    public void setProp(Properties prop) {
        this.prop = prop;
    }

    @Autowired
    private QrySKUFromInterService qrySKUFromInterService;

    public QrySKUFromInterService getQrySKUFromInterService() {
        return qrySKUFromInterService;
    }

    public void setQrySKUFromInterService(QrySKUFromInterService qrySKUFromInterService) {
        this.qrySKUFromInterService = qrySKUFromInterService;
    }

    public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
        this.qryExtSkuIdService = qryExtSkuIdService;
    }

    /**
     * 获取赠品业务服务
     *
     * @param busiQrySKUGiftReqBO
     * @return
     */
    @Override
    public BusiQrySKUGiftRspBO qrySKUGift(BusiQrySKUGiftReqBO busiQrySKUGiftReqBO) {
        if (isDebugEnabled) {
            logger.debug("获取赠品业务服务入参：" + busiQrySKUGiftReqBO.toString());
        }
        BusiQrySKUGiftRspBO busiQrySKUGiftRspBO = new BusiQrySKUGiftRspBO();
        try {
            // Building the request already makes a service call, and it may throw a
            // BusinessException that the catch below turns into a response code.
            String reqStr = initReqStr(busiQrySKUGiftReqBO);
            //调用ESB接口
            String hsn = prop.getProperty("SUPPLIER_ID_" + busiQrySKUGiftReqBO.getSupplierId());
            // The supplier-specific value comes from the property SUPPLIER_ID_<supplierId>; for
            // supplier 1 the key is SUPPLIER_ID_1.
            String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");

            HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_GIFT_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
            // Any HTTP status other than 200 ends the call here with code 8888, and the body is
            // not read.
            if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                logger.error("调用能力平台查询赠品信息失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_QRY_SKU_GIFT_URL") + "]");
                busiQrySKUGiftRspBO.setRespCode("8888");
                busiQrySKUGiftRspBO.setRespDesc("调用能力平台查询赠品信息失败");
                return busiQrySKUGiftRspBO;
            }
            String returnString = httpRetBean.getStr();

            if (isDebugEnabled) {
                logger.debug("获取赠品业务服务调用能力平台查询赠品信息响应报文：" + returnString);
            }
            // An empty body is treated like a transport failure, with code 8888 and its own
            // description.
            if (StringUtils.isEmpty(returnString)) {
                //调用能力平台查询赠品信息失败
                busiQrySKUGiftRspBO.setRespCode("8888");
                busiQrySKUGiftRspBO.setRespDesc("调用能力平台查询赠品信息响应报文为空");
                return busiQrySKUGiftRspBO;
            }
            //解析响应报文
            busiQrySKUGiftRspBO = resolveRspMsg(busiQrySKUGiftReqBO, returnString);
            //获取赠品详情
            List<GiftRspVO> giftList = busiQrySKUGiftRspBO.getGifts();
            // Gifts are enriched one at a time; if any detail lookup throws, the remaining gifts
            // are skipped and control jumps to the catch block.
            if (giftList != null && giftList.size() > 0) {
                for (GiftRspVO giftRspVO : giftList) {
                    BusiQrySKURspBO busiQrySKURspBO = qrySKUInfo(busiQrySKUGiftReqBO, giftRspVO);
                    if (busiQrySKURspBO != null) {
                        // Only the name is taken from the detail reply; the other detail fields
                        // are dropped.
                        giftRspVO.setSkuName(busiQrySKURspBO.getName());
                    }
                }
            }
            return busiQrySKUGiftRspBO;
        } catch (Exception e) {
            logger.error("获取赠品业务服务失败:" + e);
            // The mapping is as follows: a BusinessException with an empty msgCode becomes
            // RSP_CODE_BUSI_SERVICE_ERROR; a msgCode of "0000" returns "0000" with the bare
            // message; any other code returns that code with a prefixed message. For example, an
            // unknown product yields RSP_CODE_THREE_DATA_NULL with "获取赠品业务服务:商品在库中不存在".
            String resultCode = "";
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }

                if (resultCode.equals("0000")) {
                    busiQrySKUGiftRspBO.setRespCode("0000");
                    busiQrySKUGiftRspBO.setRespDesc(e.getMessage());
                    return busiQrySKUGiftRspBO;
                } else {
                    busiQrySKUGiftRspBO.setRespCode(resultCode);
                    busiQrySKUGiftRspBO.setRespDesc("获取赠品业务服务:" + e.getMessage());
                    return busiQrySKUGiftRspBO;
                }
            }
            // Exceptions that are not BusinessException, such as a URI syntax or IO error, all
            // fall through to this generic code.
            busiQrySKUGiftRspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
            busiQrySKUGiftRspBO.setRespDesc("获取赠品业务服务失败");
            return busiQrySKUGiftRspBO;

        }
    }

    /**
     * 查询sku详情
     *
     * @param busiQrySKUGiftReqBO
     * @param giftRspVO
     * @return
     */
    private BusiQrySKURspBO qrySKUInfo(BusiQrySKUGiftReqBO busiQrySKUGiftReqBO, GiftRspVO giftRspVO) {
        // The response object is created up front, so a supplier other than 1 gets an empty object
        // back with no request made.
        BusiQrySKUReqBO busiQrySKUReqBO = new BusiQrySKUReqBO();
        BusiQrySKURspBO busiQrySKURspBO = new BusiQrySKURspBO();

        busiQrySKUReqBO.setSkuId(giftRspVO.getSkuId());
        // The gift's SKU id is already an external id, which is why it is flagged as one and not
        // converted again.
        busiQrySKUReqBO.setIsExtSkuId(true);
        busiQrySKUReqBO.setSupplierId(busiQrySKUGiftReqBO.getSupplierId());
        busiQrySKUReqBO.setIsShow(false);
        String reqStr = initReqStr(busiQrySKUReqBO);
        //调用ESB接口
        String hsn = prop.getProperty("SUPPLIER_ID_" + busiQrySKUReqBO.getSupplierId());
        // Only supplier id 1 gets a detail request; for every other supplier the caller copies the
        // name from an object that was never filled.
        if (1 == busiQrySKUReqBO.getSupplierId()) {
            try {
                String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");
                HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_DETAIL_URL")), HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);

                // The BusinessException thrown here is caught by the handler at the end of this
                // try, so callers only ever see that handler's generic exception.
                if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
                    logger.error("获取商品业务服务调用京东查询商品详情信息接口失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_QRY_SKU_DETAIL_URL") + "]");
                    throw new BusinessException(null, "调用京东查询商品详情信息接口失败");
                }
                if (isDebugEnabled) {
                    logger.debug("查询详情业务服务调用京东查询商品详情信息服务响应报文：" + httpRetBean.getStr());
                }
                String returnString = httpRetBean.getStr();
                if (StringUtils.isEmpty(returnString)) {
                    throw new RuntimeException("查询详情业务服务调用京东查询商品详情信息服务响应报文为空！");
                }
                JSONObject jsonObject = JSONObject.parseObject(returnString);
                // If success is false, no fields are copied and the empty response object is
                // returned as if the call had worked.
                if ((Boolean) jsonObject.get("success")) {
                    // 查询业务成功
                    JSONObject singleResult = (JSONObject) jsonObject.get("result");
                    if (singleResult.get("sku") != null) {
                        busiQrySKURspBO.setSku(String.valueOf(singleResult.get("sku")));
                    }
                    if (singleResult.get("weight") != null) {
                        busiQrySKURspBO.setWeight(String.valueOf(singleResult.get("weight")));
                    }
                    if (singleResult.get("imagePath") != null) {
                        busiQrySKURspBO.setImagePath(String.valueOf(singleResult.get("imagePath")));
                    }
                    if (singleResult.get("state") != null) {
                        // The state value goes through String.valueOf and Integer.valueOf; a
                        // non-numeric state raises NumberFormatException, which the catch below
                        // turns into a BusinessException.
                        busiQrySKURspBO.setState(Integer.valueOf(String.valueOf(singleResult.get("state"))));
                    }
                    if (singleResult.get("brandName") != null) {
                        busiQrySKURspBO.setBrandName(String.valueOf(singleResult.get("brandName")));
                    }
                    if (singleResult.get("brandPic") != null) {
                        busiQrySKURspBO.setBrandPic(String.valueOf(singleResult.get("brandPic")));
                    }
                    if (singleResult.get("name") != null) {
                        busiQrySKURspBO.setName(String.valueOf(singleResult.get("name")));
                    }
                    if (singleResult.get("productArea") != null) {
                        busiQrySKURspBO.setProductArea(String.valueOf(singleResult.get("productArea")));
                    }
                    if (singleResult.get("upc") != null) {
                        busiQrySKURspBO.setUpc(String.valueOf(singleResult.get("upc")));
                    }
                    if (singleResult.get("saleUnit") != null) {
                        busiQrySKURspBO.setSaleUnit(String.valueOf(singleResult.get("saleUnit")));
                    }
                    if (singleResult.get("category") != null) {
                        // The category text is split on commas, so "670,671,672" becomes the list
                        // ["670","671","672"]; Arrays.asList gives a fixed-size list backed by
                        // that array.
                        String[] categoryArr = singleResult.get("category").toString().split(",");
                        List<String> categories = Arrays.asList(categoryArr);
                        busiQrySKURspBO.setCategories(categories);
                    }
                    if (singleResult.get("moq") != null) {
                        // As with state, a moq that is not an integer ends the whole lookup
                        // through the catch below.
                        busiQrySKURspBO.setMoq(Integer.valueOf(String.valueOf(singleResult.get("moq"))));
                    }
                    if (singleResult.get("mfgSku") != null) {
                        busiQrySKURspBO.setMfgSku(String.valueOf(singleResult.get("mfgSku")));
                    }
                    if (singleResult.get("deliveryTime") != null) {
                        busiQrySKURspBO.setDeliveryTime(String.valueOf(singleResult.get("deliveryTime")));
                    }
                    if (singleResult.get("introduction") != null) {
                        busiQrySKURspBO.setIntroduction(String.valueOf(singleResult.get("introduction")));
                    }
                    if (singleResult.get("wareQD") != null) {
                        busiQrySKURspBO.setWareQD(String.valueOf(singleResult.get("wareQD")));
                    }
                }
            } catch (Exception e) {
                if (isDebugEnabled) {
                    logger.debug("查询SKU详细信息业务服务出错" + e);
                }
                // Every failure inside the try is rethrown as this single code, which qrySKUGift
                // then copies into its response.
                throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询SKU详细信息业务服务出错-接口调用异常");
            }
        }

        return busiQrySKURspBO;
    }

    /**
     * Builds the detail request by hand. The SKU is quoted, while priceFloatRate and isShow are
     * appended as raw values. With skuId 5 and isShow false the text is
     * {"sku":"5","priceFloatRate":<value of getPriceFloatRate>,"isShow":false}.
     */
    private String initReqStr(BusiQrySKUReqBO busiQrySKUReqBO) {
        StringBuffer sb = new StringBuffer();
        sb.append("{")
                .append("\"sku\":").append("\"" + busiQrySKUReqBO.getSkuId() + "\"")
                .append(",")
                .append("\"priceFloatRate\":").append(busiQrySKUReqBO.getPriceFloatRate()).append(",")
                .append("\"isShow\":").append(busiQrySKUReqBO.getIsShow())
                .append("}");
        return sb.toString();
    }

    private String initReqStr(BusiQrySKUGiftReqBO busiQrySKUGiftReqBO) {
        // sku转外部电商sku
        BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
        busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUGiftReqBO.getSupplierId());
        List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
        busiQryExtSkuIdReqSkuIds.add(busiQrySKUGiftReqBO.getSkuId());
        busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
        // Only one id is requested, so only the first entry of the result is used further down.
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
        // A "0000" reply with an empty result means the product is unknown; any other reply code
        // means the lookup service failed. Each case throws its own BusinessException code.
        if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
            if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
                throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
            }
        } else {
            if (isDebugEnabled) {
                logger.debug("批量查询区域购买限制业务服务调用获取外部电商skuId业务服务失败:" + busiQryExtSkuIdRspBO.getRespDesc());
            }
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
        }

        // The location fields are appended unquoted, so a province of 1 and a city of 72 appear as
        // "province":1,"city":72.
        StringBuffer sb = new StringBuffer();
        //请求调用能力平台查询赠品接口--》由返回的SKU去调用商品业务获取SKU详情--》合并返回
        sb.append("{")
                .append("\"skuId\":").append('"' + busiQryExtSkuIdRspBO.getResult().get(0).getExtSkuId() + '"')
                .append(",")
                .append("\"province\":").append(busiQrySKUGiftReqBO.getProvince()).append(",")
                .append("\"city\":").append(busiQrySKUGiftReqBO.getCity()).append(",")
                .append("\"county\":").append(busiQrySKUGiftReqBO.getCounty()).append(",")
                .append("\"town\":").append(busiQrySKUGiftReqBO.getTown())
                .append("}");
        return sb.toString();
    }

    /**
     * 解析响应报文
     *
     * @param rspStr
     * @return
     */
    private BusiQrySKUGiftRspBO resolveRspMsg(BusiQrySKUGiftReqBO busiQrySKUGiftReqBO, String rspStr) {
        // The reply must be a JSON object. A parse error here is not caught locally, so it reaches
        // qrySKUGift's generic error branch.
        JSONObject jsonObject = JSONObject.parseObject(rspStr);
        BusiQrySKUGiftRspBO busiQrySKUGiftRspBO = new BusiQrySKUGiftRspBO();

        if (ESB_GIFT_RESULT_CODE.equals(jsonObject.get("resultCode"))) {
            busiQrySKUGiftRspBO.setRespCode("0000");
            busiQrySKUGiftRspBO.setRespDesc("该商品无赠品信息");
            return busiQrySKUGiftRspBO;
        }
        // The result is serialized back to text so that an absent result can be detected by
        // comparing with the string "null".
        String resultStr = JSONObject.toJSONString(jsonObject.get("result"));
        if ((Boolean) jsonObject.get("success")) {
            //查询赠品业务成功
            if (StringUtils.isEmpty(resultStr) || "null".equals(resultStr)) {
                busiQrySKUGiftRspBO.setRespCode("0000");
                busiQrySKUGiftRspBO.setRespDesc("该商品无赠品信息");
                return busiQrySKUGiftRspBO;
            }
            try {
                // The result object is bound straight onto the response class, so its keys must
                // match that class's properties, including the gift list. The codes are set only
                // after binding, so any codes in the result are overwritten.
                busiQrySKUGiftRspBO = JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")), BusiQrySKUGiftRspBO.class);
                busiQrySKUGiftRspBO.setRespCode("0000");
                busiQrySKUGiftRspBO.setRespDesc("成功");
                return busiQrySKUGiftRspBO;
            } catch (Exception e) {
                logger.error("获取赠品业务服务解析响应数据失败" + e);
                // Binding failures are reported with code 8888, which keeps them apart from the
                // "no gifts" outcome.
                busiQrySKUGiftRspBO.setRespCode("8888");
                busiQrySKUGiftRspBO.setRespDesc("解析响应数据失败");
                return busiQrySKUGiftRspBO;
            }
        } else {
            //查询业务失败
            logger.error("获取赠品业务服务调用能力平台查询赠品信息失败:" + jsonObject.get("resultMessage"));
            // A reply with success false is logged but reported to callers as "0000" with "no
            // gifts", just like an empty result.
            busiQrySKUGiftRspBO.setRespCode("0000");
            busiQrySKUGiftRspBO.setRespDesc("该商品无赠品信息");
            return busiQrySKUGiftRspBO;
        }
    }
}
