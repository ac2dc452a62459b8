/*
 * Models one shop's order through checkout and its result. It holds the goods lines (details),
 * selected SKUs and shop coupons, delivery options and freight, coupon and discount figures, tax
 * flags, receiver address, request values such as verify_code and device_no, and outputs such as
 * order_no, payment_no and url. Three amount strings are read as floats by parse-or-fallback
 * getters. global_pay, is_support_bank and identityCardInfo are read as ints that default to 0.
 * Request-side fields are mostly write-only and response-side fields mostly read-only, while
 * order_data and goods_data nest further CartShopOrder objects.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class CartShopOrder extends BaseEntities {
    /**
     * details holds CartShopGoods lines and goods holds CartSelectedSku selections. The two lists
     * are separate, and nothing here keeps them in step.
     */
    private List<CartShopGoods> details;
    /**
     * selected_shop_coupons is a plain list of strings, and the getter returns the same reference
     * the setter stored.
     */
    private List<String> selected_shop_coupons;
    private List<CartSelectedSku> goods;
    private String aid;
    /**
     * aidEmpty is a stored flag and is not computed from aid, so it is not updated when setAid is
     * called.
     */
    private boolean aidEmpty;
    private String order_biz_activity_id;
    private String url;
    /**
     * order_no, payment_no, url and order_finish_url are read-only, with no setters in this class.
     */
    private String order_no;
    private boolean needClearanceCenter;
    /**
     * order_list is a wildcard list, so callers must cast its elements before using them as a
     * specific type.
     */
    private List<?> order_list;
    /**
     * orderBuyerPayBalanceFloat, couponBalanceFloat and orderFreightBalanceFloat are int
     * fallbacks, used only when their matching string fails to parse, so a fallback amount has no
     * fractional part.
     */
    private int orderBuyerPayBalanceFloat;
    private String order_finish_url;
    private String payment_no;
    private String order_buyer_pay_balance;
    /**
     * global_pay, is_support_bank and identityCardInfo are strings with no raw getter; they are
     * read only through int getters that return 0 on any parse failure.
     */
    private String global_pay;
    private String is_support_bank;
    private String remark;
    /**
     * virtualPay, wpOrderType, indianaOrderType, orderHasTax and needClearanceCenter are stored
     * flags and are not derived from order_type or order_biz_type.
     */
    private boolean virtualPay;
    private String topic;
    private String order_biz_type;
    private boolean wpOrderType;
    private String order_tag;
    private String delivery_id;
    private String order_freight_balance;
    /**
     * Setting delivery_list does not update order_freight_balance or delivery_id, which are set
     * separately.
     */
    private List<OrderFreightBalance> delivery_list;
    private String shop_title;
    private String order_type;
    private String order_biz_item_id;
    private String shop_type;
    private String shop_logo;
    private String place_order_id;
    private String order_shipments_city;
    private String shop_coupon_balance_text;
    private int couponBalanceFloat;
    private List<ShopCoupon> shop_coupons_list;
    /**
     * shop_coupon_balance and shop_coupon_balance_text are separate strings, and only the first is
     * parsed, by getCouponBalanceFloat.
     */
    private String shop_coupon_balance;
    private String order_coupon_balance_text;
    /**
     * orderCouponBalanceFloat, fullOffDiscountFloat and orderRightsTimeInt are returned as stored
     * ints, and no string is parsed to produce them.
     */
    private int orderCouponBalanceFloat;
    /**
     * formateOrderCouponBalance is a preformatted string kept apart from order_coupon_balance_text
     * and orderCouponBalanceFloat.
     */
    private String formateOrderCouponBalance;
    private String order_coupon_icon;
    private int fullOffDiscountFloat;
    private String order_discount_balance;
    private boolean orderHasTax;
    private int orderRightsTimeInt;
    private String rights_logo_url;
    private String order_biz_type_2;
    /**
     * labelMaxWidth is the only int field with a setter, so callers can store a computed width on
     * the order.
     */
    private int labelMaxWidth;
    private String showFreightBalanceTxt;
    private int orderFreightBalanceFloat;
    private String identityCardInfo;
    private boolean indianaOrderType;
    /**
     * The receiver_* fields can be set but not read back in this class.
     */
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_province;
    private String receiver_city;
    private String receiver_contry;
    private String receiver_address;
    /**
     * order_data and goods_data have setters only and nest further CartShopOrder objects, so one
     * instance can hold several child orders.
     */
    private List<CartShopOrder> order_data;
    private String address_id;
    private String city_id;
    private String province_id;
    private String area_id;
    private String cart_item_id;
    private String from_where;
    /**
     * verify_code, app_cookie and device_no are write-only strings with no format checks.
     */
    private String verify_code;
    private String app_cookie;
    private String device_no;
    private String goods_show;
    private List<CartShopOrder> goods_data;
    /**
     * order_real_tax_balance and order_goods_balance are returned as raw strings and are never
     * parsed here.
     */
    private String order_real_tax_balance;
    private String order_goods_balance;
    private String scene;
    private String wid;

    public List<CartShopGoods> getDetails() {
        return details;
    }

    public List<String> getSelected_shop_coupons() {
        return selected_shop_coupons;
    }

    public void setSelected_shop_coupons(List<String> selected_shop_coupons) {
        this.selected_shop_coupons = selected_shop_coupons;
    }

    public List<CartSelectedSku> getGoods() {
        return goods;
    }

    public void setGoods(List<CartSelectedSku> goods) {
        this.goods = goods;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public boolean isAidEmpty() {
        return aidEmpty;
    }

    public String getOrder_biz_activity_id() {
        return order_biz_activity_id;
    }

    public String getUrl() {
        return url;
    }

    public String getOrder_no() {
        return order_no;
    }

    public boolean isNeedClearanceCenter() {
        return needClearanceCenter;
    }

    public List<?> getOrder_list() {
        return order_list;
    }

    public float getOrderBuyerPayBalanceFloat() {
        try {
            // "25.80" gives 25.8f. For null, "" or "abc", the caught NullPointerException or
            // NumberFormatException makes it return orderBuyerPayBalanceFloat as a float.
            return Float.parseFloat(order_buyer_pay_balance);
        } catch (Exception e) {
            return orderBuyerPayBalanceFloat;
        }
    }

    public String getOrder_finish_url() {
        return order_finish_url;
    }

    public String getPayment_no() {
        return payment_no;
    }

    public String getOrder_buyer_pay_balance() {
        return order_buyer_pay_balance;
    }

    public int getGlobalPayInt() {
        try {
            // Only whole-number text parses, so "1" gives 1, while null, "", "true" and "1.0" all
            // give 0.
            return Integer.parseInt(global_pay);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getIsSupportBankInt() {
        // The rule matches getGlobalPayInt, so any unparsable is_support_bank, including null,
        // reads as 0.
        try {
            return Integer.parseInt(is_support_bank);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isVirtualPay() {
        return virtualPay;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOrder_biz_type() {
        return order_biz_type;
    }

    public boolean isWpOrderType() {
        return wpOrderType;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public void setOrder_tag(String order_tag) {
        this.order_tag = order_tag;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getOrder_freight_balance() {
        return order_freight_balance;
    }

    public void setOrder_freight_balance(String order_freight_balance) {
        this.order_freight_balance = order_freight_balance;
    }

    public List<OrderFreightBalance> getDelivery_list() {
        return delivery_list;
    }

    public void setDelivery_list(List<OrderFreightBalance> delivery_list) {
        this.delivery_list = delivery_list;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_biz_item_id() {
        return order_biz_item_id;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getPlace_order_id() {
        return place_order_id;
    }

    public void setPlace_order_id(String place_order_id) {
        this.place_order_id = place_order_id;
    }

    public String getOrder_shipments_city() {
        return order_shipments_city;
    }

    public String getShop_coupon_balance_text() {
        return shop_coupon_balance_text;
    }

    public float getCouponBalanceFloat() {
        try {
            // shop_coupon_balance "5" gives 5.0f, and unparsable text returns couponBalanceFloat.
            // getShop_coupon_balance still returns the raw string.
            return Float.parseFloat(shop_coupon_balance);
        } catch (Exception e) {
            return couponBalanceFloat;
        }
    }

    public List<ShopCoupon> getShop_coupons_list() {
        return shop_coupons_list;
    }

    public String getShop_coupon_balance() {
        return shop_coupon_balance;
    }

    public String getOrder_coupon_balance_text() {
        return order_coupon_balance_text;
    }

    public int getOrderCouponBalanceFloat() {
        return orderCouponBalanceFloat;
    }

    public String getFormateOrderCouponBalance() {
        return formateOrderCouponBalance;
    }

    public String getOrder_coupon_icon() {
        return order_coupon_icon;
    }

    public int getFullOffDiscountFloat() {
        return fullOffDiscountFloat;
    }

    public String getOrder_discount_balance() {
        return order_discount_balance;
    }

    public boolean isOrderHasTax() {
        return orderHasTax;
    }

    public int getOrderRightsTimeInt() {
        return orderRightsTimeInt;
    }

    public String getRights_logo_url() {
        return rights_logo_url;
    }

    public String getOrder_biz_type_2() {
        return order_biz_type_2;
    }

    public int getLabelMaxWidth() {
        return labelMaxWidth;
    }

    public void setLabelMaxWidth(int labelMaxWidth) {
        this.labelMaxWidth = labelMaxWidth;
    }

    public String getShowFreightBalanceTxt() {
        return showFreightBalanceTxt;
    }

    public float getOrderFreightBalanceFloat() {
        // This parses on each call the same string that setOrder_freight_balance stores, so after
        // setting "8" it returns 8.0f, and bad text returns orderFreightBalanceFloat.
        try {
            return Float.parseFloat(order_freight_balance);
        } catch (Exception e) {
            return orderFreightBalanceFloat;
        }
    }

    public int getIdentityCardInfoInt() {
        // "2" gives 2, while null or non-numeric text gives 0.
        try {
            return Integer.parseInt(identityCardInfo);
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isIndianaOrderType() {
        return indianaOrderType;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public void setReceiver_contry(String receiver_contry) {
        this.receiver_contry = receiver_contry;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public void setOrder_data(List<CartShopOrder> order_data) {
        this.order_data = order_data;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCart_item_id(String cart_item_id) {
        this.cart_item_id = cart_item_id;
    }

    public void setFrom_where(String from_where) {
        this.from_where = from_where;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public void setApp_cookie(String app_cookie) {
        this.app_cookie = app_cookie;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setGoods_show(String goods_show) {
        this.goods_show = goods_show;
    }

    public void setGoods_data(List<CartShopOrder> goods_data) {
        this.goods_data = goods_data;
    }

    public String getOrder_real_tax_balance() {
        return order_real_tax_balance;
    }

    public String getOrder_goods_balance() {
        return order_goods_balance;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getShopTypeTxt() {
        // Passes this order's shop_type to the inherited getShopTypeTxt(String), so setShop_type
        // changes the result of later calls.
        return getShopTypeTxt(shop_type);
    }
}
