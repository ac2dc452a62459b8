/*
 * Holds an order response: a list of PaymentOrders, an OrderOtherInfo, display strings and the
 * receiver's address fields. getOrderAddressInfo repackages the receiver fields into a new
 * AddressInfo on every call. Edits to that returned object never reach this response, and each
 * call starts again from the current receiver fields.
 */
package com.hs.yjseller.entities;

import java.util.List;

/**
 * 支付订单号(集合）
 *
 */
public class PaymentOrdersResponse extends BaseEntities {
    /**
     * Each entry's id can be read as a number through PaymentOrders.getPsIdLong.
     */
    private List<PaymentOrders> datalist;
    private EarnResultResponse xinshouzhuan;
    private String banner;
    private String order_biz_detail_url;//个性化下单后跳转地址
    /**
     * Typed as OrderOtherInfo so callers can ask it for the derived tax and ID-upload answers
     * instead of reading raw strings.
     */
    private OrderOtherInfo other_info; //其它信息

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<PaymentOrders> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<PaymentOrders> datalist) {
        this.datalist = datalist;
    }

    public EarnResultResponse getXinshouzhuan() {
        return xinshouzhuan;
    }

    public void setXinshouzhuan(EarnResultResponse xinshouzhuan) {
        this.xinshouzhuan = xinshouzhuan;
    }

    public String getOrder_biz_detail_url() {
        return order_biz_detail_url;
    }

    public void setOrder_biz_detail_url(String order_biz_detail_url) {
        this.order_biz_detail_url = order_biz_detail_url;
    }

    public OrderOtherInfo getOther_info() {
        return other_info;
    }

    public void setOther_info(OrderOtherInfo other_info) {
        this.other_info = other_info;
    }


    /**
     * These receiver fields are declared after the methods above but are ordinary instance fields.
     * Within this class they are read only by their getters and getOrderAddressInfo.
     */
    private String receiver_mobile;
    private String receiver_name;
    private String tips;
    private String receiver_province;
    private String receiver_city;
    private String receiver_contry;
    private String receiver_address;
    private String id_num;
    private String order_virtual_type;


    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_contry() {
        return receiver_contry;
    }

    public void setReceiver_contry(String receiver_contry) {
        this.receiver_contry = receiver_contry;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getOrder_virtual_type() {
        return order_virtual_type;
    }

    public void setOrder_virtual_type(String order_virtual_type) {
        this.order_virtual_type = order_virtual_type;
    }

    /**
     * Passes each field's current value, null included, to the matching AddressInfo setter.
     * receiver_province, receiver_city and receiver_contry become the province, city and zone
     * names, and id_num is copied across. receiver_name fills both the receiver and the nickname,
     * so a receiver_name of "X" sets both setReceiver and setNickname to "X".
     */
    public AddressInfo getOrderAddressInfo() {
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setProvince_name(receiver_province);
        addressInfo.setCity_name(receiver_city);
        addressInfo.setZone_name(receiver_contry);
        addressInfo.setId_num(id_num);
        addressInfo.setReceiver(receiver_name);
        addressInfo.setNickname(receiver_name);
        addressInfo.setMobile(receiver_mobile);
        addressInfo.setAddress(receiver_address);
        return addressInfo;
    }
}
