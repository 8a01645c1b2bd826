/*
 * One day of a delivery calendar: its date and weekday as text and the time slots that can be
 * chosen that day as Integer codes.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 配送日历的一天
 */
public class CalendarRsp implements Serializable {

    private static final long serialVersionUID = 445754318554315381L;

    /** 日期 */
    private String dateStr;

    /** 星期 */
    private String weekString;

    /** 可选时间段 */
    private List<Integer> timeRange;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getWeekString() {
        return weekString;
    }

    public void setWeekString(String weekString) {
        this.weekString = weekString;
    }

    public List<Integer> getTimeRange() {
        return timeRange;
    }

    /**
     * Slot codes are stored as given; an empty list and a null list stay distinct.
     */
    public void setTimeRange(List<Integer> timeRange) {
        this.timeRange = timeRange;
    }

    @Override
    public String toString() {
        return "CalendarRsp [dateStr=" + dateStr + ", weekString=" + weekString + ", timeRange=" + timeRange + "]";
    }
}
