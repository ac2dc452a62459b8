/*
 * Holds one order as strings, lists and nested objects, and derives display values from them. Most
 * members are plain getters and setters. The derived helpers do three kinds of work. They compare
 * code strings (order, pay, delivery, business, order type and shop type) with fixed literals.
 * They parse money and number strings, falling back to 0. They build countdown tips through
 * DateUtil, measured from the stored current_time field. getOrderStatusTxt combines the order,
 * pay, delivery and group codes with the first order detail's refund status into a single status
 * label. The transient flags carry in-memory screen state, and Java serialization skips them.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class OrderInfo extends BaseEntities {

    /**
     * These constants hold words such as refund, unlike the digit strings that
     * isOrderPendingStatus and its neighbours test in order_status, so comparing one of them with
     * order_status through those helpers never matches.
     */
    public static String ORDER_STATUS_PENDING_REFUND = "refund";
    public static String ORDER_STATUS_PENDING_DELIVERY = "pending_delivery";

    /**
     * getOrderStatusTxt and isSpecialGroupType branch on the values 1 and 5 here, and
     * isSuperGroupNew also needs the value 3 together with order_biz_type_4 set to 1.
     */
    private String order_biz_type_2;//1:中奖团  5:拼团  2:组团

    private String confirm_receipt_status;
    private String order_biz_type_4;//1:超级组团
    /**
     * Only the first element is read in this class: getOrderStatusTxt takes its refund info after
     * checking that the list is neither null nor empty.
     */
    private List<OrderDetail> order_details;
    private String order_goods_balance;
    private String aid;//申请ID
    private String order_biz_status;//组团状态
    /**
     * isGroupbuyOrder is true only for "1", and isNoviceEarnTask only for "2". Any other value,
     * null included, makes both false.
     */
    private String order_biz_type;//1:组团  0：非组团
    private String order_biz_activity_id;//组团ID
    private String order_payment_id;
    private String order_payment_type;
    private String order_payment_name;
    /**
     * isNeedOrderAutoFinishTime treats the same all-zero sentinel as the close time, or an empty
     * value, as meaning there is no auto-confirm countdown.
     */
    private String order_auto_finish_time;//订单自动完成时间
    /**
     * isNeverClosed compares this field by exact string, so a zero date written in any other
     * format is treated as a real deadline and goes to DateUtil.
     */
    private String order_auto_close_time;//0000-00-00 00:00:00永不关闭
    /**
     * getTotalDisplayTxt shows this amount while the order is not marked paid, and
     * getFinalPaymentFloat parses it.
     */
    private String order_buyer_pay_balance;
    private String recharge_tips;
    private String is_wp;
    /**
     * Any non-empty value makes isNeedGroupAutoFinishTime true, and the value then serves as the
     * end point of the group countdown in getGroupAutoClosedTipTxt.
     */
    private String order_biz_expire;
    /**
     * Because this flag is transient, Java serialization skips it and a deserialized copy starts
     * at false. It only carries in-memory request state.
     */
    private transient boolean isRequesting;
    private String user_id;
    private String delivery_company_logo;
    private String delivery_company_code;
    private String delivery_company_name;
    private String order_delivery_time;
    private OrderBizDetail order_biz_detail;
    private String sale_shop_id;
    private String type;
    private String fee;
    private String fee_help;

    public String getFee_help() {
        return fee_help;
    }

    public void setFee_help(String fee_help) {
        this.fee_help = fee_help;
    }

    public String getFee_desc() {
        return fee_desc;
    }

    public void setFee_desc(String fee_desc) {
        this.fee_desc = fee_desc;
    }

    private String fee_desc;


    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public OrderBizDetail getOrder_biz_detail() {
        return order_biz_detail;
    }

    public void setOrder_biz_detail(OrderBizDetail order_biz_detail) {
        this.order_biz_detail = order_biz_detail;
    }

    public String getOrder_rights_time() {
        return order_rights_time;
    }

    public OrderOtherInfo getOther_info() {
        return other_info;
    }

    public void setOther_info(OrderOtherInfo other_info) {
        this.other_info = other_info;
    }

    public void setOrder_rights_time(String order_rights_time) {
        this.order_rights_time = order_rights_time;
    }

    /**
     * This flag is transient as well, so it is never written by Java serialization and resets to
     * false on a deserialized copy.
     */
    private transient boolean isShowInDetail;
    private String yunjie_id;//分销页面id
    private String receiver_nickname;
    private String order_id;//分销平台订单ID
    private String order_update_time;
    private String order_close_time;
    private String order_cancel_type;//取消类型
    private String order_finish_time;
    private String receiver_address;
    /**
     * isDelivery returns true only for the exact string "1". Null and any other value read as not
     * delivered.
     */
    private String is_delivery;//1代表已发货，0代表未发货
    private String receiver_city;
    /**
     * The helpers read 0 as pending, 1 as complete and 2 as closed. getOrderStatusTxt labels any
     * value other than 0 or 1, null included, as a closed deal.
     */
    private String order_status;
    /**
     * The helpers read 0 as unpaid and 1 as paid. getOrderStatusTxt labels any other value, null
     * included, as partly paid.
     */
    private String order_pay_status;
    /**
     * The helpers read 0 as unshipped, 2 as shipped and 3 as shipped without logistics.
     * getOrderStatusTxt labels 1 as partly shipped, and shows 2 and every other value with the
     * same awaiting-receipt text.
     */
    private String order_delivery_status;
    private String order_delivery_no;//快递单号
    private String order_rights_status;
    private String order_rights_time;
    /**
     * setOrderAppraiseFlagExtra writes "2", which isOrderAppraiseFlag still reports as false
     * because that check accepts only "1".
     */
    private String order_appraise_flag;//是否评价 0未评价，1已评价
    private String order_create_time;
    private String order_pay_time;//支付时间
    private String order_appraise_time;
    private String receiver_phone;
    private String receiver_mobile;
    private String order_pay_balance;//实付金额
    private String order_freight_balance;//运费
    private String order_balance;//合计
    private String return_mode;//流程选择
    private String order_buyer_remark;//买家备注
    private String order_seller_remark;
    private String receiver_name;
    private String receiver_province;
    private String receiver_contry;
    private String payment_amount;
    private String receiver_zip;
    private String mengdian_url;
    private String order_income_balance;//本单收益
    private List<RefundInfo> refund_list;
    private String seller_commission_remark;
    private String order_commission_balance;//待返佣金额
    /**
     * getRefundNo reads this field. When it is null, the refund number comes back as an empty
     * string instead of failing.
     */
    private RefundInfo refund_info;
    /**
     * This is the reference time for every countdown tip in this class. The durations are measured
     * from this stored value, not from the device clock.
     */
    private String current_time;
    private String shop_mobile;
    private String buyer_commission;
    /**
     * This transient flag only changes the wording of the unpaid label in getOrderStatusTxt. It is
     * not written by Java serialization.
     */
    private transient boolean isActivityCall;
    private transient boolean isActivityFinish;
    /**
     * This is a boxed Boolean, so the getter can return null when no value was set, and callers
     * that unbox it must allow for that.
     */
    private Boolean isDelete;//是否可以删除

    private String id;
    private String order_no;

    private String sell_shop_id;

    /**
     * The shop-type helpers read 1 as flagship, 2 as store, 3 as guide store, 8 as global buy, 9
     * as global flagship, 10 as global store and 11 as global guide store.
     */
    private String shop_type;

    /**
     * getGlobalPayInt parses this into an int. Null or non-numeric text gives 0, after a printed
     * stack trace.
     */
    private String global_pay;
    private String is_support_bank;
    /**
     * getRightAutoClosedTipTxt uses this as the end time of its countdown. An empty value yields
     * no tip.
     */
    private String rights_validity;
    private String rights_logo_url;

    private String order_biz_item_id;
    private String order_biz_detail_url;
    private String goods_id;//商品ID

    private String shop_title;//店铺名称
    private String shop_logo;

    private String shop_coupon_balance;
    // 用户优惠 （现金券）
    private String order_coupon_balance;
    // 平台优惠券 提示文本
    private String order_coupon_balance_text;
    // 税费
    private String order_tax_balance;
    private String src_biz_type;//1：代表拼团订单，0或其他代表正常非拼团

    //优惠的钱数
    private String order_discount_balance;

    private String receipt_content;
    private String order_type;//2、3、5、7 时订单号取 wp_order_no

    /**
     * getOrderNo and getRefundNo switch to the wp_ variants for order types 2, 3, 5 and 7, as the
     * note on order_type says.
     */
    private String wp_order_no;
    /**
     * isAidEmpty reads this field: it counts as present only when it parses to a number above
     * zero.
     */
    private String wp_aid;
    private String wp_contact;//订单联系电话


    private String tax_message;// 跨境业务Message

    private String order_virtual_type;

    public String getWp_contact() {
        return wp_contact;
    }

    public void setWp_contact(String wp_contact) {
        this.wp_contact = wp_contact;
    }

    private OrderOtherInfo other_info;
    /**
     * isShowConfirmActivity is true only when this field holds "0".
     */
    private String confirmActivity;

    public String getIs_support_bank() {
        return is_support_bank;
    }

    public void setIs_support_bank(String is_support_bank) {
        this.is_support_bank = is_support_bank;
    }

    public String getGlobal_pay() {
        return global_pay;
    }

    public void setGlobal_pay(String global_pay) {
        this.global_pay = global_pay;
    }

    public String getRights_validity() {
        return rights_validity;
    }

    public void setRights_validity(String rights_validity) {
        this.rights_validity = rights_validity;
    }

    public String getRights_logo_url() {
        return rights_logo_url;
    }

    public void setRights_logo_url(String rights_logo_url) {
        this.rights_logo_url = rights_logo_url;
    }

    public String getOrder_buyer_pay_balance() {
        return order_buyer_pay_balance;
    }

    public void setOrder_buyer_pay_balance(String order_buyer_pay_balance) {
        this.order_buyer_pay_balance = order_buyer_pay_balance;
    }

    public String getOrder_biz_expire() {
        return order_biz_expire;
    }

    public void setOrder_biz_expire(String order_biz_expire) {
        this.order_biz_expire = order_biz_expire;
    }

    private String order_payment_require;

    public String getOrder_payment_require() {
        return order_payment_require;
    }

    public void setOrder_payment_require(String order_payment_require) {
        this.order_payment_require = order_payment_require;
    }

    public String getOrder_discount_balance() {
        return order_discount_balance;
    }

    public void setOrder_discount_balance(String order_discount_balance) {
        this.order_discount_balance = order_discount_balance;
    }

    public String getOrder_biz_detail_url() {
        return order_biz_detail_url;
    }

    public void setOrder_biz_detail_url(String order_biz_detail_url) {
        this.order_biz_detail_url = order_biz_detail_url;
    }

    public String getOrder_biz_type() {
        return order_biz_type;
    }

    public void setOrder_biz_type(String order_biz_type) {
        this.order_biz_type = order_biz_type;
    }

    public String getOrder_biz_item_id() {
        return order_biz_item_id;
    }

    public void setOrder_biz_item_id(String order_biz_item_id) {
        this.order_biz_item_id = order_biz_item_id;
    }

    public String getOrder_biz_status() {
        return order_biz_status;
    }

    public void setOrder_biz_status(String order_biz_status) {
        this.order_biz_status = order_biz_status;
    }

    public String getShop_coupon_balance() {
        return shop_coupon_balance;
    }

    public void setShop_coupon_balance(String shop_coupon_balance) {
        this.shop_coupon_balance = shop_coupon_balance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String status;//1已消费 0未消费

    private String search_uname;
    private String search_mobile;
    private String payment_no;//支付单号 （商品与运费）
    /**
     * The value is kept as text. isShowOther turns it into a boolean by exact, case-sensitive
     * comparison with "true".
     */
    private String showOther;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSearch_uname() {
        return search_uname;
    }

    public void setSearch_uname(String search_uname) {
        this.search_uname = search_uname;
    }

    public String getSearch_mobile() {
        return search_mobile;
    }

    public void setSearch_mobile(String search_mobile) {
        this.search_mobile = search_mobile;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_tax_balance() {
        return order_tax_balance;
    }

    public void setOrder_tax_balance(String order_tax_balance) {
        this.order_tax_balance = order_tax_balance;
    }

    public String getSale_shop_id() {
        return sale_shop_id;
    }

    public void setSale_shop_id(String sale_shop_id) {
        this.sale_shop_id = sale_shop_id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTax_message() {
        return tax_message;
    }

    public void setTax_message(String tax_message) {
        this.tax_message = tax_message;
    }

    public String getWp_order_no() {
        return wp_order_no;
    }

    public void setWp_order_no(String wp_order_no) {
        this.wp_order_no = wp_order_no;
    }

    public String getOrder_delivery_no() {
        return order_delivery_no;
    }

    public void setOrder_delivery_no(String order_delivery_no) {
        this.order_delivery_no = order_delivery_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYunjie_id() {
        return yunjie_id;
    }

    public void setYunjie_id(String yunjie_id) {
        this.yunjie_id = yunjie_id;
    }

    public String getOrder_balance() {
        return order_balance;
    }

    public void setOrder_balance(String order_balance) {
        this.order_balance = order_balance;
    }

    public String getOrder_goods_balance() {
        return order_goods_balance;
    }

    public void setOrder_goods_balance(String order_goods_balance) {
        this.order_goods_balance = order_goods_balance;
    }

    public String getOrder_freight_balance() {
        return order_freight_balance;
    }

    public void setOrder_freight_balance(String order_freight_balance) {
        this.order_freight_balance = order_freight_balance;
    }

    public String getOrder_pay_balance() {
        return order_pay_balance;
    }

    public void setOrder_pay_balance(String order_pay_balance) {
        this.order_pay_balance = order_pay_balance;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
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

    public String getReceiver_address() {
        return receiver_address;
    }

    public void setReceiver_address(String receiver_address) {
        this.receiver_address = receiver_address;
    }

    public String getReceiver_zip() {
        return receiver_zip;
    }

    public void setReceiver_zip(String receiver_zip) {
        this.receiver_zip = receiver_zip;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_pay_status() {
        return order_pay_status;
    }

    public void setOrder_pay_status(String order_pay_status) {
        this.order_pay_status = order_pay_status;
    }

    public String getOrder_delivery_status() {
        return order_delivery_status;
    }

    public void setOrder_delivery_status(String order_delivery_status) {
        this.order_delivery_status = order_delivery_status;
    }

    public String getConfirm_receipt_status() {
        return confirm_receipt_status;
    }

    public void setConfirm_receipt_status(String confirm_receipt_status) {
        this.confirm_receipt_status = confirm_receipt_status;
    }

    public String getOrder_rights_status() {
        return order_rights_status;
    }

    public void setOrder_rights_status(String order_rights_status) {
        this.order_rights_status = order_rights_status;
    }

    public String getOrder_appraise_flag() {
        return order_appraise_flag;
    }

    public void setOrder_appraise_flag(String order_appraise_flag) {
        this.order_appraise_flag = order_appraise_flag;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getOrder_appraise_time() {
        return order_appraise_time;
    }

    public void setOrder_appraise_time(String order_appraise_time) {
        this.order_appraise_time = order_appraise_time;
    }

    public String getOrder_buyer_remark() {
        return order_buyer_remark;
    }

    public void setOrder_buyer_remark(String order_buyer_remark) {
        this.order_buyer_remark = order_buyer_remark;
    }

    public String getOrder_seller_remark() {
        return order_seller_remark;
    }

    public void setOrder_seller_remark(String order_seller_remark) {
        this.order_seller_remark = order_seller_remark;
    }

    public String getOrder_commission_balance() {
        return order_commission_balance;
    }

    public void setOrder_commission_balance(String order_commission_balance) {
        this.order_commission_balance = order_commission_balance;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getOrder_income_balance() {
        return order_income_balance;
    }

    public void setOrder_income_balance(String order_income_balance) {
        this.order_income_balance = order_income_balance;
    }

    public List<OrderDetail> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderDetail> order_details) {
        this.order_details = order_details;
    }

    /**
     * Returns true only for the exact string "true". "TRUE", "1", null and empty all give false.
     */
    public boolean isShowOther() {
        return "true".equals(showOther) ? true : false;
    }

    public String getShowOther() {
        return showOther;
    }

    public void setShowOther(String showOther) {
        this.showOther = showOther;
    }

    /**
     * Reads the transient in-memory flag. It is not part of the serialized order data.
     */
    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean isRequesting) {
        this.isRequesting = isRequesting;
    }

    public String getDelivery_company_code() {
        return delivery_company_code;
    }

    public void setDelivery_company_code(String delivery_company_code) {
        this.delivery_company_code = delivery_company_code;
    }

    public String getDelivery_company_name() {
        return delivery_company_name;
    }

    public void setDelivery_company_name(String delivery_company_name) {
        this.delivery_company_name = delivery_company_name;
    }

    public String getOrder_delivery_time() {
        return order_delivery_time;
    }

    public void setOrder_delivery_time(String order_delivery_time) {
        this.order_delivery_time = order_delivery_time;
    }

    /**
     * When set, the unpaid branch of getOrderStatusTxt uses the longer wording addressed to the
     * buyer instead of the short one.
     */
    public boolean isActivityCall() {
        return isActivityCall;
    }

    public void setActivityCall(boolean isActivityCall) {
        this.isActivityCall = isActivityCall;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public RefundInfo getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(RefundInfo refund_info) {
        this.refund_info = refund_info;
    }

    public String getWp_aid() {
        return wp_aid;
    }

    public void setWp_aid(String wp_aid) {
        this.wp_aid = wp_aid;
    }


    public String getOrder_payment_id() {
        return order_payment_id;
    }

    public void setOrder_payment_id(String order_payment_id) {
        this.order_payment_id = order_payment_id;
    }

    public String getOrder_payment_type() {
        return order_payment_type;
    }

    public void setOrder_payment_type(String order_payment_type) {
        this.order_payment_type = order_payment_type;
    }

    public String getOrder_payment_name() {
        return order_payment_name;
    }

    public void setOrder_payment_name(String order_payment_name) {
        this.order_payment_name = order_payment_name;
    }

    public String getOrder_finish_time() {
        return order_finish_time;
    }

    public void setOrder_finish_time(String order_finish_time) {
        this.order_finish_time = order_finish_time;
    }

    public String getOrder_cancel_type() {
        return order_cancel_type;
    }

    public void setOrder_cancel_type(String order_cancel_type) {
        this.order_cancel_type = order_cancel_type;
    }

    public String getOrder_close_time() {
        return order_close_time;
    }

    public void setOrder_close_time(String order_close_time) {
        this.order_close_time = order_close_time;
    }

    public String getOrder_update_time() {
        return order_update_time;
    }

    public void setOrder_update_time(String order_update_time) {
        this.order_update_time = order_update_time;
    }

    public String getOrder_biz_activity_id() {
        return order_biz_activity_id;
    }

    public void setOrder_biz_activity_id(String order_biz_activity_id) {
        this.order_biz_activity_id = order_biz_activity_id;
    }

    public String getOrder_auto_finish_time() {
        return order_auto_finish_time;
    }

    public void setOrder_auto_finish_time(String order_auto_finish_time) {
        this.order_auto_finish_time = order_auto_finish_time;
    }

    public String getOrder_auto_close_time() {
        return order_auto_close_time;
    }

    public void setOrder_auto_close_time(String order_auto_close_time) {
        this.order_auto_close_time = order_auto_close_time;
    }

    public String getReceiver_nickname() {
        return receiver_nickname;
    }

    public void setReceiver_nickname(String receiver_nickname) {
        this.receiver_nickname = receiver_nickname;
    }

    public boolean isShowInDetail() {
        return isShowInDetail;
    }

    public void setShowInDetail(boolean isShowInDetail) {
        this.isShowInDetail = isShowInDetail;
    }

    public String getDelivery_company_logo() {
        return delivery_company_logo;
    }

    public void setDelivery_company_logo(String delivery_company_logo) {
        this.delivery_company_logo = delivery_company_logo;
    }

    public boolean isActivityFinish() {
        return isActivityFinish;
    }

    public void setActivityFinish(boolean isActivityFinish) {
        this.isActivityFinish = isActivityFinish;
    }

    public String getIs_delivery() {
        return is_delivery;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getReturn_mode() {
        return return_mode;
    }

    public void setReturn_mode(String return_mode) {
        this.return_mode = return_mode;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    /**
     * 带一点说明文字的
     */
    private String tips;
    private String wechat_id;
    private String wid;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    private String from_where;

    public String getFrom_where() {
        return from_where;
    }

    public void setFrom_where(String from_where) {
        this.from_where = from_where;
    }

    public String getSell_shop_id() {
        return sell_shop_id;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public List<RefundInfo> getRefund_list() {
        return refund_list;
    }

    public void setRefund_list(List<RefundInfo> refund_list) {
        this.refund_list = refund_list;
    }

    public String getMengdian_url() {
        return mengdian_url;
    }

    public void setMengdian_url(String mengdian_url) {
        this.mengdian_url = mengdian_url;
    }

    public String getSeller_commission_remark() {
        return seller_commission_remark;
    }

    public void setSeller_commission_remark(String seller_commission_remark) {
        this.seller_commission_remark = seller_commission_remark;
    }

    private String id_num;//身份证号码

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }


    public String getBuyer_commission() {
        return buyer_commission;
    }

    public void setBuyer_commission(String buyer_commission) {
        this.buyer_commission = buyer_commission;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    public String getOrder_coupon_balance() {
        return order_coupon_balance;
    }

    public void setOrder_coupon_balance(String order_coupon_balance) {
        this.order_coupon_balance = order_coupon_balance;
    }

    public String getOrder_coupon_balance_text() {
        return order_coupon_balance_text;
    }

    public void setOrder_coupon_balance_text(String order_coupon_balance_text) {
        this.order_coupon_balance_text = order_coupon_balance_text;
    }

    public String getIs_wp() {
        return is_wp;
    }

    public void setIs_wp(String is_wp) {
        this.is_wp = is_wp;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Each of these shop-type checks compares shop_type to a single literal with equals on the
     * literal, so a null shop_type simply gives false.
     */
    public boolean isFlagshipStore() {
        if ("1".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isStores() {
        if ("2".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isGuideStores() {
        if ("3".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isGlobalBuyStores() {
        if ("8".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Because the test is a negation, a null or unknown shop_type counts as having a tag. Only the
     * exact string "0" returns false.
     */
    public boolean isHasShopTag() {
        if (!"0".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Combines three of the single-literal checks, so the result is true for shop_type 8, 9 or 10
     * and false for every other value.
     */
    public boolean isGlobalBuyType() {
        if (isGlobalBuyStores() || isGlobalFlagshipStore() || isGlobalStore()) {
            return true;
        } else {
            return false;
        }
    }


    // 海外直购 旗舰店
    public boolean isGlobalFlagshipStore() {
        if ("9".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    // 海外直购 普通店铺
    public boolean isGlobalStore() {
        if ("10".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    // 海外直购 导购铺
    public boolean isGlobalGuideStores() {
        if ("11".equals(shop_type)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the current shop_type to the one-argument overload of the same name, which produces
     * the label text.
     */
    public String getShopTypeTxt() {
        return getShopTypeTxt(shop_type);
    }

    /**
     * Only "1" counts as appraised here. The value "2" written by setOrderAppraiseFlagExtra does
     * not.
     */
    public boolean isOrderAppraiseFlag() {
        return "1".equals(order_appraise_flag) ? true : false;
    }

    /**
     * These setters write the same literals that the matching is-checks compare against, so a call
     * is seen at once by those checks without a reload.
     */
    public void setOrderAppraiseFlag() {
        this.order_appraise_flag = "1";
    }

    public void setOrderAppraiseFlagExtra() {
        this.order_appraise_flag = "2";
    }

    public boolean isOrderPendingStatus() {
        return "0".equals(order_status) ? true : false;
    }

    public boolean isOrderCompleteStatus() {
        return "1".equals(order_status) ? true : false;
    }
    /**
     * After this call, isOrderCompleteStatus turns true and getOrderStatusTxt reports a successful
     * deal, whatever the pay and delivery codes say.
     */
    public void setOrderCompleteStatus() {
        this.order_status = "1";
    }

    public boolean isOrderClosedStatus() {
        return "2".equals(order_status) ? true : false;
    }
    /**
     * After this call, isOrderClosedStatus turns true. getOrderStatusTxt would show the closed
     * label for any code other than 0 or 1 anyway.
     */
    public void setOrderClosedStatus() {
        this.order_status = "2";
    }

    /**
     * Unpaid and paid are separate literal tests, so a null or other pay code makes both false,
     * which getOrderStatusTxt shows as partly paid.
     */
    public boolean isOrderUnPayStatus() {
        return "0".equals(order_pay_status) ? true : false;
    }

    public boolean isOrderPayStatus() {
        return "1".equals(order_pay_status) ? true : false;
    }
    public void setOrderPayStatus() {
        this.order_pay_status = "1";
    }

    /**
     * Writes "2", the value isGroupbuyStatusProceed reads as a group still in progress.
     * getOrderStatusTxt then shows that the group is waiting for friends to join.
     */
    public void setGroupOrderBizStatus() {
        this.order_biz_status = "2";
    }

    public boolean isDelivery() {
        return "1".equals(is_delivery) ? true : false;
    }

    /**
     * The order-type checks test the literals 1, 2, 7, 5 and 3. Types 2, 3, 5 and 7 together
     * decide which order and refund numbers are shown.
     */
    public boolean isFriendCollOrderType() {
        return "1".equals(order_type) ? true : false;
    }

    public boolean isWpOrderType() {
        return "2".equals(order_type) ? true : false;
    }

    public boolean isIndianaOrderType() {
        return "7".equals(order_type) ? true : false;
    }

    public boolean isWpDisOrderType() {
        return "5".equals(order_type) ? true : false;
    }

    public boolean isMasterSelfDistriOrderType() {
        return "3".equals(order_type) ? true : false;
    }

    /**
     * Status 1 has no helper of its own here. getOrderStatusTxt tests that literal directly for
     * the partly shipped case.
     */
    public boolean isUnShippedStatus() {
        return "0".equals(order_delivery_status) ? true : false;
    }

    public boolean isShippedStatus() {
        return "2".equals(order_delivery_status) ? true : false;
    }

    public boolean isWithoutLogisticsStatus() {
        return "3".equals(order_delivery_status) ? true : false;
    }

    /**
     * For example, order_type "5" returns wp_order_no even when order_no is set, while "1" or null
     * returns order_no.
     */
    public String getOrderNo() {
        return (isWpOrderType() || isMasterSelfDistriOrderType() || isWpDisOrderType() || isIndianaOrderType()) ? wp_order_no : order_no;
    }

    public String getRefundNo() {
        // A null refund_info gives an empty string. Otherwise the same four order types that
        // getOrderNo uses pick the wp_ refund number from the refund record.
        return (refund_info == null) ? "" : ((isWpOrderType() || isMasterSelfDistriOrderType() || isWpDisOrderType() || isIndianaOrderType()) ? refund_info.getWp_refund_no() : refund_info.getRefund_no());
    }

    public String getDeliveryNameAndNo() {
        // For example, a company name "X" with tracking number "123" gives "X  123", with two
        // spaces. A missing number gives "X  " with the trailing spaces, and a missing company
        // name gives an empty string even when a number exists.
        return Util.isEmpty(delivery_company_name) ? "" : (delivery_company_name + "  " + (Util.isEmpty(order_delivery_no) ? "" : order_delivery_no));
    }

    public String getFormatOrderFreightBalance() {
        // The formatting is left to MathUtil.with2DECStr, so its handling of null or non-numeric
        // text applies here unchanged.
        return MathUtil.with2DECStr(order_freight_balance);
    }

    public float getOrderFreightBalanceFloat() {
        // Null, empty or non-numeric text makes parseFloat throw. The exception is swallowed
        // silently and the default 0 is returned.
        float order_freight_balance_f = 0;
        try {
            order_freight_balance_f = Float.parseFloat(order_freight_balance);
        } catch (Exception e) {
        }

        return order_freight_balance_f;
    }

    public String getOrderFreightBalanceTxt() {
        // Any freight that parses to exactly 0, or fails to parse at all, shows the free-shipping
        // text. For example, "0.00" shows that text, while "8" goes through the two-decimal
        // formatter.
        return getOrderFreightBalanceFloat() == 0 ? "包邮" : getFormatOrderFreightBalance();
    }

    public String getFormatOrderIncomeBalance() {
        return MathUtil.with2DECStr(order_income_balance);
    }

    public String getFormatOrderBalance() {
        return MathUtil.with2DECStr(order_balance);
    }

    public String getFormatBuyerCommission() {
        return MathUtil.with2DECStr(buyer_commission);
    }

    public String getFormatOrderCouponBalance() {
        return MathUtil.with2DECStr(order_coupon_balance);
    }

    public String getFormatOrderTaxBalance() {
        return MathUtil.with2DECStr(order_tax_balance);
    }

    public float getBuyerCommissionFloat() {
        // The default of 0 is kept when parsing fails. This parser, like the freight, balance and
        // payment ones, swallows the exception without printing it.
        float buyer_commission_f = 0;
        try {
            buyer_commission_f = Float.parseFloat(buyer_commission);
        } catch (Exception e) {
        }
        return buyer_commission_f;
    }

    public float getOrderCouponBalanceFloat() {
        // This parser and the other stack-printing ones below also return 0 on bad input, but log
        // the exception's stack trace first.
        float ret = 0;
        try {
            ret = Float.parseFloat(order_coupon_balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public float getShopCouponBalanceFloat() {
        float ret = 0;
        try {
            ret = Float.parseFloat(shop_coupon_balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public float getOrderTaxBalanceFloat() {
        float ret = 0;
        try {
            ret = Float.parseFloat(order_tax_balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public float getOrderBalanceFloat() {
        float order_balance_f = 0;
        try {
            order_balance_f = Float.parseFloat(order_balance);
        } catch (Exception e) {
        }
        return order_balance_f;
    }

    public float getPaymentAmountFloat() {
        float payment_amount_f = 0;
        try {
            payment_amount_f = Float.parseFloat(payment_amount);
        } catch (Exception e) {
        }
        return payment_amount_f;
    }

    public float getFullOffDiscountFloat() {
        // Despite the method name, the value parsed is order_discount_balance.
        float ret = 0;
        try {
            ret = Float.parseFloat(order_discount_balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public float getFinalPaymentFloat() {
        // Parses order_buyer_pay_balance, the same amount getTotalDisplayTxt shows for orders that
        // are not paid yet.
        float ret = 0;
        try {
            ret = Float.parseFloat(order_buyer_pay_balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getFormatOrderPayBalance() {
        return MathUtil.with2DECStr(order_pay_balance);
    }

    public String getOrderAutoCloseOriginTipTxt() {
        // For an empty close time the result is just the fixed suffix with nothing before it.
        // Otherwise the raw time string is followed by the suffix.
        StringBuffer str = new StringBuffer();
        str.append(Util.isEmpty(order_auto_close_time) ? "" : order_auto_close_time).append("自动关闭");
        return str.toString();
    }

    /**显示订单自动到期时间,永久或具体时间*/
    public String getOrderAutoCloseTimeNoTime() {
        String ret = "";
        // A null time deliberately leaves the result as an empty string. The never-closed sentinel
        // becomes the fixed never-close text, and any other value is returned unchanged.
        if (order_auto_close_time == null) {

        } else if (isNeverClosed()) {
            ret = "永不关闭";
        } else {
            ret = order_auto_close_time;
        }
        return ret;
    }

    public boolean isNeverClosed() {
        // Exact string match against the sentinel documented on the field. Null gives false.
        return "0000-00-00 00:00:00".equals(order_auto_close_time);
    }

    public boolean isNeedOrderAutoFinishTime() {
        // Returns false for the sentinel or an empty value and true otherwise. Only a true result
        // lets the receive tip be computed.
        return "0000-00-00 00:00:00".equals(order_auto_finish_time) || Util.isEmpty(order_auto_finish_time) ? false : true;
    }

    public boolean isNeedGroupAutoFinishTime() {
        // Only checks that the expiry is non-empty. Whether it can be parsed is left to DateUtil
        // when the tip is built.
        boolean b = !Util.isEmpty(order_biz_expire);
        return b;
    }

    public boolean isGroupbuyOrder() {
        // The result is true exactly when order_biz_type is "1", since that case already rules out
        // "0".
        return !"0".equals(order_biz_type) && "1".equals(order_biz_type);
    }

    /**
     * The group states read 1 as done, 2 as in progress and 3 as stopped. getOrderStatusTxt also
     * reads 5 and 6 directly without helpers.
     */
    public boolean isGroupbuyStatusDone() {
        return "1".equals(order_biz_status);
    }

    public boolean isGroupbuyStatusProceed() {
        return "2".equals(order_biz_status);
    }

    public boolean isGroupbuyStatusStop() {
        return "3".equals(order_biz_status);
    }

    public boolean isNeedOrderAutoReceiveTip() {
        // Builds the full tip text just to test that it is non-empty, so the result depends on
        // DateUtil producing a duration from current_time.
        return isNeedOrderAutoFinishTime() && !Util.isEmpty(getOrderAutoReceiveTipTxt());
    }

    public boolean isNeedOrderAutoCloseTip() {
        // Excludes the never-closed sentinel and empty times before building the tip. This matters
        // because the tip builder returns non-empty never-close text for the sentinel.
        return !isNeverClosed() && !Util.isEmpty(order_auto_close_time) && !Util.isEmpty(getOrderAutoCloseTipTxt());
    }

    public String getOrderAutoCloseTipTxt() {
        String txt = "";
        // For the sentinel, the never-close text is returned through getOrderAutoCloseTimeNoTime
        // instead of a countdown.
        if (isNeverClosed()) {
            txt = getOrderAutoCloseTimeNoTime();
        } else {

            // A non-empty duration between current_time and the close time gets the auto-close
            // suffix. An empty duration leaves the tip empty.
            String durTxt = DateUtil.calFormatDatesDuringCom(current_time, order_auto_close_time);
            if (!Util.isEmpty(durTxt)) {
                StringBuffer str = new StringBuffer();
                str.append(durTxt).append("后订单自动关闭");
                txt = str.toString();
            }
        }
        return txt;
    }

    public String getOrderAutoReceiveTipTxt() {
        String durTxt = "";
        if (isNeedOrderAutoFinishTime()) {

            // Measured from current_time with the same DateUtil routine as the close tip. The
            // remaining time is wrapped in the remaining-time prefix and the auto-confirm suffix.
            durTxt = DateUtil.calFormatDatesDuringCom(current_time, order_auto_finish_time);
            if (!Util.isEmpty(durTxt)) {
                StringBuffer str = new StringBuffer();
                str.append("还剩").append(durTxt).append("自动确认");
                durTxt = str.toString();
            } else {
                // This reset keeps an empty result from DateUtil as an empty string, so
                // isNeedOrderAutoReceiveTip sees it as no tip.
                durTxt = "";
            }
        }

        return durTxt;
    }

    public String getGroupAutoClosedTipTxt() {
        String durTxt = "";
        if (isNeedGroupAutoFinishTime()) {

            // Uses the group variant of the DateUtil duration formatter, so its output format can
            // differ from the auto-close and auto-confirm tips.
            durTxt = DateUtil.calFormatDatesDuringGrp(current_time, order_biz_expire);
            if (!Util.isEmpty(durTxt)) {
                StringBuffer str = new StringBuffer();
                str.append("距本团结束还剩").append(durTxt);
                durTxt = str.toString();
            } else {
                durTxt = "";
            }
        }

        return durTxt;
    }

    public String getRightAutoClosedTipTxt() {
        String durTxt = "";
        if (!Util.isEmpty(rights_validity)) {

            // Unlike the other tips, the bare duration is returned with no prefix or suffix added.
            durTxt = DateUtil.calFormatDatesDuringCom(current_time, rights_validity);

            if (Util.isEmpty(durTxt)) {

                durTxt = "";
            }
        }

        return durTxt;
    }

    public boolean isAidEmpty() {
        // Null or empty counts as empty. The literal is checked first with equals, so the null
        // check that follows it is safe in either order.
        if (!"".equals(wp_aid) && wp_aid != null) {
            float aid_f = 0;
            try {
                aid_f = Float.parseFloat(wp_aid);

                // For example, "0" or "-3" count as empty while "12" returns false. Text that
                // cannot be parsed, such as "abc", counts as empty through the catch below.
                if (aid_f <= 0) {
                    return true;
                }
            } catch (Exception e) {
                // an unparsable id counts as empty
                return true;
            }

        } else {
            return true;
        }
        return false;
    }

    public String getGroupDetailUrl() {
        // Returns an empty string instead of null, so callers can test the result without a null
        // check.
        if (!Util.isEmpty(order_biz_detail_url)) {
            return order_biz_detail_url;
        } else {
            return "";
        }
    }

    public int getGlobalPayInt() {
        // Null or non-numeric values fall back to 0 after a printed stack trace. This parser and
        // the two below behave the same way.
        int ret = 0;
        try {
            ret = Integer.parseInt(global_pay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public int getIsSupportBankInt() {
        int ret = 0;
        try {
            ret = Integer.parseInt(is_support_bank);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getOrderRightsTimeInt() {
        int ret = 0;
        try {
            ret = Integer.parseInt(order_rights_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 订单总价主显示值
     */
    public String getTotalDisplayTxt() {
        // Paid orders, with pay status "1", show order_pay_balance. Unpaid, partly paid or unknown
        // states show order_buyer_pay_balance instead.
        return isOrderPayStatus() ? order_pay_balance : order_buyer_pay_balance;
    }

    /**
     * 订单状态描述
     */
    public String getOrderStatusTxt() {
        // ret stays empty for combinations no branch handles. Examples are group state 6 with
        // order_biz_type_2 other than 1 or 5, or an unlisted group state.
        String ret = "";

        // The group wording is used only for group orders, with order_biz_type "1", that are also
        // paid.
        boolean isGroup_Success_No = this.isGroupbuyOrder() && "1".equals(getOrder_pay_status());

        RefundInfo item = null;
        // The loop body runs once: every branch ends in break, so the loop only gives the code a
        // single exit point after the label is set.
        do {
            if ("0".equals(getOrder_status())) {

                if ("0".equals(getOrder_pay_status())) {
                    // An unpaid pending order gets the longer buyer-addressed text when
                    // isActivityCall is set, and the short unpaid text otherwise.
                    if (isActivityCall()) {
                        ret = "等待您付款";
                    } else {
                        ret = "待付款";
                    }
                    break;

                } else if ("1".equals(getOrder_pay_status())) {
                    if ("0".equals(getOrder_delivery_status())) {
                        //已付款待发货
                        if (isGroup_Success_No) {
                            // Group state 6 is labelled by order_biz_type_2: 1 gives the
                            // won-and-awaiting-delivery text and 5 gives the application-accepted
                            // text.
                            if ("6".equals(getOrder_biz_status())) {
                                if ("1".equals(getOrder_biz_type_2())) {
                                    ret = "已中奖待发货";
                                } else if ("5".equals(getOrder_biz_type_2())) {
                                    ret = "申请成功待发货";
                                } else {

                                }
                            } else if ("5".equals(getOrder_biz_status())) {
                                // Group state 5 takes its refund status only from the first order
                                // detail, so a refund shown on a later detail does not change the
                                // label.
                                if (getOrder_details() != null && getOrder_details().size() != 0) {
                                    item = getOrder_details().get(0).getRefund_info();
                                }
                                if (item != null) {
                                    if ("5".equals(getOrder_biz_type_2())) {
                                        //申请退款状态 3退款成功 其他退款中
                                        if ("3".equals(item.getRefund_status())) {
                                            ret = "申请失败已退款";
                                        } else {
                                            ret = "申请失败待退款";
                                        }
                                    } else if ("1".equals(getOrder_biz_type_2())) {
                                        //中奖退款状态
                                        if ("3".equals(item.getRefund_status())) {
                                            ret = "未中奖已退款";
                                        } else {
                                            ret = "未中奖待退款";
                                        }
                                    } else {

                                    }
                                } else {
                                    //没有退款信息 只能显示待退状态
                                    if ("5".equals(getOrder_biz_type_2())) {
                                        ret = "申请失败待退款";
                                    } else {
                                        ret = "未中奖待退款";
                                    }

                                }

                            } else if (isGroupbuyStatusDone()) {
                                // A completed group is labelled by order_biz_type_2: 1 means
                                // grouped and waiting for the draw, 5 means the application is in
                                // progress, and anything else means the group succeeded and is
                                // awaiting delivery.
                                if ("1".equals(getOrder_biz_type_2())) {
                                    ret = "已成团待开奖";
                                } else if ("5".equals(getOrder_biz_type_2())) {
                                    ret = "已成团申请中";
                                } else {
                                    ret = "组团成功待发货";
                                }
                            } else if (isGroupbuyStatusProceed()) {
                                ret = "等待好友参团";
                            } else if (isGroupbuyStatusStop()) {
                                //查详情是否已经已退款
                                RefundInfo refundInfo = null;
                                // For example, with order status 0, pay 1, delivery 0, group
                                // order, group state 3 and a first-detail refund status of 3, the
                                // label is the group-failed-refunded text.
                                if (getOrder_details() != null && getOrder_details().size() != 0) {
                                    refundInfo = getOrder_details().get(0).getRefund_info();
                                }
                                if (refundInfo != null) {
                                    if ("3".equals(refundInfo.getRefund_status())) {
                                        //已退款
                                        ret = "组团失败已退款";
                                    } else {
                                        ret = "组团失败待退款";
                                    }
                                } else {
                                    ret = "组团失败待退款";
                                }

                            } else {

                            }
                        } else {
                            ret = "已付款待发货";
                        }
                    } else if ("1".equals(getOrder_delivery_status())) {
                        // Delivery status 1 gets the partly shipped label whether or not the order
                        // is a group order.
                        ret = "部分发货";
                    } else if ("2".equals(getOrder_delivery_status())) {
                        // Shipped group orders with order_biz_type_2 1 or 5 use the plain shipped
                        // text, and other group orders use the group-success text.
                        if (isGroup_Success_No) {
                            if ("1".equals(getOrder_biz_type_2()) || "5".equals(getOrder_biz_type_2())) {
                                ret = "已发货待收货";
                            } else {
                                ret = "组团成功待收货";
                            }
                        } else {
                            ret = "已发货待收货";
                        }

                    } else {
                        // Every delivery code not handled above, including 3 and null, repeats the
                        // shipped-branch wording.
                        if (isGroup_Success_No) {
                            if ("1".equals(getOrder_biz_type_2()) || "5".equals(getOrder_biz_type_2())) {
                                ret = "已发货待收货";
                            } else {
                                ret = "组团成功待收货";
                            }
                        } else {
                            ret = "已发货待收货";
                        }
                    }
                    break;
                } else {
                    //部分付款
                    ret = "部分付款";
                    break;
                }
            } else if ("1".equals(getOrder_status())) {
                ret = "交易成功";
                break;
            } else {
                // Every order status other than 0 or 1, including 2 and null, gets the closed
                // label.
                ret = "交易关闭";
                break;
            }

        } while (true);
        return ret;
    }

    /**
     * 是否是新手任务
     */
    public boolean isNoviceEarnTask() {
        // The result is true only for order_biz_type "2". isGroupbuyOrder is never true for the
        // same value.
        return "2".equals(order_biz_type) ? true : false;
    }

    public AddressInfo getOrderAddressInfo() {
        // A new AddressInfo is built on each call, so changing the returned object does not change
        // this order's receiver fields. receiver_contry goes into the zone name.
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setProvince_name(receiver_province);
        addressInfo.setCity_name(receiver_city);
        addressInfo.setZone_name(receiver_contry);
        addressInfo.setId_num(id_num);
        addressInfo.setReceiver(receiver_name);
        addressInfo.setNickname(receiver_nickname);
        addressInfo.setMobile(receiver_mobile);
        addressInfo.setAddress(receiver_address);
        return addressInfo;
    }


    /**
     * 优惠券
     */
    public void setOrder_coupon_icon(String order_coupon_icon) {
        this.order_coupon_icon = order_coupon_icon;
    }

    public String getOrder_coupon_icon() {
        return order_coupon_icon;
    }

    private String order_coupon_icon;


    public void setOrder_biz_type_2(String order_biz_type_2) {
        this.order_biz_type_2 = order_biz_type_2;
    }

    public String getOrder_biz_type_2() {
        return order_biz_type_2;
    }

    public void setSrc_biz_type(String src_biz_type) {
        this.src_biz_type = src_biz_type;
    }

    public String getSrc_biz_type() {
        return src_biz_type;
    }


    /**
     * 拼团订单判断优惠券
     * has_coupon 	0默认无优惠券 1 拼团页 2 订单确认页
     */

    public String getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(String has_coupon) {
        this.has_coupon = has_coupon;
    }

    private String has_coupon;

    public void setOrder_group_type(String order_group_type) {
        this.order_group_type = order_group_type;
    }

    public String getOrder_group_type() {
        return order_group_type;
    }

    public boolean getPinTuanHasCoupon() {
        // Maps the has_coupon codes described above: 1 selects the group page and 2 the confirm
        // page, and 0, null or any other value makes both checks false.
        return "1".equals(has_coupon);
    }

    public boolean getConfirmHasCoupon() {
        return "2".equals(has_coupon);
    }

    private String order_group_type;


    /**
     * 确认收货提示
     */
    public String getReceipt_content() {
        return receipt_content;
    }

    public void setReceipt_content(String receipt_content) {
        this.receipt_content = receipt_content;
    }

    public String getPayment_no() {
        return payment_no;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public String getOrder_virtual_type() {
        return order_virtual_type;
    }

    public void setOrder_virtual_type(String order_virtual_type) {
        this.order_virtual_type = order_virtual_type;
    }

    public String getRecharge_tips() {
        return recharge_tips;
    }

    public void setRecharge_tips(String recharge_tips) {
        this.recharge_tips = recharge_tips;
    }

    public String getOrder_biz_type_4() {
        return order_biz_type_4;
    }

    public void setOrder_biz_type_4(String order_biz_type_4) {
        this.order_biz_type_4 = order_biz_type_4;
    }

    public boolean isSuperGroupNew() {
       // Both codes must match: order_biz_type_4 "1" together with order_biz_type_2 "3". Either
       // alone gives false.
       return "1".equals(order_biz_type_4)&&"3".equals(order_biz_type_2);
    }

    public String getConfirmActivity() {
        return confirmActivity;
    }

    public void setConfirmActivity(String confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    public boolean isShowConfirmActivity() {
        // Only the exact string "0" shows the confirm activity. Null or any other value hides it.
        return "0".equals(confirmActivity);
    }

    /**
     * 邀请注册红包广告
     */
    public String getPaied_banner() {
        return paied_banner;
    }

    public void setPaied_banner(String paied_banner) {
        this.paied_banner = paied_banner;
    }

    private String paied_banner;

    /**
     * 邀请注册额外描述
     */
    public String getPaied_tips() {
        return paied_tips;
    }

    public void setPaied_tips(String paied_tips) {
        this.paied_tips = paied_tips;
    }

    private String paied_tips;


    public boolean isSpecialGroupType() {
        // Covers the same two order_biz_type_2 values that getOrderStatusTxt gives their own
        // wording in the group branches.
        return "1".equals(getOrder_biz_type_2())||"5".equals(getOrder_biz_type_2());
    }
}
