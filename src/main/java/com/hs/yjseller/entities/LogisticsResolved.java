/*
 * Holds only logistics_complaint_no and wid under @BeanName("resolved"), the same pair that
 * LogisticsPlatform carries alongside its reason string.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.annotation.BeanName;

@BeanName("resolved")
public class LogisticsResolved extends BaseEntities{
	private String logistics_complaint_no;
	private String wid;
	public String getLogistics_complaint_no() {
		return logistics_complaint_no;
	}
	public void setLogistics_complaint_no(String logistics_complaint_no) {
		this.logistics_complaint_no = logistics_complaint_no;
	}
	public String getWid() {
		return wid;
	}
	public void setWid(String wid) {
		this.wid = wid;
	}
	
}
