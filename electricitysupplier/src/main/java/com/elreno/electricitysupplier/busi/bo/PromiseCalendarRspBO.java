/*
 * Adds two calendar results to the shared response base, held in separate fields of types
 * CalendarListResult and LaCalendarListResult. Either one stays null if it is not set.
 */
package com.elreno.electricitysupplier.busi.bo;

import com.elreno.common.busi.bo.RspBusiBaseBO;

/**
 * 查询配送日历应答信息
 */
public class PromiseCalendarRspBO extends RspBusiBaseBO {

    private static final long serialVersionUID = 8225902707983808911L;

    /** 配送日历 */
    private CalendarListResult calendarListResult;

    /** 大家电配送日历 */
    private LaCalendarListResult laCalendarListResult;

    public CalendarListResult getCalendarListResult() {
        return calendarListResult;
    }

    public void setCalendarListResult(CalendarListResult calendarListResult) {
        this.calendarListResult = calendarListResult;
    }

    public LaCalendarListResult getLaCalendarListResult() {
        return laCalendarListResult;
    }

    public void setLaCalendarListResult(LaCalendarListResult laCalendarListResult) {
        this.laCalendarListResult = laCalendarListResult;
    }

    @Override
    public String toString() {
        // The text of both nested values comes from the toString of their own types, so those
        // types decide what appears here.
        return "PromiseCalendarRspBO [calendarListResult=" + calendarListResult + ", laCalendarListResult=" + laCalendarListResult + "]";
    }
}
