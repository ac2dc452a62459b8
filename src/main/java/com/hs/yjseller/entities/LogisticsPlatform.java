/*
 * Holds logistics_complaint_no, reason and wid as a BaseEntities value annotated
 * @BeanName("platform"); it shares the complaint number and wid with LogisticsResolved, which has
 * no reason field.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.annotation.BeanName;

@BeanName("platform")
public class LogisticsPlatform extends BaseEntities{
	private String logistics_complaint_no;
	private String reason;
	private String wid;
	public String getLogistics_complaint_no() {
		return logistics_complaint_no;
	}
	public void setLogistics_complaint_no(String logistics_complaint_no) {
		this.logistics_complaint_no = logistics_complaint_no;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getWid() {
		return wid;
	}
	public void setWid(String wid) {
		this.wid = wid;
	}
}
