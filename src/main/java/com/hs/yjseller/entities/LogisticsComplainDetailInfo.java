/*
 * Holds the details of one logistics complaint as Serializable strings, plus a list of
 * LogisticDetailItem status entries. Each value is kept exactly as set: status, the messages and
 * create_time stay strings with no parsing, checks or defaults, so any of them can be null. The
 * list is declared as ArrayList rather than List, so its setter accepts only that concrete type.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsComplainDetailInfo implements Serializable {

    /**
     * Status is held as a string, not a number or an enum, so comparisons must use string
     * equality.
     */
    private String status;

    private String logistics_complaint_no;

    private String status_message;

    private String status_desc;

    private String type_message;

    private String create_time;

    /**
     * ArrayList itself is Serializable, but whether the whole list serializes depends on the
     * LogisticDetailItem class. getStatus_info returns the stored list itself, so a caller's edits
     * change this object.
     */
    private ArrayList<LogisticDetailItem> status_info;
    private String icon;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogistics_complaint_no() {
        return logistics_complaint_no;
    }

    public void setLogistics_complaint_no(String logistics_complaint_no) {
        this.logistics_complaint_no = logistics_complaint_no;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getType_message() {
        return type_message;
    }

    public void setType_message(String type_message) {
        this.type_message = type_message;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public ArrayList<LogisticDetailItem> getStatus_info() {
        return status_info;
    }

    public void setStatus_info(ArrayList<LogisticDetailItem> status_info) {
        this.status_info = status_info;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
