/*
 * Holds a service booking calendar result: an integer result code with its message, a map from
 * integer keys to time-slot strings, and a list of calendar entries. It has no toString, so
 * printing it shows only the default class name and hash.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CalendarListResult implements Serializable {
	
	private static final long serialVersionUID = -1666299671592241001L;

	// 返回值
	private Integer resultCode;
	
	// 返回值对应的描述
	private String resultMessage;
	
	// 服务预约时间段信息
	private Map<Integer,String> promiseTime;
	
	// 服务预约日历列表
	private List<CalendarRsp> calendarList;

	public Integer getResultCode() {
		return resultCode;
	}

	public void setResultCode(Integer resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	/**
	 * Returns the map itself; entries put through it change this object.
	 */
	public Map<Integer, String> getPromiseTime() {
		return promiseTime;
	}

	public void setPromiseTime(Map<Integer, String> promiseTime) {
		this.promiseTime = promiseTime;
	}

	public List<CalendarRsp> getCalendarList() {
		return calendarList;
	}

	public void setCalendarList(List<CalendarRsp> calendarList) {
		this.calendarList = calendarList;
	}

	

}
