/*
 * Answer of qrySKUGift: the gift list as GiftRspVO items plus the fields from RspBusiBaseBO.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;
import com.elreno.electricitysupplier.busi.vo.GiftRspVO;

import java.util.List;

/**
 * 获取赠品应答信息
 */
public class BusiQrySKUGiftRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 8557858676111541691L;

    /** 赠品列表 */
    private List<GiftRspVO> gifts;

    public List<GiftRspVO> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftRspVO> gifts) {
        this.gifts = gifts;
    }

    @Override
    public String toString() {
        // Inherited fields are not printed; only the gift list appears.
        return "BusiQrySKUGiftRspBO [gifts=" + gifts + "]";
    }
}
