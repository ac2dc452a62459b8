/*
 * Carries logistics_no, order_no and wid as one BaseEntities value annotated
 * @BeanName("checkEnable"); it only stores and returns the three strings, with no validation or
 * conversion.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.annotation.BeanName;

@BeanName("checkEnable")
public class LogisticsCheck extends BaseEntities{
	private String logistics_no;
	private String order_no;
	private String wid;
	
	public String getLogistics_no() {
		return logistics_no;
	}
	public void setLogistics_no(String logistics_no) {
		this.logistics_no = logistics_no;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getWid() {
		return wid;
	}
	public void setWid(String wid) {
		this.wid = wid;
	}
}
