/*
 * Fetches stock levels for a batch of SKUs from an external platform over HTTP and turns the reply
 * into a response object. qrySKUStock first calls initReqStr, which maps each internal SKU id to
 * an external one through qryExtSkuIdService, builds a JSON body of area and skuNums, and collects
 * the ids that have no mapping. It then wraps the body in an ESB envelope using a per-supplier
 * value from prop, posts it, and passes the reply text and the unmapped ids to resolveRspMsg. Both
 * setters must run before qrySKUStock, because prop and qryExtSkuIdService are used without null
 * checks.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUStockFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUStockRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUStockRspVO;
import com.elreno.electricitysupplier.busi.vo.QrySKUStockSkuNumReqVO;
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

public class QrySKUStockFromInterServiceImpl implements QrySKUStockFromInterService {
	private static final Logger logger = LoggerFactory.getLogger(QrySKUStockFromInterServiceImpl.class);

	/**
	 * Read once when the instance is built, so later log-level changes do not switch these debug
	 * messages on or off.
	 */
	private final boolean isDebugEnabled=logger.isDebugEnabled();
	
	/**
	 * Supplies the keys SUPPLIER_ID_<supplierId>, which gives the HSN, and ESB_QRY_SKU_STOCK_URL,
	 * which gives the endpoint.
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
	 * Errors raised inside the try are reported through the returned object, not thrown. respCode
	 * is "0000" on success, "8888" for an empty reply or a caught exception, and null for a
	 * non-200 status or a platform-side failure.
	 */
	public BusiQrySKUStockRspBO qrySKUStock(BusiQrySKUStockReqBO busiQrySKUStockReqBO) {
		if(isDebugEnabled){
			logger.debug("查询商品库存服务入参："+ busiQrySKUStockReqBO.toString());
		}
		
		BusiQrySKUStockRspBO busiQrySKUStockRspBO = new BusiQrySKUStockRspBO();
	
		try{
			//组装请求报文
			List<Long> notExistSkuIds = new ArrayList<>();
			// notExistSkuIds is filled by initReqStr as a side effect and must be passed on to
			// resolveRspMsg.
			String reqStr = initReqStr(busiQrySKUStockReqBO,notExistSkuIds);
			
			//按供应商ID从配置中取HSN，生成ESB报文
			String hsn = prop.getProperty("SUPPLIER_ID_"+busiQrySKUStockReqBO.getSupplierId());
			String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr , hsn , "BUSINESS_COMMODITY");
			
			// The ESB string is sent as UTF-8 bytes with JSON request headers.
			HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_STOCK_URL")), HSNHttpHeader.getRequestHeaders("json"),reqEsbStr.getBytes("UTF-8"), "UTF-8",false);
			if(httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
				logger.error("调用能力平台批量获取库存接口下发系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url=" + prop.getProperty("ESB_QRY_SKU_STOCK_URL") + "]");
				// A null code here sets transport failures apart from the "8888" cases below.
				busiQrySKUStockRspBO.setRespCode(null);
				busiQrySKUStockRspBO.setRespDesc("调用能力平台批量获取库存接口失败");
				return busiQrySKUStockRspBO;
			}
			String returnString = httpRetBean.getStr();
	
			if(isDebugEnabled){
				logger.debug("查询商品库存服务调用能力平台批量获取库存接口下发系统响应报文："+returnString );
			}
			
			if (StringUtils.isEmpty(returnString)) {
				busiQrySKUStockRspBO.setRespCode("8888");
				busiQrySKUStockRspBO.setRespDesc("调用能力平台批量获取库存接口响应报文为空");
				return 	busiQrySKUStockRspBO;	
			}
			
			
			busiQrySKUStockRspBO  = resolveRspMsg(returnString,notExistSkuIds);
			
			return busiQrySKUStockRspBO;
		}catch (Exception e){
			logger.error("查询商品库存服务失败"+e);
			String resultCode="";
			if (e instanceof BusinessException) {
				if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
					resultCode="RSP_CODE_BUSI_SERVICE_ERROR";
				} else {
					resultCode=((BusinessException) e).getMsgCode();
				}
				// Both exception branches return "8888". Only the description differs: a
				// BusinessException, such as a failed id mapping or an all-unmapped batch, adds
				// its own message.
				busiQrySKUStockRspBO.setRespCode("8888");
				busiQrySKUStockRspBO.setRespDesc("查询商品库存服务:"+e.getMessage());
				return busiQrySKUStockRspBO;
			} else {
				busiQrySKUStockRspBO.setRespCode("8888");
				busiQrySKUStockRspBO.setRespDesc("查询商品库存服务失败");
				return busiQrySKUStockRspBO;
			}
		}
		
	}
	
	/**
	 * 组装请求报文
	 * @param busiQrySKUStockReqBO
	 * @return
	 */
	private String initReqStr(BusiQrySKUStockReqBO busiQrySKUStockReqBO,List<Long> notExistSkuIds){
		// One request object is reused for every SKU. Its skuIds list is replaced each time, so
		// each lookup asks for exactly one id.
		BusiQryExtSkuIdReqBO  busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
		busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUStockReqBO.getSupplierId());
		
		List<QrySKUStockSkuNumReqVO> skuNums = busiQrySKUStockReqBO.getSkuNums();
		StringBuffer sb = new StringBuffer();
	
		sb.append("{").append("\"area\":").append("\"").append(busiQrySKUStockReqBO.getArea()).append("\",").append("\"skuNums\":").append("[");
		
		// Example: skuNums A(num 2) mapped to "x1" and B(num 1) unmapped gives the body
		// {"area":"...","skuNums":[{"skuId":"x1","num":2}]}, and B's id goes into notExistSkuIds.
		// An empty skuNums list skips the loop and ends up at the empty-array check below.
		for(int i = 0; i < skuNums.size(); i++) {
			List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
			//通过skuId查询外部电商skuId
			busiQryExtSkuIdReqSkuIds.add(skuNums.get(i).getSkuId());
			busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
			BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
			if("0000".equals(busiQryExtSkuIdRspBO.getRespCode())){
				if (!busiQryExtSkuIdRspBO.getResult().isEmpty()) {
					String extSkuId = busiQryExtSkuIdRspBO.getResult().get(0).getExtSkuId();//外部电商skuId
					// Only the last entry is written without a trailing comma, so the entries form
					// a comma-separated JSON array; a comma left by an unmapped last SKU is dropped
					// below.
					if(i==skuNums.size()-1){
						sb.append("{\"skuId\":").append('"'+extSkuId+'"').append(",\"num\":").append(skuNums.get(i).getNum()).append("}");
					}else{
						sb.append("{\"skuId\":").append('"'+extSkuId+'"').append(",\"num\":").append(skuNums.get(i).getNum()).append("},");
					}
				}else{
					notExistSkuIds.add(skuNums.get(i).getSkuId());
				}
			}
			// Any non-"0000" lookup aborts the whole batch, even after earlier SKUs were mapped.
			// qrySKUStock catches the exception and returns "8888".
			if(!"0000".equals(busiQryExtSkuIdRspBO.getRespCode())){
				if(isDebugEnabled){
					logger.debug("查询商品库存服务调用获取外部电商skuId业务服务失败:"+busiQryExtSkuIdRspBO.getRespDesc());
				}
				throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
			}
		}
		// If nothing was mapped, the last character is '[' and nothing is removed.
		if (sb.charAt(sb.length() - 1) == ',') {
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]}");
		
		// The assembled text is parsed only to check whether skuNums came out empty. That happens
		// when every SKU lacked an external id, and the request is then refused before any HTTP
		// call.
		JSONObject json = JSONObject.parseObject(sb.toString());
		
		if("[]".equals(JSONObject.toJSONString(json.get("skuNums")))){
			throw new BusinessException("RSP_CODE_THREE_DATA_NULL","商品在库中不存在");
		}
		return sb.toString();
	}
	
	
	/**
	 * 解析响应报文
	 * @param rspStr
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	private BusiQrySKUStockRspBO resolveRspMsg(String rspStr,List<Long> notExistSkuIds) {
		// Expects a top-level boolean "success", an array "result" and an optional
		// "resultMessage".
		JSONObject jsonObject = JSONObject.parseObject(rspStr);
		List<Object> resultList = (List<Object>) jsonObject.get("result");//商品库存信息集合

		BusiQrySKUStockRspBO busiQrySKUStockRspBO = new BusiQrySKUStockRspBO();
		// The platform's own resultMessage becomes the description, with a null code.
		if (!(Boolean)jsonObject.get("success")||null==resultList) {// 调用能力平台批量获取库存接口异常
			logger.error("查询商品库存服务调用能力平台批量获取库存接口："+jsonObject.get("resultMessage"));
			busiQrySKUStockRspBO.setRespCode(null);
			busiQrySKUStockRspBO.setRespDesc((String)jsonObject.get("resultMessage"));
			return busiQrySKUStockRspBO;
		}
		
		if (resultList.isEmpty()) {// 调用能力平台批量获取库存接口返回数据为空
			logger.error("查询商品库存服务调用能力平台批量获取库存接口数据为空");
			busiQrySKUStockRspBO.setRespCode(null);
			busiQrySKUStockRspBO.setRespDesc("调用能力平台批量获取库存接口数据为空");
			return busiQrySKUStockRspBO;
		}
		List<BusiQrySKUStockRspVO> busiQrySKUStockRspVOs;
		try {
			//解析数组结构
			BusiQrySKUStockRspVO[] busiQrySKUStockRspVOArr = JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")), BusiQrySKUStockRspVO[].class);
			busiQrySKUStockRspVOs = Arrays.asList(busiQrySKUStockRspVOArr);
			
			busiQrySKUStockRspBO.setSkuStocks(busiQrySKUStockRspVOs);
			if(!StringUtils.isEmpty(jsonObject.getString("resultMessage"))){
			    logger.info("查询商品库存服务解析响应报文"+jsonObject.getString("resultMessage"));
				busiQrySKUStockRspBO.setResultMessage(jsonObject.getString("resultMessage"));
			}
			// This note replaces any resultMessage copied from the platform just above. Example:
			// ids 101 and 205 give "商品SKUID[101,205]在库中不存在".
			if(!notExistSkuIds.isEmpty()){
				String notExistSkuIdStr = "";
				for(int i = 0; i < notExistSkuIds.size(); i++) {
					if(i==notExistSkuIds.size()-1){
						notExistSkuIdStr=notExistSkuIdStr+notExistSkuIds.get(i);
					}else{
						notExistSkuIdStr=notExistSkuIdStr+notExistSkuIds.get(i)+",";
					}
				}
				busiQrySKUStockRspBO.setResultMessage("商品SKUID["+notExistSkuIdStr+"]在库中不存在");
			}
		} catch (Exception e) {
			// A binding failure gives a null code, as the platform-failure branches do, while the
			// stock list may already be set.
			logger.error("查询商品库存服务解析响应报文失败"+e);
			busiQrySKUStockRspBO.setRespCode(null);
			busiQrySKUStockRspBO.setRespDesc("解析响应报文失败");
			return busiQrySKUStockRspBO;
		}
		// Reached only after the result has been bound without error. isSuccess is set only here,
		// so every other return leaves it unset.
		busiQrySKUStockRspBO.setIsSuccess(true);
		busiQrySKUStockRspBO.setRespCode("0000");
		busiQrySKUStockRspBO.setRespDesc("成功");
		return busiQrySKUStockRspBO;
	}

}
