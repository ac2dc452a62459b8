/*
 * Groups express data for one shipment: a title, a logo string and two separate lists of
 * LogisticsInfo, express_data and status_lists. The lists are independent fields, so setting one
 * leaves the other untouched, and either can be null.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class LogisticsExpress extends BaseEntities{
	private List<LogisticsInfo> express_data;
	private String express_title;
	private String express_logo;
	private List<LogisticsInfo> status_lists;
	public List<LogisticsInfo> getExpress_data() {
		return express_data;
	}
	public void setExpress_data(List<LogisticsInfo> express_data) {
		this.express_data = express_data;
	}
	public String getExpress_title() {
		return express_title;
	}
	public void setExpress_title(String express_title) {
		this.express_title = express_title;
	}
	public String getExpress_logo() {
		return express_logo;
	}
	public void setExpress_logo(String express_logo) {
		this.express_logo = express_logo;
	}
	public List<LogisticsInfo> getStatus_lists() {
		return status_lists;
	}
	public void setStatus_lists(List<LogisticsInfo> status_lists) {
		this.status_lists = status_lists;
	}
	
}
