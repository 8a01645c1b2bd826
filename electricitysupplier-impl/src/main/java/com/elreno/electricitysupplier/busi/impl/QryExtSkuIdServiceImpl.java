/*
 * Looks up one supplier's rows in the e-commerce SKU table for the requested SKU ids and returns
 * each row's internal SKU id paired with its external SKU id. The mapper must be injected through
 * the setter before any query is made. Outcomes are reported through response codes rather than
 * thrown: a null or empty lookup gives the not-exist code, a mapped list gives "0000", and any
 * exception inside the lookup is caught and turned into the service-error code.
 */
package com.elreno.electricitysupplier.busi.impl;

import com.elreno.electricitysupplier.busi.QryExtSkuIdService;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdReqBO;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRsp;
import com.elreno.electricitysupplier.busi.bo.BusiQryExtSkuIdRspBO;
import com.elreno.electricitysupplier.dao.ESkuMapper;
import com.elreno.electricitysupplier.po.ESku;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**根据商品ID 获取外部电商商品ID 实现类
 */
public class QryExtSkuIdServiceImpl implements QryExtSkuIdService {

    private static final Logger     logger = LoggerFactory.getLogger(QryExtSkuIdServiceImpl.class);

    /**
     * Evaluated once when the instance is created, so a later change of the logger level does not
     * change whether requests are logged at debug level.
     */
    private final Boolean     isDebugEnabled = logger.isDebugEnabled();

    private ESkuMapper eSkuMapper;

    public void setESkuMapper(ESkuMapper eSkuMapper) {
        this.eSkuMapper = eSkuMapper;
    }

    /**
     * 实现思路：
     * 1、根据入参 供应商ID和sku id 获取电商sku表信息
     * 2、返回 sku id和外部商品sku
     * 3、返回时无数据，返回 商品不存在code
     */
    @Override
    public BusiQryExtSkuIdRspBO qryExtSkuId(BusiQryExtSkuIdReqBO busiQryExtSkuIdReqBO) {
        if(isDebugEnabled){
            logger.debug("获取外部电商sku id业务服务："+busiQryExtSkuIdReqBO.toString());
       }
        BusiQryExtSkuIdRspBO busiQryExtSkuIdRspBO = new BusiQryExtSkuIdRspBO();
        try{
            // Only the rows the mapper returns are mapped below, so a requested id with no row is
            // simply missing from the result and raises no error.
            List<ESku> skus = eSkuMapper.selectBySupIdAndSkuId(busiQryExtSkuIdReqBO.getSupplierId(),busiQryExtSkuIdReqBO.getSkuIds());
            if(null == skus || skus.isEmpty()){
                busiQryExtSkuIdRspBO.setRespCode("RSP_CODE_SKU_NOT_EXIST");
                busiQryExtSkuIdRspBO.setRespDesc("获取外部电商sku id不存在");
                return busiQryExtSkuIdRspBO;
            }
            // The result keeps the order of the list the mapper returned.
            List<BusiQryExtSkuIdRsp> rsps =new ArrayList<BusiQryExtSkuIdRsp>();
            for(ESku sku : skus){
                BusiQryExtSkuIdRsp rsp = new BusiQryExtSkuIdRsp();
                rsp.setSkuId(sku.getSkuId());
                rsp.setExtSkuId(sku.getExtSkuId());
                rsps.add(rsp);
            }
            busiQryExtSkuIdRspBO.setResult(rsps);
            busiQryExtSkuIdRspBO.setRespCode("0000");
            busiQryExtSkuIdRspBO.setRespDesc("成功");
            return busiQryExtSkuIdRspBO;
        }catch(Exception e){
            logger.error("获取外部电商sku id业务服务失败:" + e, e);
            busiQryExtSkuIdRspBO.setRespCode("RSP_CODE_BUSI_SERVICE_ERROR");
            busiQryExtSkuIdRspBO.setRespDesc("获取外部电商sku id业务服务失败");
            return busiQryExtSkuIdRspBO;
        }
    }
}
