/*
 * Holds a booking answer covering delivery and installation: a result code and message, two
 * Boolean support flags, a list of bookable dates as integers and a map from integer keys to
 * integer lists for installation dates. Like CalendarListResult it stands alone rather than
 * extending RspBusiBaseBO and has no toString.
 */
package com.elreno.electricitysupplier.busi.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LaCalendarListResult implements Serializable {
	
	private static final long serialVersionUID = 2762993124787794378L;

	// 返回值
	private Integer resultCode;
	
	// 返回值对应的描述
	private String resultMessage;
	
	// 是否支持安装
	private Boolean supportInstall;
	
	// 是否支持配送
	private Boolean supportShip;
	
	// 可预约的日期列表(配货日期)
	private List<Integer> reservingDateList;
	// 可预约的安装日期列表
	private Map<Integer,List<Integer>> reservingInstallDateMap;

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
	 * Boolean wrapper, so besides true and false it is null when never set; check for null before
	 * unboxing.
	 */
	public Boolean getSupportInstall() {
		return supportInstall;
	}

	public void setSupportInstall(Boolean supportInstall) {
		this.supportInstall = supportInstall;
	}

	public Boolean getSupportShip() {
		return supportShip;
	}

	public void setSupportShip(Boolean supportShip) {
		this.supportShip = supportShip;
	}

	public List<Integer> getReservingDateList() {
		return reservingDateList;
	}

	public void setReservingDateList(List<Integer> reservingDateList) {
		this.reservingDateList = reservingDateList;
	}

	/**
	 * Returns the stored map; the map and its lists are shared with this object, not copied.
	 */
	public Map<Integer, List<Integer>> getReservingInstallDateMap() {
		return reservingInstallDateMap;
	}

	public void setReservingInstallDateMap(Map<Integer, List<Integer>> reservingInstallDateMap) {
		this.reservingInstallDateMap = reservingInstallDateMap;
	}
	
}
