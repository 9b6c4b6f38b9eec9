/*
 * Request body for calling a taxi, shared by broadcast, unicast and booking calls, whose type
 * codes it defines. The constructors turn map plan nodes into pickup and drop-off addresses with
 * longitude and latitude in degrees. The two wider constructors first run the basic one, then add
 * a booking time or a tid. No constructor sets share, so it stays null until setShare is called.
 */
package com.syvezo.taxi.net.udp.message;

import com.baidu.mapapi.search.MKPlanNode;

public class CallTaxiMsg {
	public static final int BROADCAST_TAXI_CODE = 14;
	public static final int UNICAST_TAXI_CODE = 18;
	public static final int BOOK_TAXI_CODE = 21;
	private String uid; // 用户id
	private String tid;
	private String onaddr; // 上车点地址
	private Double onlng; // 上车经度
	private Double onlat; // 上车纬度
	private String offaddr; // 下车点地址
	private Double offlng; // 下车经度
	private Double offlat; // 下车纬度
	private Integer bonus; // 加价
	private Long apptime; // 预约时间
	private Boolean share; // 标记乘客是否愿意拼车

	/**
	 * A null on or off node leaves that side's address and coordinates null. A node that is
	 * present must have a non-null pt, or reading its coordinates throws.
	 */
	public CallTaxiMsg(String uid, MKPlanNode on, MKPlanNode off, int bonus) {
		this.uid = uid;
		if (on != null) {
			this.onaddr = on.name;
			// getLongitudeE6 gives whole microdegrees, so dividing by 1E6 yields degrees as a
			// double; for example, 116397428 becomes 116.397428.
			this.onlng = on.pt.getLongitudeE6() / 1E6;
			this.onlat = on.pt.getLatitudeE6() / 1E6;
		}
		if (off != null) {
			this.offaddr = off.name;
			this.offlng = off.pt.getLongitudeE6() / 1E6;
			this.offlat = off.pt.getLatitudeE6() / 1E6;
		}
		this.bonus = bonus;
	}

	public CallTaxiMsg(String uid, Long apptime, MKPlanNode on, MKPlanNode off,
			int bonus) {
		// Delegates so booking gets the same node handling, then adds apptime while tid stays
		// null.
		this(uid, on, off, bonus);
		this.apptime = apptime;
	}

	/**
	 * This differs from the apptime constructor only in the type of its second parameter, so a
	 * bare null passed there is ambiguous and needs a cast.
	 */
	public CallTaxiMsg(String uid, String tid, MKPlanNode on, MKPlanNode off,
			int bonus) {
		this(uid, on, off, bonus);
		this.tid = tid;
	}

	public Long getApptime() {
		return apptime;
	}

	public Integer getBonus() {
		return bonus;
	}

	public String getOffAddr() {
		return offaddr;
	}

	public Double getOffLat() {
		return offlat;
	}

	public Double getOffLng() {
		return offlng;
	}

	public String getOnAddr() {
		return onaddr;
	}

	public Double getOnLat() {
		return onlat;
	}

	public Double getOnLng() {
		return onlng;
	}

	public Boolean getShare() {
		return share;
	}

	public String getTid() {
		return tid;
	}

	public String getUid() {
		return uid;
	}

	public void setApptime(Long apptime) {
		this.apptime = apptime;
	}

	public void setBonus(Integer bonus) {
		this.bonus = bonus;
	}

	public void setOffAddr(String offAddr) {
		this.offaddr = offAddr;
	}

	public void setOffLat(Double offLat) {
		this.offlat = offLat;
	}

	public void setOffLng(Double offLng) {
		this.offlng = offLng;
	}

	public void setOnAddr(String onAddr) {
		this.onaddr = onAddr;
	}

	public void setOnLat(Double onLat) {
		this.onlat = onLat;
	}

	public void setOnLng(Double onLng) {
		this.onlng = onLng;
	}

	public void setShare(Boolean share) {
		this.share = share;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
