package com.elreno.electricitysupplier.dao;

import com.elreno.electricitysupplier.po.ESku;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 电商sku表Mapper
 */
public interface ESkuMapper {

    /**
     * 按供应商ID和商品ID列表查询电商sku
     */
    List<ESku> selectBySupIdAndSkuId(@Param("supplierId") Long supplierId, @Param("skuIds") List<Long> skuIds);
}
