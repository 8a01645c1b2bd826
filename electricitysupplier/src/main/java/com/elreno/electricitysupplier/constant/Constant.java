/*
 * Gathers the constants shared across the supplier code. These are two service-center levels as
 * ints, fixed 1.04 price factors with their matching string identifiers, business-type names and
 * string identifiers for each external operation. It also holds result field names, a success
 * marker, a supplier prefix and the success code and message.
 */
package com.elreno.electricitysupplier.constant;

/**
 * Holds only static final primitives and string literals, which are compile-time constants, so
 * classes that reference them embed the values when compiled and must be recompiled if a value
 * here changes.
 */
public class Constant {
	
	//一级前置仓
	public static final int COMMODITY_SERVICE_CENTER=0;
	//二级前置仓(订单服务平台)
	public static final int ORDER_SERVICE_CENTER =1;

	//京东价格乘以1.04
	public static final double JD_PRICE_WITH_PROFIT_RATE = 1.04;
	/**
	 * String identifier paired with the fixed JD factor above; applying that factor to a price of
	 * 100.00 gives 104.00, and because it is a double, results can carry small rounding errors
	 * unless rounded afterwards.
	 */
	public static final String JD_PRICE_PROFIT_RATE = "JD_PRICE_PROFIT_RATE";

	//EC价格乘以1.04
	public static final double EC_PRICE_WITH_PROFIT_RATE = 1.04;
	/**
	 * String identifier paired with the fixed EC factor above, which has the same 1.04 value, so
	 * 250.00 becomes 260.00 under either factor.
	 */
	public static final String EC_PRICE_PROFIT_RATE = "EC_PRICE_PROFIT_RATE";

	//订单业务
	public static final String BUSINESS_ORDER = "BUSINESS_ORDER";
	//商品业务
	public static final String BUSINESS_COMMODITY = "BUSINESS_COMMODITY";
	//支付业务
	public static final String BUSINESS_PAY = "BUSINESS_PAY";

	//商品图片查询
	public static final String ESB_QRY_SKU_IMG_URL = "ESB_QRY_SKU_IMG_URL";

	//查询商品配送范围接口
	public static final String ESB_QRY_AREA_LIMIT_URL = "ESB_QRY_AREA_LIMIT_URL";

	//商品赠品查询
	public static final String ESB_QRY_SKU_GIFT_URL = "ESB_QRY_SKU_GIFT_URL";
	//商品详情查询
	public static final String ESB_QRY_SKU_DETAIL_URL = "ESB_QRY_SKU_DETAIL_URL";
	//商品价格查询
	public static final String ESB_QRY_SKU_PRICE_URL = "ESB_QRY_SKU_PRICE_URL";	
	//商品库存查询
	public static final String ESB_QRY_SKU_STOCK_URL = "ESB_QRY_SKU_STOCK_URL";

	//查询是否有延保
	public static final String ESB_QRY_SKU_YANBAO_URL = "ESB_QRY_SKU_YANBAO_URL";
	//商品校验
	public static final String ESB_CHECK_URL = "ESB_CHECK_URL";
	//提交订单接口
	public static final String ESB_SUBMIT_ORDER_URL = "ESB_SUBMIT_ORDER_URL";
	//取消订单接口
	public static final String ESB_CANCEL_ORDER_URL = "ESB_CANCEL_ORDER_URL";
	//确认订单接口
	public static final String ESB_CONFIRM_ORDER_URL = "ESB_CONFIRM_ORDER_URL";
	//删除消息
	public static final String ESB_DELETE_MSG_URL = "ESB_DELETE_MSG_URL";
	//子账户转账接口
	public static final String ESB_TRANSFER_SUB_ACCT_URL="ESB_TRANSFER_SUB_ACCT_URL";
	//子账户管理接口
	public static final String ESB_MANAGE_SUB_ACCT_URL = "ESB_MANAGE_SUB_ACCT_URL";
	//查询商品状态接口
	public static final String ESB_QRY_SKU_STATE_URL = "ESB_QRY_SKU_STATE_URL";
	//查询订单接口
	public static final String ESB_QRY_ORDER_URL = "ESB_QRY_ORDER_URL";
	//查询订单轨迹
	public static final String ESB_QRY_ORDER_TRACK_URL = "ESB_QRY_ORDER_TRACK_URL";
	//京东商品返回方式
	public static final String JD_WARERETURN_JD_COMP_URL = "ESB_WARERETURN_JD_COMP_URL";
	//京东客户预期售后方式
	public static final String JD_CUSTOMER_ECPECT_COMP_URL = "ESB_CUSTOMER_ECPECT_COMP_URL";
	//京东可用数量
	public static final String JD_AVAILABLE_NUMBER_COMP_URL = "ESB_AVAILABLE_NUMBER_COMP_URL";
	//申请售后信息
	public static final String ESB_AFS_APPLY_URL = "ESB_AFS_APPLY_URL";
	//分页查询服务单
	public static final String ESB_GET_SERVICE_LIST_PAGE_URL = "ESB_GET_SERVICE_LIST_PAGE_URL";
	//查询服务单明细
	public static final String ESB_GET_SERVICE_DETAIL_URL = "ESB_GET_SERVICE_DETAIL_URL";
	//查询商品预计达货日历
	public static final String ESB_QRY_PROMISE_CALENDAR_URL = "ESB_QRY_PROMISE_CALENDAR_URL";
	//查询商品运费
	public static final String ESB_QRY_TRANS_FEE_URL = "ESB_QRY_TRANS_FEE_URL";
	//查询商品变更信息接口
	public static final String ESB_QRY_SKU_CHANGE_URL = "ESB_QRY_SKU_CHANGE_URL";
	//删除商品变更信息接口
	public static final String ESB_DELETE_SKU_CHANGE_URL = "ESB_DELETE_SKU_CHANGE_URL";

	//常用字符串
	public static final String ESB_SUCCESS = "success";
    /**
     * These values are literal camel-case field names and string comparison is case-sensitive, so
     * "resultCode" does not match "ResultCode" or "RESULTCODE".
     */
    public static final String ESB_RESULT_CODE = "resultCode";
    public static final String ESB_RESULT_MESSAGE = "resultMessage";
	/**
	 * Unlike the identifiers above, these values differ from their constant names, so code must
	 * use the value, not the Java name, when matching text.
	 */
	public static final String ESB_RESULT = "result";
	
	//系统编号前缀
	public static final String SUPPLIER_ID = "SUPPLIER_ID_";	
	
    /**
     * 成功响应码
     */
    public static final String RSP_SUCCESS_CODE = "0000";
    /**
     * Paired with RSP_SUCCESS_CODE, which is the string "0000" rather than a number, so its
     * leading zeros are kept and it must be compared with equals, not parsed.
     */
    public static final String RSP_SUCCESS_MESSAGE = "成功";
}
