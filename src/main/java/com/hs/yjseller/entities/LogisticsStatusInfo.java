/*
 * Reports the complaint state of a shipment: is_complaint is a string flag, logistics_complaint_no
 * names the complaint, and complaint_type lists LogisticsComplainInfo options. No method
 * interprets the flag, so callers decide what its values mean, and the list getter returns the
 * stored ArrayList itself.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsStatusInfo implements Serializable {

	private String is_complaint;
	private String logistics_complaint_no;
	private ArrayList<LogisticsComplainInfo> complaint_type;
	
	
	public ArrayList<LogisticsComplainInfo> getComplaint_type() {
		return complaint_type;
	}

	public void setComplaint_type(ArrayList<LogisticsComplainInfo> complaint_type) {
		this.complaint_type = complaint_type;
	}

	public String getIs_complaint() {
		return is_complaint;
	}

	public void setIs_complaint(String is_complaint) {
		this.is_complaint = is_complaint;
	}

	public String getLogistics_complaint_no() {
		return logistics_complaint_no;
	}

	public void setLogistics_complaint_no(String logistics_complaint_no) {
		this.logistics_complaint_no = logistics_complaint_no;
	}

	
}
