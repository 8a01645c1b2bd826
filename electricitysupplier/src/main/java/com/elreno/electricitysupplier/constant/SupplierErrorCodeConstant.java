/*
 * Adds supplier-specific error codes to a shared response-constant base class. Each code is a
 * string whose value equals its constant name, covering failures by layer, third-party calls,
 * missing parameters, unknown SKUs, empty data, excess quantities and a wrong supplier identifier.
 */
package com.elreno.electricitysupplier.constant;

import com.elreno.common.constant.BaseRspConstants;

/**
 * Extending the base makes its inherited constants reachable through this class name too, so
 * callers can use one class for both sets.
 */
public class SupplierErrorCodeConstant extends BaseRspConstants {

	/**
	 * DAO层错误
	 */
	public static final String RSP_CODE_DAO_ERROR="RSP_CODE_DAO_ERROR";
	
	/**
	 * 原子层服务错误
	 */
	public static final String RSP_CODE_ATOM_SERVICE_ERROR="RSP_CODE_ATOM_SERVICE_ERROR";
	
	/**
	 * 业务层服务错误
	 */
	public static final String RSP_CODE_BUSI_SERVICE_ERROR="RSP_CODE_BUSI_SERVICE_ERROR";
	
	/**
	 * 对外接口服务错误
	 */
	public static final String RSP_CODE_INTFCE_SERVICE_ERROR="RSP_CODE_INTFCE_SERVICE_ERROR";
	
	/**
	 * 调用第三方接口错误
	 */
	public static final String RSP_CODE_CALL_THIRD_SERVICE="RSP_CODE_CALL_THIRD_SERVICE";
	//参数非空
	public static final String RSP_CODE_PARA_NOT_NULL="RSP_CODE_PARA_NOT_NULL";
	public static final String RSP_CODE_SKU_NOT_EXIST="RSP_CODE_SKU_NOT_EXIST";
	public static final String RSP_CODE_THREE_DATA_NULL="RSP_CODE_THREE_DATA_NULL";
	public static final String RSP_CODE_SKU_NUM_MORE="RSP_CODE_SKU_NUM_MORE";
	
	//供应商标识不正确
	public static final String RSP_CODE_SUPPLIER_ID_RIGHT="RSP_CODE_SUPPLIER_ID_RIGHT";
}
