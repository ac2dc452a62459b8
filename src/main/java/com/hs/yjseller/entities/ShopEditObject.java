/*
 * Request payload holding a shop's edited settings, with setters only, so the caller fills one
 * instance field by field before sending it. The receipt, closing-time and location values are
 * kept as text here.
 */
package com.hs.yjseller.entities;

public class ShopEditObject extends BaseEntities {
    private String title;
    private String wechat_id;
    private String logo;
    /**
     * Text here, although Shop keeps this setting as an Integer, so a value from
     * Shop.confirm_receipt_day_int has to be turned into a string, for example 7 into "7".
     */
    private String confirm_receipt_day;
    /**
     * Also text here, although Shop keeps it as an Integer; the value 0 from position 5 of
     * CLOSED_MINUTES becomes "0" and is still a real choice.
     */
    private String order_closed_time;
    private String rights_days;
    /**
     * Text, in the same form as Shop's night_anti_interference field.
     */
    private String night_anti_interference;
    private String announcement;
    private String announcement_status;
    /**
     * latitude and longitude are text, matching Shop's setters for the same fields.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String area;
    private String street_address;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setConfirm_receipt_day(String confirm_receipt_day) {
        this.confirm_receipt_day = confirm_receipt_day;
    }

    public void setOrder_closed_time(String order_closed_time) {
        this.order_closed_time = order_closed_time;
    }

    public void setRights_days(String rights_days) {
        this.rights_days = rights_days;
    }

    public void setNight_anti_interference(String night_anti_interference) {
        this.night_anti_interference = night_anti_interference;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncement_status(String announcement_status) {
        this.announcement_status = announcement_status;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }
}
