/*
 * For a request of at most 50 internal SKU ids, the code maps them to external SKU ids through
 * QryExtSkuIdService. It then posts those ids, with the request's province, city, county and town,
 * as an ESB-wrapped JSON message to the URL in ESB_QRY_SKU_YANBAO_URL, and turns the reply into a
 * per-SKU yanbao list. qrySKUYanbao runs the steps in this order: getExtSkuIds, initReqStr, the
 * HTTP call, then resolveRspMsg. initReqStr fills two lists owned by the caller, notExistSkuIds
 * and extSkuIds, which resolveRspMsg then reads and changes. resolveRspMsg also marks up each
 * detail price through calcYanbaoPrice. Inside the try block, failures come back as response
 * fields, while the 50-SKU check throws to the caller.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.QrySKUYanbaoFromInterService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQrySKUYanbaoRspBO;
import com.elreno.electricitysupplier.busi.vo.BusiQrySKUYanbaoRspVO;
import com.elreno.electricitysupplier.busi.vo.SKUYanbaoRspVO;
import com.elreno.electricitysupplier.busi.vo.YanBaoDeatilRspVO;
import com.elreno.electricitysupplier.constant.Constant;
import com.elreno.electricitysupplier.util.ESBParamUtil;
import com.ohaotian.plugin.common.util.JsonUtils;
import com.ohaotian.base.util.http.HSHttpHelper;
import com.ohaotian.base.util.http.HSNHttpHeader;
import com.ohaotian.base.util.http.HttpRetBean;
import com.ohaotian.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class QrySKUYanbaoFromInterServiceImpl implements QrySKUYanbaoFromInterService {
	private static final Logger logger = LoggerFactory.getLogger(QrySKUYanbaoFromInterServiceImpl.class);
	/**
	 * The debug level is read once, when the object is built, so a later change of the log level
	 * does not switch the debug messages here on or off.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	/**
	 * Holds the supplier keys SUPPLIER_ID_<id> and ESB_QRY_SKU_YANBAO_URL. If setProp is not
	 * called first, the lookups inside the try fail and the call answers 8888.
	 */
	private Properties prop;

	/**
	 * Maps internal SKU ids to external ids and is injected through setQryExtSkuIdService; unset,
	 * the first step fails inside the try and the call answers 8888.
	 */
	private QryExtSkuIdService qryExtSkuIdService;

	public void setProp(Properties prop) {
		this.prop = prop;
	}

	public void setQryExtSkuIdService(QryExtSkuIdService qryExtSkuIdService) {
		this.qryExtSkuIdService = qryExtSkuIdService;
	}

	/**
	 * The code is 0000 only when skuYanbaos was built, 8888 for an empty body or any caught
	 * exception, and null with a description for a non-200 status or a failure branch of
	 * resolveRspMsg.
	 */
	@Override
	public BusiQrySKUYanbaoRspBO qrySKUYanbao(BusiQrySKUYanbaoReqBO busiQrySKUYanbaoReqBO) {
		if (isDebugEnabled) {
			logger.debug("查询延保信息服务入参：" + busiQrySKUYanbaoReqBO.toString());
		}
		BusiQrySKUYanbaoRspBO busiQrySKUYanbaoRspBO = new BusiQrySKUYanbaoRspBO();
		// This check sits outside the try, so the BusinessException reaches the caller instead of
		// becoming an 8888 response; exactly 50 ids still passes.
		if (busiQrySKUYanbaoReqBO.getSkuIds().size() > 50) {
			throw new BusinessException("RSP_CODE_SKU_NUM_MORE", "查询延保信息服务调用能力平台查询延保信息最多支持50种商品");
		}
		try {
			// 调用前台商品id转化为能力平台所需的商品id
			List<Long> notExistSkuIds = new ArrayList<>();
			List<String> extSkuIds = new ArrayList<>();
			// Throws BusinessException when the lookup fails or maps nothing, and the catch below
			// turns that into 8888 with the exception message in respDesc.
			List<BusiQryExtSkuIdRsp> busiQryExtSkuIdRsps = getExtSkuIds(busiQrySKUYanbaoReqBO);

			// 将返回的ids和已有的skuIds转化为能力平台所需的入参格式
			String reqStr = initReqStr(busiQrySKUYanbaoReqBO, busiQryExtSkuIdRsps, notExistSkuIds, extSkuIds);

			// 按供应商id获取配置
			String hsn = prop.getProperty("SUPPLIER_ID_" + busiQrySKUYanbaoReqBO.getSupplierId());

			// 组装esb请求报文
			String reqEsbStr = ESBParamUtil.getEsbReqStr(reqStr, hsn, "BUSINESS_COMMODITY");

			// 接口调用
			HttpRetBean httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(prop.getProperty("ESB_QRY_SKU_YANBAO_URL")),
					HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes("UTF-8"), "UTF-8", false);
			// Any status other than 200 returns at once with a null code, so the body is never
			// read.
			if (httpRetBean.getStatus() != HttpURLConnection.HTTP_OK) {
				logger.error("调用能力平台查询延保信息系统失败[http_status=" + httpRetBean.getStatus() + "], [http_url="
						+ prop.getProperty("ESB_QRY_SKU_YANBAO_URL") + "]");
				busiQrySKUYanbaoRspBO.setRespCode(null);
				busiQrySKUYanbaoRspBO.setRespDesc("调用能力平台查询延保信息系统失败");
				return busiQrySKUYanbaoRspBO;
			}
			String returnString = httpRetBean.getStr();

			if (isDebugEnabled) {
				logger.debug("查询延保信息服务调用能力平台查询延保信息响应报文：" + returnString);
			}
			// A null or empty body returns 8888 before any JSON parsing.
			if (StringUtils.isEmpty(returnString)) {
				busiQrySKUYanbaoRspBO.setRespCode("8888");
				busiQrySKUYanbaoRspBO.setRespDesc("调用能力平台查询延保信息响应报文为空");
				return busiQrySKUYanbaoRspBO;
			}

			// 解析返回报文
			busiQrySKUYanbaoRspBO = resolveRspMsg(returnString, notExistSkuIds, extSkuIds, busiQryExtSkuIdRsps,
					busiQrySKUYanbaoReqBO.getSupplierId());
			// 0000 is set only when resolveRspMsg built the sku list; its failures keep their null
			// code and description.
			if (null != busiQrySKUYanbaoRspBO.getSkuYanbaos()) {
				busiQrySKUYanbaoRspBO.setRespCode("0000");
				busiQrySKUYanbaoRspBO.setRespDesc("成功");
			}
			return busiQrySKUYanbaoRspBO;
		} catch (Exception e) {
			logger.error("查询延保信息服务失败" + e);
			String resultCode = "";
			// Both branches answer 8888, but only a BusinessException adds its message, giving for
			// example 查询延保信息服务:商品在库中不存在 when no SKU maps.
			if (e instanceof BusinessException) {
				if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
					resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
				} else {
					resultCode = ((BusinessException) e).getMsgCode();
				}
				busiQrySKUYanbaoRspBO.setRespCode("8888");
				busiQrySKUYanbaoRspBO.setRespDesc("查询延保信息服务:" + e.getMessage());
				return busiQrySKUYanbaoRspBO;
			} else {
				busiQrySKUYanbaoRspBO.setRespCode("8888");
				busiQrySKUYanbaoRspBO.setRespDesc("查询延保信息服务失败");
				return busiQrySKUYanbaoRspBO;
			}
		}
	}

	/**
	 * 调用前台商品id转化为能力平台所需的商品id
	 * 
	 * @param busiQrySKUYanbaoReqBO 查询延保信息入参
	 * @return 内部skuId与外部skuId的对应关系
	 */
	private List<BusiQryExtSkuIdRsp> getExtSkuIds(BusiQrySKUYanbaoReqBO busiQrySKUYanbaoReqBO) {
		BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO = new BusiQryExtSkuIdReqBO();
		// 供应商id
		busiQryExtSkuIdReqBO.setSupplierId(busiQrySKUYanbaoReqBO.getSupplierId());
		List<Long> busiQryExtSkuIdReqSkuIds = new ArrayList<>();
		// 内部skuId
		for (Long inSkuId : busiQrySKUYanbaoReqBO.getSkuIds()) {
			busiQryExtSkuIdReqSkuIds.add(inSkuId);
		}
		busiQryExtSkuIdReqBO.setSkuIds(busiQryExtSkuIdReqSkuIds);
		BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = qryExtSkuIdService.qryExtSkuId(busiQryExtSkuIdReqBO);
		// Only code 0000 counts as success; any other code logs the description at debug level and
		// throws RSP_CODE_CALL_THIRD_SERVICE.
		if ("0000".equals(busiQryExtSkuIdRspBO.getRespCode())) {
			// A successful lookup with no mappings ends the whole query, while a partial mapping
			// goes on with the ids that did map.
			if (busiQryExtSkuIdRspBO.getResult().isEmpty()) {
				throw new BusinessException("RSP_CODE_THREE_DATA_NULL", "商品在库中不存在");
			}
			return busiQryExtSkuIdRspBO.getResult();
		}
		if (isDebugEnabled) {
			logger.debug("查询延保信息服务调用获取外部电商skuId业务服务失败:" + busiQryExtSkuIdRspBO.getRespDesc());
		}
		throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "调用获取外部电商skuId业务服务失败");

	}

	/**
	 * 将返回的ids和已有的skuIds转化为能力平台所需的入参格式
	 * 
	 * @param busiQrySKUYanbaoReqBO 查询延保信息入参
	 * @param busiQryExtSkuIdRsps 内部skuId与外部skuId的对应关系
	 * @param notExistSkuIds 输出：在库中不存在的内部skuId
	 * @param extSkuIds 输出：外部skuId
	 * @return 能力平台请求报文
	 */
	private String initReqStr(BusiQrySKUYanbaoReqBO busiQrySKUYanbaoReqBO,
			List<BusiQryExtSkuIdRsp> busiQryExtSkuIdRsps, List<Long> notExistSkuIds, List<String> extSkuIds) {
		// 能力平台查询延保信息的入参字段skuIds，传入的是第三方商品id
		List<String> reqSkuIds = new ArrayList<>();
		for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRsps) {
			extSkuIds.add(busiQryExtSkuIdRsp.getExtSkuId());
			// Each id is wrapped in double quotes so that the list's toString renders a JSON
			// string array: external ids 100 and 200 give ["100", "200"].
			reqSkuIds.add('\"' + busiQryExtSkuIdRsp.getExtSkuId() + '\"');
		}

		// 获得在库不存在的id
		for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRsps) {
			// Every internal id that got a mapping is removed from the caller's own skuIds list,
			// so the request object is changed in place. What remains are the ids with no external
			// id, and these are copied into notExistSkuIds.
			busiQrySKUYanbaoReqBO.getSkuIds().remove(busiQryExtSkuIdRsp.getSkuId());
		}
		// List.remove drops only the first match, so an id sent twice and covered by one mapping
		// entry is still reported here once.
		notExistSkuIds.addAll(busiQrySKUYanbaoReqBO.getSkuIds());

		StringBuffer sb = new StringBuffer();
		// The address fields are appended in their string form without quotes, so with the ids
		// above this yields {"skuIds":["100", "200"],"province":…,"city":…,"county":…,"town":…}.
		sb.append("{").append("\"skuIds\":").append(reqSkuIds).append(",").append("\"province\":")
				.append(busiQrySKUYanbaoReqBO.getProvince()).append(",").append("\"city\":")
				.append(busiQrySKUYanbaoReqBO.getCity()).append(",").append("\"county\":")
				.append(busiQrySKUYanbaoReqBO.getCounty()).append(",").append("\"town\":")
				.append(busiQrySKUYanbaoReqBO.getTown()).append("}");
		return sb.toString();
	}

	/**
	 * 将解析能力平台返回报文
	 * 
	 * @param rspStr 能力平台响应报文
	 * @return 查询延保信息出参
	 */
	private BusiQrySKUYanbaoRspBO resolveRspMsg(String rspStr, List<Long> notExistSkuIds, List<String> extSkuIds,
			List<BusiQryExtSkuIdRsp> busiQryExtSkuIdRsps, Long supplierId) {
		JSONObject jsonObject = JSONObject.parseObject(rspStr);
		// json转换result的json结构
		List resultList = (List) jsonObject.get("result");
		List<BusiQrySKUYanbaoRspVO> resultBusiQrySKUYanbaoRspVOs = new ArrayList<>();
		BusiQrySKUYanbaoRspBO busiQrySKUYanbaoRspBO = new BusiQrySKUYanbaoRspBO();
		// skuId在库不存在提示
		if (!notExistSkuIds.isEmpty()) {
			// Joins the ids with commas and no trailing separator, so [3, 7] gives
			// 商品SKUID[3,7]在库中不存在. This resultMessage is set before any return, so it survives on
			// every path.
			String notExistSkuIdStr = "";
			for (int i = 0; i < notExistSkuIds.size(); i++) {
				if (i == notExistSkuIds.size() - 1) {
					notExistSkuIdStr += notExistSkuIds.get(i);
				} else {
					notExistSkuIdStr += notExistSkuIds.get(i) + ",";
				}
			}
			busiQrySKUYanbaoRspBO.setResultMessage("商品SKUID[" + notExistSkuIdStr + "]在库中不存在");
		}
		// When success is false or result is absent, parsing is skipped and the loop after this
		// block lists every external id with no yanbao. skuYanbaos is then set, so the caller
		// reports 0000.
		if ((boolean) jsonObject.get("success") && null != resultList) {
			// A present but empty result returns without skuYanbaos, so the caller keeps the null
			// code and this description.
			if (!resultList.isEmpty()) {
				try {
					// The result array is serialised back to a string and bound to VO objects. Any
					// failure here or in the loops below is caught and returned as 解析响应数据失败 with a
					// null code, for example a null detail list or price in calcYanbaoPrice.
					BusiQrySKUYanbaoRspVO[] busiQrySKUYanbaoRspVOArr = JsonUtils.jsonStringToJavaBean(
							JSONObject.toJSONString(jsonObject.get("result")), BusiQrySKUYanbaoRspVO[].class);
					List<BusiQrySKUYanbaoRspVO> busiQrySKUYanbaoRspVOs = Arrays.asList(busiQrySKUYanbaoRspVOArr);
					List<BusiQrySKUYanbaoRspVO> busiQrySKUYanbaoRsps = new ArrayList<>();
					for (BusiQrySKUYanbaoRspVO busiQrySKUYanbaoRspVO : busiQrySKUYanbaoRspVOs) {
						// A fresh VO carries only skuId, yanBao and the mapped innerSkuId; yanBao
						// is the parsed list itself, already marked up by calcYanbaoPrice.
						BusiQrySKUYanbaoRspVO busiQrySKUYanbaoRsp = new BusiQrySKUYanbaoRspVO();
						// 计算延保价格
						if (null != busiQrySKUYanbaoRspVO.getYanBao()) {
							calcYanbaoPrice(busiQrySKUYanbaoRspVO.getYanBao(), supplierId);
						}
						busiQrySKUYanbaoRsp.setSkuId(busiQrySKUYanbaoRspVO.getSkuId());
						busiQrySKUYanbaoRsp.setYanBao(busiQrySKUYanbaoRspVO.getYanBao());

						// This is a linear scan of the mapping: if several entries share the
						// external id the last one wins, and with none innerSkuId stays unset.
						for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRsps) {
							if (busiQryExtSkuIdRsp.getExtSkuId().equals(busiQrySKUYanbaoRspVO.getSkuId())) {
								busiQrySKUYanbaoRsp.setInnerSkuId(busiQryExtSkuIdRsp.getSkuId());
							}
						}
						busiQrySKUYanbaoRsps.add(busiQrySKUYanbaoRsp);
					}
					resultBusiQrySKUYanbaoRspVOs.addAll(busiQrySKUYanbaoRsps);
					// 去掉能力平台已返回的skuId
					for (BusiQrySKUYanbaoRspVO busiQrySKUYanbaoRspVO : busiQrySKUYanbaoRspVOs) {
						// Removes answered ids from the caller's extSkuIds. For example, if A, B
						// and C were sent and A and C came back, B remains and is appended below,
						// after A and C, with a null yanBao.
						extSkuIds.remove(busiQrySKUYanbaoRspVO.getSkuId());
					}
					// 将无延保数据的skuId加入返回数据
					// 将extSkuId转换为内部skuId
					for (String skuId : extSkuIds) {
						BusiQrySKUYanbaoRspVO busiQrySKUYanbaoRspVO = new BusiQrySKUYanbaoRspVO();
						busiQrySKUYanbaoRspVO.setSkuId(skuId);
						busiQrySKUYanbaoRspVO.setYanBao(null);
						for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRsps) {
							if (busiQryExtSkuIdRsp.getExtSkuId().equals(skuId)) {
								busiQrySKUYanbaoRspVO.setInnerSkuId(busiQryExtSkuIdRsp.getSkuId());
							}
						}
						resultBusiQrySKUYanbaoRspVOs.add(busiQrySKUYanbaoRspVO);
					}
					busiQrySKUYanbaoRspBO.setSkuYanbaos(resultBusiQrySKUYanbaoRspVOs);
					return busiQrySKUYanbaoRspBO;
				} catch (Exception e) {
					logger.error("查询延保信息服务解析响应数据失败" + e);
					busiQrySKUYanbaoRspBO.setRespCode(null);
					busiQrySKUYanbaoRspBO.setRespDesc("解析响应数据失败");
					return busiQrySKUYanbaoRspBO;
				}
			} else {
				logger.info("查询延保信息服务调用能力平台查询延保信息数据为空");
				busiQrySKUYanbaoRspBO.setRespCode(null);
				busiQrySKUYanbaoRspBO.setRespDesc("调用能力平台查询延保信息数据为空");
				return busiQrySKUYanbaoRspBO;
			}
		}
		// 将返回的ids数据加入返回数据
		for (String skuId : extSkuIds) {
			// Fills entries the same way as the success branch, but over all external ids, because
			// nothing from the reply was used.
			BusiQrySKUYanbaoRspVO busiQrySKUYanbaoRspVO = new BusiQrySKUYanbaoRspVO();
			busiQrySKUYanbaoRspVO.setSkuId(skuId);
			busiQrySKUYanbaoRspVO.setYanBao(null);
			for (BusiQryExtSkuIdRsp busiQryExtSkuIdRsp : busiQryExtSkuIdRsps) {
				if (busiQryExtSkuIdRsp.getExtSkuId().equals(skuId)) {
					busiQrySKUYanbaoRspVO.setInnerSkuId(busiQryExtSkuIdRsp.getSkuId());
				}
			}
			resultBusiQrySKUYanbaoRspVOs.add(busiQrySKUYanbaoRspVO);
		}
		busiQrySKUYanbaoRspBO.setSkuYanbaos(resultBusiQrySKUYanbaoRspVOs);
		return busiQrySKUYanbaoRspBO;
	}

	/**
	 * 保存延保原价，并按1.04的加价率计算延保价格
	 * 
	 */
	private void calcYanbaoPrice(List<SKUYanbaoRspVO> yanBao, Long supplierId) {
		// Changes the detail objects in place; the caller depends on this, because it puts the
		// same yanBao list into the response.
		for (SKUYanbaoRspVO sKUYanbaoRspVO : yanBao) {
			List<YanBaoDeatilRspVO> yanBaoDeatilList = sKUYanbaoRspVO.getFuwuSkuDetailList();
			for (YanBaoDeatilRspVO yanBaoDeatilRspVO : yanBaoDeatilList) {
				// 在此处保存未使用加价率的商品原价
				yanBaoDeatilRspVO.setSalePrice(yanBaoDeatilRspVO.getPrice());
				// The JD and EC rates are both 1.04, so supplierId does not change the result here.
				if (1L == supplierId) {
					// ROUND_DOWN truncates the marked-up price to two decimals. For example,
					// 99.99 × 1.04 = 103.9896, which becomes 103.98.
					yanBaoDeatilRspVO
							.setPrice(yanBaoDeatilRspVO.getPrice().multiply(new BigDecimal(Constant.JD_PRICE_WITH_PROFIT_RATE)).setScale(2, BigDecimal.ROUND_DOWN));
				} else {
					// Any supplier id other than 1 takes the EC rate, with the same two-decimal
					// truncation.
					yanBaoDeatilRspVO
							.setPrice(yanBaoDeatilRspVO.getPrice().multiply(new BigDecimal(Constant.EC_PRICE_WITH_PROFIT_RATE)).setScale(2, BigDecimal.ROUND_DOWN));
				}
			}
		}
	}

}
