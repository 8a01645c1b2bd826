/*
 * Answer with one goods item's full details: identity and state codes, brand, naming and origin,
 * units, category path, minimum order quantity, delivery and description text, parameters as a
 * ParamEntity array, grouped attributes as a Map, and four separate BigDecimal prices. Values sit
 * in plain mutable fields filled through setters and read through getters; no field is derived
 * from another, so every price and code is set on its own. Fields from RspBusiBaseBO are inherited
 * alongside.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.ParamEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 查询商品详情应答信息
 */
public class BusiQrySKURspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 4795504483178824762L;

    /** 外部电商商品ID */
    private String sku;

    /** 是否厂家直送 */
    private Integer isFactoryShip;

    /** 重量 */
    private String weight;

    /** 主图地址 */
    private String imagePath;

    /** 上下架状态 */
    private Integer state;

    /** 品牌名称 */
    private String brandName;

    /** 品牌图片地址 */
    private String brandPic;

    /** 商品名称 */
    private String name;

    /** 产地 */
    private String productArea;

    /** 产家 */
    private String producers;

    /** 条形码 */
    private String upc;

    /** 销售单位 */
    private String saleUnit;

    /** 结算单位 */
    private String settleUnit;

    /** 多级类目 */
    private List<String> categories;

    /** 最小起订量 */
    private Integer moq;

    /** 厂商编码 */
    private String mfgSku;

    /** 配送时间 */
    private String deliveryTime;

    /** 商品介绍 */
    private String introduction;

    /** 商品清单 */
    private String wareQD;

    /** 详细参数 */
    private ParamEntity[] param;

    /** 全部属性及参数分组 */
    private Map<String,Object> attribute;

    /** 协议价 */
    private BigDecimal negoPrice;

    /** 市场价 */
    private BigDecimal marketPrice;

    /** 会员价 */
    private BigDecimal memberPrice;

    /** 销售价 */
    private BigDecimal sellPrice;

    public String getSku() {
        return sku;
    }

    /**
     * The goods ID here is the external store's String ID, not the Long platform ID used in
     * requests.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getIsFactoryShip() {
        return isFactoryShip;
    }

    /**
     * Stored as an Integer code rather than a Boolean; this class defines no meaning for its
     * values.
     */
    public void setIsFactoryShip(Integer isFactoryShip) {
        this.isFactoryShip = isFactoryShip;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Weight is text, so any unit or number format is kept exactly as supplied.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getState() {
        return state;
    }

    /**
     * Listing state is an Integer code; no constants for its values are declared here.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getProducers() {
        return producers;
    }

    public void setProducers(String producers) {
        this.producers = producers;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSettleUnit() {
        return settleUnit;
    }

    public void setSettleUnit(String settleUnit) {
        this.settleUnit = settleUnit;
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * Categories are kept as an ordered list of names, stored by reference.
     */
    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public Integer getMoq() {
        return moq;
    }

    /**
     * Integer wrapper: null means not supplied, and unboxing it into int throws
     * NullPointerException.
     */
    public void setMoq(Integer moq) {
        this.moq = moq;
    }

    public String getMfgSku() {
        return mfgSku;
    }

    public void setMfgSku(String mfgSku) {
        this.mfgSku = mfgSku;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Delivery time is free text, not a parsed date or duration.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getWareQD() {
        return wareQD;
    }

    /**
     * Held as one String; no splitting into lines or items happens here.
     */
    public void setWareQD(String wareQD) {
        this.wareQD = wareQD;
    }

    public ParamEntity[] getParam() {
        return param;
    }

    /**
     * The array is stored by reference, so changes to its elements by the caller show through this
     * object.
     */
    public void setParam(ParamEntity[] param) {
        this.param = param;
    }

    public Map<String,Object> getAttribute() {
        return attribute;
    }

    /**
     * The attribute map has Object values, so readers cast each entry to its actual type.
     */
    public void setAttribute(Map<String,Object> attribute) {
        this.attribute = attribute;
    }

    public BigDecimal getNegoPrice() {
        return negoPrice;
    }

    /**
     * Each of the four prices is independent; setting one does not change any other.
     */
    public void setNegoPrice(BigDecimal negoPrice) {
        this.negoPrice = negoPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    /**
     * BigDecimal keeps prices exact; e.g. 19.90 and 19.9 differ under equals because of scale but
     * compare equal with compareTo.
     */
    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    @Override
    public String toString() {
        // Prints every field of this class in declaration order; inherited fields from
        // RspBusiBaseBO are not included.
        return "BusiQrySKURspBO [sku=" + sku + ", isFactoryShip=" + isFactoryShip + ", weight=" + weight + ", imagePath=" + imagePath + ", state=" + state + ", brandName=" + brandName + ", brandPic=" + brandPic + ", name=" + name + ", productArea=" + productArea + ", producers=" + producers + ", upc=" + upc + ", saleUnit=" + saleUnit + ", settleUnit=" + settleUnit + ", categories=" + categories + ", moq=" + moq + ", mfgSku=" + mfgSku + ", deliveryTime=" + deliveryTime + ", introduction=" + introduction + ", wareQD=" + wareQD + ", param=" + param + ", attribute=" + attribute + ", negoPrice=" + negoPrice + ", marketPrice=" + marketPrice + ", memberPrice=" + memberPrice + ", sellPrice=" + sellPrice + "]";
    }
}
