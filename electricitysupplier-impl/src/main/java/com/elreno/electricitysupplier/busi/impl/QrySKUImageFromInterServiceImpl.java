/*
 * Fetches image data for a batch of SKUs from an HTTP endpoint and returns it as a response object
 * with a code and description. qrySKUImage checks the request, then initReqStr builds a JSON body
 * of external SKU ids. These come either straight from the request or from mapping internal ids
 * through QryExtSkuIdService. The body is posted and resolveRspMsg turns the reply into image VOs.
 * Both setters must be called before the first query, since prop and qryExtSkuIdService are read
 * without null checks. Failures come back as response codes, not exceptions.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUImageFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUImageRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUImageRspVO;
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

public class QrySKUImageFromInterServiceImpl implements
        QrySKUImageFromInterService {
	
	private static final Logger logger = LoggerFactory.getLogger(QrySKUImageFromInterServiceImpl.class);
	
	/**
	 * Read once when the instance is built, so later changes to the logger level do not switch the
	 * debug output on or off.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();

	/**
	 * Supplies the endpoint URL under ESB_QRY_SKU_IMG_URL and one SUPPLIER_ID_<supplierId> entry
	 * per supplier.
	 */
	private Properties prop;
	
	/**
	 * Used only on the internal-id path, to turn internal SKU ids into external ones.
	 */
	private QryExtSkuIdService qryExtSkuIdService;
	
	public void setProp(Properties prop) {
		this.prop = prop;
	}
	
	public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
		this.qryExtSkuIdService = qryExtSkuIdService;
	}

	@Override
	public BusiQrySKUImageRspBO qrySKUImage(BusiQrySKUImageReqBO busiQrySKUImageReqBO) {
		
		if(isDebugEnabled){
			logger.debug("查询商品轮播图片服务入参：" +busiQrySKUImageReqBO.toString());
		}
		// Returned as is by the validation branches and the error paths; a parsed reply replaces
		// it entirely.
		BusiQrySKUImageRspBO busiQrySKUImageRspBO = new BusiQrySKUImageRspBO();
		//入参判断
        if (null == busiQrySKUImageReqBO.getSupplierId()) {
        	busiQrySKUImageRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
        	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务供应商ID[supplierId]不能为空");
        	return busiQrySKUImageRspBO;
        }
        // A null isExtSkuId falls through to the else branch, so it is treated the same as false
        // and skuIds is checked.
        if(null != busiQrySKUImageReqBO.getIsExtSkuId()){
        	if(busiQrySKUImageReqBO.getIsExtSkuId()){
        		if(busiQrySKUImageReqBO.getExtSkuIds().isEmpty()){
        			busiQrySKUImageRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
                	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务外部skuId集合[extSkuIds]不能为空");
                	return busiQrySKUImageRspBO;
        		}
        		
        		// The limit is 100 ids, so a list of 101 is turned away before any remote call.
        		if(busiQrySKUImageReqBO.getExtSkuIds().size() > 100){
        			busiQrySKUImageRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
                	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务获取所有图片信息最多支持100种商品");
                	return busiQrySKUImageRspBO;
        		}
        	}else{
        		if(busiQrySKUImageReqBO.getSkuIds().isEmpty()){
        			busiQrySKUImageRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
                	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务内部skuId集合[skuIds]不能为空");
                	return busiQrySKUImageRspBO;
        		}
        		if(busiQrySKUImageReqBO.getSkuIds().size() > 100){
        			busiQrySKUImageRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
                	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务获取所有图片信息最多支持100种商品");
                	return busiQrySKUImageRspBO;
        		}
        	}
        }else{
        	if(busiQrySKUImageReqBO.getSkuIds().isEmpty()){
    			busiQrySKUImageRspBO.setRespCode("RSP_CODE_PARA_NOT_NULL");
            	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务内部skuId集合[skuIds]不能为空");
            	return busiQrySKUImageRspBO;
    		}
    		if(busiQrySKUImageReqBO.getSkuIds().size() > 100){
    			busiQrySKUImageRspBO.setRespCode("RSP_CODE_SKU_NUM_MORE");
            	busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务获取所有图片信息最多支持100种商品");
            	return busiQrySKUImageRspBO;
    		}
        }
        
        // Steps run in order: build the body, look up the supplier's header value under
        // "SUPPLIER_ID_" plus the id (supplierId 7 reads SUPPLIER_ID_7), pass both to ESBParamUtil
        // with "BUSINESS_COMMODITY", then POST the result as UTF-8 JSON.
        try{
        	/**
        	 * 存放非地方电商明细商品SKUID
        	 */
        	List<Long> notExistSkuIds = new ArrayList<Long>();
        	// notExistSkuIds starts empty and is filled by initReqStr only on the internal-id path.
        	// resolveRspMsg then reads it to report ids that have no external mapping.
        	String reqStr = initReqStr(busiQrySKUImageReqBO,notExistSkuIds);
        	//获取ESB供应商ID
        	String hsn = prop.getProperty("SUPPLIER_ID_" + busiQrySKUImageReqBO.getSupplierId());
        	
        	//将请求报文、esb工号、供应商ID封装到esb接口
        	String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr,hsn,"BUSINESS_COMMODITY");
        
        	//通过httpClient调用ESB接口
    		HttpRetBean httpRetBean = HSHttpHelper
    				.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_IMG_URL")),
    						HSNHttpHeader.getRequestHeaders("json"),reqEsbStr.getBytes("UTF-8"), "UTF-8",false);
    		// Any status other than 200 stops here without reading the body, so error pages from
    		// the endpoint are never parsed.
    		if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
				logger.error("调用能力平台获取所有图片信息下发失败[http_status="+httpRetBean.getStatus()+"], [http_url="+prop.getProperty("ESB_QRY_SKU_IMG_URL")+"]");
				busiQrySKUImageRspBO.setRespCode("8888");
				busiQrySKUImageRspBO.setRespDesc("调用能力平台获取所有图片信息失败");
				return busiQrySKUImageRspBO;
			}
    		String returnString = httpRetBean.getStr();
    		if(isDebugEnabled){
    			logger.debug("查询商品轮播图片服务调用能力平台获取所有图片信息下发响应报文：" +returnString);
    		}
    		
    		// Spring's isEmpty is true for both null and "", and either ends the call with 8888.
    		if(StringUtils.isEmpty(returnString)){
    			busiQrySKUImageRspBO.setRespCode("8888");
    			busiQrySKUImageRspBO.setRespDesc("调用能力平台获取所有图片信息下发响应报文为空");
    			return busiQrySKUImageRspBO;
    		}
    		// On success the outcome is decided entirely by resolveRspMsg, which gets the ids that
    		// initReqStr found unmapped.
    		busiQrySKUImageRspBO = resolveRspMsg(returnString,notExistSkuIds);
        }catch(Exception e){
			logger.error("查询商品轮播图片服务失败:"+e);
			String resultCode = "";
			// BusinessExceptions from initReqStr, such as RSP_CODE_THREE_DATA_NULL, keep their own
			// code and message. A blank code falls back to the generic service error.
			if(e instanceof BusinessException){
				if(StringUtils.isEmpty(((BusinessException) e).getMsgCode())){
					resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
				}else{
					resultCode = ((BusinessException) e).getMsgCode();
				}
				busiQrySKUImageRspBO.setRespCode(resultCode);
				busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务:"+e.getMessage());
				return busiQrySKUImageRspBO;
			}
			// Every other exception, including a bad URI or a failed parse of the reply, gets a
			// fixed code and text, and its message appears only in the log.
			busiQrySKUImageRspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
			busiQrySKUImageRspBO.setRespDesc("查询商品轮播图片服务失败");
        }
        return busiQrySKUImageRspBO;
	}

	/**
	 * @Description 拼请求报文
	 * @param busiQrySKUImageReqBO
	 * @param notExistSkuIds
	 * @return
	 */
	private String initReqStr(BusiQrySKUImageReqBO busiQrySKUImageReqBO,List<Long> notExistSkuIds) {
		// Both paths return the same shape. For external ids "100" and "200" the body is
		// {"sku":["100", "200"]}, because the quoted strings are joined by ArrayList.toString with
		// ", " between them.
		if(null != busiQrySKUImageReqBO.getIsExtSkuId() && busiQrySKUImageReqBO.getIsExtSkuId()){
			List<String> extSkuIds = new ArrayList<String>();
    		for (String extSkuId : busiQrySKUImageReqBO.getExtSkuIds() ) {
				extSkuIds.add('"' + extSkuId + '"');
			}
    		StringBuffer sb = new StringBuffer();
			sb.append("{")
			.append("\"sku\":").append(extSkuIds).append("}");
			return sb.toString();
		}else{
			//通过内部skuId获取外部skuId
			BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
			
			busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUImageReqBO.getSupplierId());
		    
			// A fresh list is sent to the lookup service because the caller's skuIds is later
			// trimmed in place. Sharing it would let that trimming reach the lookup request.
			List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<Long>();
			for (Long inSkuId : busiQrySKUImageReqBO.getSkuIds()) {
				busiQryExtSkuIdReqSkuIds.add(inSkuId);
			}
			busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
			//调用内部skuId获取外部skuIId服务
			BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
			
			// "0000" is the only code treated as success. Any other code falls through to the
			// debug log and the RSP_CODE_CALL_THIRD_SERVICE exception.
			if("0000".equals(busiQryExtSkuIdRspBO.getRespCode())){
				// A successful lookup with no matches is an error, so the endpoint is never called
				// with an empty sku array.
				if(busiQryExtSkuIdRspBO.getResult().isEmpty()){
					throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
				}
				
				List<String> extSkuIds = new ArrayList<String>();
				
				for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
					extSkuIds.add('"' + busiQryExtSkuIdRsp.getExtSkuId() + '"');
				}
				//得到非地方电商明细的商品SKUId
				for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRspBO.getResult()) {
					// Removes each matched internal id from the caller's own skuIds list, so the
					// request object is changed in place. Whatever ids remain had no external
					// mapping, and the line after the loop copies those leftovers into notExistSkuIds.
					busiQrySKUImageReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
				}
				// For skuIds [1, 2, 3] with mappings returned for 1 and 3, notExistSkuIds ends as
				// [2].
				notExistSkuIds.addAll(busiQrySKUImageReqBO.getSkuIds());
				StringBuffer sb = new StringBuffer();
				sb.append("{")
				.append("\"sku\":").append(extSkuIds).append("}");
				return sb.toString();
			}
			if(isDebugEnabled){
				logger.debug("查询商品轮播图片服务调用获取外部电商skuId业务服务失败:"+busiQryExtSkuIdRspBO.getRespDesc());
			}
			throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");
		}
	}

	/**
	 * @Description 解析响应报文
	 * @param rspStr
	 * @param notExistSkuIds
	 * @return
	 */
	private BusiQrySKUImageRspBO resolveRspMsg(String rspStr,List<Long> notExistSkuIds) {
		// Both success and result are read from the top level of the reply. Success is taken only
		// when success is true and result is present.
		JSONObject jsonObject = JSONObject.parseObject(rspStr);
		List<Object> resultList = (List<Object>)jsonObject.get("result");
		BusiQrySKUImageRspBO busiQrySKUImageRspBO = new BusiQrySKUImageRspBO();
		if((Boolean)jsonObject.get("success") && null != resultList){
			// An empty result array counts as a failure (8888), not as an empty success.
			if(resultList.isEmpty()){
				logger.info("查询商品轮播图片服务调用能力平台获取所有图片信息数据为空");
				busiQrySKUImageRspBO.setRespCode("8888");
				busiQrySKUImageRspBO.setRespDesc("调用能力平台获取所有图片信息数据为空");
			}else{
				try{
					// The result array is written back to a JSON string and read again as VOs. Any
					// mismatch in shape is caught below and reported as 8888.
					BusiQrySKUImageRspVO[] busiQrySKUImageRspVOArr = JsonUtils.jsonStringToJavaBean(JSONObject.toJSONString(jsonObject.get("result")),BusiQrySKUImageRspVO[].class);
					// Arrays.asList gives a fixed-size list backed by the array, so adding to or
					// removing from skuImages later would throw.
					List<BusiQrySKUImageRspVO> busiQrySKUImageRspVOs = Arrays.asList(busiQrySKUImageRspVOArr);
					
					busiQrySKUImageRspBO.setSkuImages(busiQrySKUImageRspVOs);
					//存在结果提示信息  
					if(!StringUtils.isEmpty(jsonObject.getString("resultMessage"))){
						logger.info("查询商品轮播图片服务解析响应报文"+jsonObject.getString("resultMessage"));
						busiQrySKUImageRspBO.setResultMessage(jsonObject.getString("resultMessage"));
					}
					
					// Ids with no external mapping never reach the ESB request. This notice
					// replaces any resultMessage set just above, so the platform's own message is
					// dropped whenever there are unmapped ids.
					if(!notExistSkuIds.isEmpty()){
						// For unmapped ids [2, 5] the loop builds "2,5", leaving no comma after
						// the last id, and the message reads 商品SKUID[2,5]在库中不存在.
						String notExistSkuIdStr = "";
						for (int i = 0; i < notExistSkuIds.size(); i++) {
							if(i == notExistSkuIds.size() - 1){
								notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i);
							}else{
								notExistSkuIdStr = notExistSkuIdStr + notExistSkuIds.get(i) + ",";
							}
						}
						busiQrySKUImageRspBO.setResultMessage("商品SKUID[" + notExistSkuIdStr + "]在库中不存在");
					}
					
					// The only place isSuccess is set to true; every failure path in this class
					// leaves it unset.
					busiQrySKUImageRspBO.setIsSuccess(true);
					busiQrySKUImageRspBO.setRespCode("0000");
					busiQrySKUImageRspBO.setRespDesc("成功");
				}catch(Exception e){
					logger.error("查询商品轮播图片服务解析响应报文失败"+e);
					busiQrySKUImageRspBO.setRespCode("8888");
					busiQrySKUImageRspBO.setRespDesc("解析响应报文失败");
				}
			}
		}else{
			// When the reply is unsuccessful, the endpoint's own resultMessage becomes the
			// response description, so the caller sees the remote reason.
			logger.info("查询商品轮播图片服务调用能力平台获取所有图片信息失败："+jsonObject.get("resultMessage"));
			busiQrySKUImageRspBO.setRespCode("8888");
			busiQrySKUImageRspBO.setRespDesc((String)jsonObject.get("resultMessage"));
		}
		return busiQrySKUImageRspBO;
	}
	
	
}
