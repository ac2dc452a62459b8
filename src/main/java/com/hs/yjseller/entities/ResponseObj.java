/*
 * Holds the many optional parts that a response can carry, on top of ResponseBaseObj. These parts
 * are promotions, a page segue, category, shop and product lists, valid and invalid cart shop
 * lists, totals and a balance kept as strings, and two lists typed by T. Every field starts null
 * and is changed only through its setter. The one derived value is getGroupSucceedUrl, which
 * returns an empty string in place of an empty order detail URL.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * T types only datalist and datalists. Every other list has a fixed element type, so the caller's
 * choice of T matters only for those two fields.
 */
public class ResponseObj<T> extends ResponseBaseObj {
    /**
     * Set to null explicitly, like the implicit default of the other fields, so callers must
     * null-check this list before iterating it.
     */
    private ArrayList<Promotion> promotion_list = null;

    private GlobalPageSegue segue;

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public void setSegue(GlobalPageSegue segue) {
        this.segue = segue;
    }

    public ArrayList<Promotion> getPromotion_list() {
        return promotion_list;
    }

    public void setPromotion_list(ArrayList<Promotion> promotion_list) {
        this.promotion_list = promotion_list;
    }

    private String order_biz_detail_url;

    public String getOrder_biz_detail_url() {
        return order_biz_detail_url;
    }

    public void setOrder_biz_detail_url(String order_biz_detail_url) {
        this.order_biz_detail_url = order_biz_detail_url;
    }

    private List<Category> category_lists;

    public List<Category> getCategory_lists() {
        return category_lists;
    }

    public void setCategory_lists(List<Category> category_lists) {
        this.category_lists = category_lists;
    }

    private List<CategoryInfo> data_list;

    public List<CategoryInfo> getData_list() {
        return data_list;
    }

    public void setData_list(List<CategoryInfo> data_list) {
        this.data_list = data_list;
    }

    private List<Shop> shop_lists;

    public List<Shop> getShop_lists() {
        return shop_lists;
    }

    public void setShop_lists(List<Shop> shop_lists) {
        this.shop_lists = shop_lists;
    }

    /**
     * data, goods_lists and data_lists are three separate MarketProduct list fields. Each setter
     * writes only its own field, and none is filled from another.
     */
    private List<MarketProduct> data;

    public List<MarketProduct> getData() {
        return data;
    }

    public void setData(List<MarketProduct> data) {
        this.data = data;
    }
    private List<MarketProduct> goods_lists;


    public List<MarketProduct> getGoods_lists() {
        return goods_lists;
    }

    public void setGoods_lists(List<MarketProduct> goods_lists) {
        this.goods_lists = goods_lists;
    }

    private List<T> datalist;

    public List<T> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<T> datalist) {
        this.datalist = datalist;
    }

    private String end_time;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    private List<MarketProduct> data_lists;

    public List<MarketProduct> getData_lists() {
        return data_lists;
    }

    public void setData_lists(List<MarketProduct> data_lists) {
        this.data_lists = data_lists;
    }

    public String getNotClass() {
        return notClass;
    }

    private String category_sum;

    public String getCategory_sum() {
        return category_sum;
    }

    public void setCategory_sum(String category_sum) {
        this.category_sum = category_sum;
    }

    public void setNotClass(String notClass) {

        this.notClass = notClass;
    }

    private String notClass;

    /**
     * total_amount, and balance below, stay strings here. Nothing in this class parses them or
     * checks that they are numeric, so callers convert them themselves.
     */
    private String total_amount;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private List<T> datalists;

    public List<T> getDatalists() {
        return datalists;
    }

    public void setDatalists(List<T> datalists) {
        this.datalists = datalists;
    }

    /**
     * invalid and valid are independent CartShop lists. Neither is derived from the other, and
     * each setter stores the list reference it is given.
     */
    private List<CartShop> invalid;

    public List<CartShop> getInvalid() {
        return invalid;
    }

    public void setInvalid(List<CartShop> invalid) {
        this.invalid = invalid;
    }

    private List<CartShop> valid;
    private String scene;

    public List<CartShop> getValid() {
        return valid;
    }

    public void setValid(List<CartShop> valid) {
        this.valid = valid;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Returns the stored order detail URL unless Util.isEmpty judges it empty, in which case it
     * returns "". Callers therefore get "" rather than the raw empty value.
     */
    public String getGroupSucceedUrl() {
        if (!Util.isEmpty(order_biz_detail_url)) {
            return order_biz_detail_url;
        } else {
            return "";
        }

    }
}
