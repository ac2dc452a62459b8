/*
 * Refund record carrying refund, delivery, complaint and voucher details, with predicates and
 * setters over the String codes in refund_status, refund_type and complaint_refund_status. Amount
 * fields stay Strings and are converted on read through MathUtil. The nested StatusInfo carries a
 * status and its list of RefundStatusMessage entries. Each predicate puts the literal first in its
 * equals call, so a null field makes every check false instead of throwing. The status setters
 * change only this object's refund_status.
 */
package com.hs.yjseller.entities;

import java.util.ArrayList;
import com.hs.yjseller.utils.MathUtil;

import java.util.List;

public class RefundInfo extends BaseEntities {
    /**
     * Read as a String code by the is... predicates below. The matching set... methods overwrite
     * it with the same code, so calling a setter and then its paired check always gives true.
     */
    private String refund_status;
    private String delivery_no;
    private String delivery_company_code;
    private String delivery_company_name;
    private String delivery_company_logo;
    private String order_no;
    private String wp_refund_no;
    private String refund_no;
    private String reject_reason;
    private String confirm_time;
    private String current_time;
    private String tips;
    /**
     * Only "0" and "1" are recognized, by isRefundOnlyType and isReGoodsRefundType respectively;
     * any other value, or null, makes both return false.
     */
    private String refund_type;
    /**
     * Kept as the raw String; getRefundFreight converts it to a float through MathUtil.with2DEC on
     * each call.
     */
    private String refund_freight;
    private String refund_remark;
    private String create_time;
    private List<String> refundVouchers;
    /**
     * Primitive, so a value that is never filled reads as false.
     */
    private boolean needFriendlyTip;
    private String finish_refund_time;
    private String delivery_refuse_time;
    private String delivery_status;
    private String refund_balance;
    private String refund_reason;
    /**
     * Separate from refund_status; only isPlatformIntervene and isPlatformAgree read its codes.
     */
    private String complaint_refund_status;
    private String refuse_delivery_type;
    private String transAmountStr;
    private String show_complaint_seller;
    private String show_update_refund;
    /**
     * Nested StatusInfo; getStatus_info returns the stored object as it is, which may be null.
     */
    private StatusInfo status_info;
    private String buyerRefundStatusTipTxt;
    /**
     * Declared as an ArrayList, so getComplaint_type and setComplaint_type expose and keep the
     * exact list instance with no copy.
     */
    private ArrayList<String> complaint_type;
    /**
     * Primitive flag, false unless filled from outside these methods; auto_process_time holds the
     * matching time as a separate String.
     */
    private boolean normalAutoProcessTime;
    private String auto_process_time;
    private String friendlyTipTxt;
    /**
     * The fields from address_id to complaint_url, apart from sku_id, have setters only and are
     * not read by any method in this class.
     */
    private String address_id;
    private String sell_shop_id;
    private String mode;
    private String goods_id;
    private String sku_id;
    private String goods_type;
    private String refund_voucher;
    private String complaint_content;
    private String complaint_url;

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public String getDelivery_no() {
        return delivery_no;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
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

    public String getDelivery_company_logo() {
        return delivery_company_logo;
    }

    public void setDelivery_company_logo(String delivery_company_logo) {
        this.delivery_company_logo = delivery_company_logo;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getWp_refund_no() {
        return wp_refund_no;
    }

    public void setWp_refund_no(String wp_refund_no) {
        this.wp_refund_no = wp_refund_no;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    /**
     * Passes refund_balance to MathUtil.with2DECStr on every call; the unconverted value is still
     * available from getRefund_balance.
     */
    public String getFormatRefundBalance() {
        return MathUtil.with2DECStr(refund_balance);
    }

    /**
     * Returns a float, so the result carries float precision; getRefund_freight gives the
     * unconverted String.
     */
    public float getRefundFreight() {
        return MathUtil.with2DEC(refund_freight);
    }

    public String getRefund_freight() {
        return refund_freight;
    }

    public String getRefund_remark() {
        return refund_remark;
    }

    public void setRefund_remark(String refund_remark) {
        this.refund_remark = refund_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    /** The voucher pictures' addresses; empty (never null) when the refund holds none, as its callers iterate it. */
    public List<String> getRefundVouchers() {
        // A null field produces a new empty list on each call, so adding to that returned list
        // stores nothing in this object.
        return refundVouchers == null ? new ArrayList<String>() : refundVouchers;
    }

    /**
     * Putting the literal first keeps a null refund_type from throwing.
     */
    public boolean isRefundOnlyType() {
        return "0".equals(refund_type);
    }

    public boolean isNeedFriendlyTip() {
        return needFriendlyTip;
    }

    public String getFinish_refund_time() {
        return finish_refund_time;
    }

    /**
     * For example, a refund_type of "1" makes this return true and isRefundOnlyType return false.
     */
    public boolean isReGoodsRefundType() {
        return "1".equals(refund_type);
    }

    public String getDelivery_refuse_time() {
        return delivery_refuse_time;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    /**
     * Replaces only the delivery String; refund_status is left unchanged.
     */
    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getRefund_balance() {
        return refund_balance;
    }

    public void setRefund_balance(String refund_balance) {
        this.refund_balance = refund_balance;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getComplaint_refund_status() {
        return complaint_refund_status;
    }

    public String getRefuse_delivery_type() {
        return refuse_delivery_type;
    }

    public String getTransAmountStr() {
        return transAmountStr;
    }

    public String getShow_complaint_seller() {
        return show_complaint_seller;
    }

    public String getShow_update_refund() {
        return show_update_refund;
    }

    public StatusInfo getStatus_info() {
        return status_info;
    }

    public String getBuyerRefundStatusTipTxt() {
        return buyerRefundStatusTipTxt;
    }

    public ArrayList<String> getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(ArrayList<String> complaint_type) {
        this.complaint_type = complaint_type;
    }

    public boolean isNormalAutoProcessTime() {
        return normalAutoProcessTime;
    }

    public String getAuto_process_time() {
        return auto_process_time;
    }

    public String getFriendlyTipTxt() {
        return friendlyTipTxt;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setRefund_voucher(String refund_voucher) {
        this.refund_voucher = refund_voucher;
    }

    public void setComplaint_content(String complaint_content) {
        this.complaint_content = complaint_content;
    }

    public void setComplaint_url(String complaint_url) {
        this.complaint_url = complaint_url;
    }

    /** refund_status: 0 waiting for the seller, 1 agreed and waiting for the goods, 2 goods sent back and waiting for the
     * refund, 3 refunded, 4 rejected, 5 closed, 6 canceled, 7 refund agreed; complaint_refund_status: 101 platform
     * intervened, 102 closed, 103 platform agreed. */
    public boolean isBeConfirmed() {
        return "0".equals(refund_status);
    }

    /**
     * Writes "0" to this object only, after which isBeConfirmed returns true and the other
     * refund_status checks return false.
     */
    public void setBeConfirmed() {
        refund_status = "0";
    }

    public boolean isBeReturned() {
        return "1".equals(refund_status);
    }

    public boolean isBePendingRefund() {
        return "2".equals(refund_status);
    }

    /**
     * Writes "2", after which isBePendingRefund is true and every other refund_status check is
     * false.
     */
    public void setBePendingRefund() {
        refund_status = "2";
    }

    public boolean isRejected() {
        return "4".equals(refund_status);
    }

    /**
     * Writes "4", so isRejected returns true until refund_status changes again.
     */
    public void setRejected() {
        refund_status = "4";
    }

    public boolean isRefundClosed() {
        return "5".equals(refund_status);
    }

    public boolean isRefundCanceled() {
        return "6".equals(refund_status);
    }

    public boolean isAgreedBeRefund() {
        return "7".equals(refund_status);
    }

    /**
     * Writes "7" and leaves complaint_refund_status as it was, so the platform checks are not
     * affected.
     */
    public void setAgreedBeRefund() {
        refund_status = "7";
    }

    /**
     * Reads complaint_refund_status rather than refund_status, so it can be true alongside any
     * refund_status check.
     */
    public boolean isPlatformIntervene() {
        return "101".equals(complaint_refund_status);
    }

    /**
     * True only for the exact String "103"; a value with leading zeros or spaces does not match.
     */
    public boolean isPlatformAgree() {
        return "103".equals(complaint_refund_status);
    }

    /**
     * Read-only nested entity pairing a status String with its RefundStatusMessage list; both
     * getters return the stored values directly.
     */
    public static class StatusInfo extends BaseEntities {
        private String status;
        private List<RefundStatusMessage> message;

        public String getStatus() {
            return status;
        }

        public List<RefundStatusMessage> getMessage() {
            return message;
        }
    }
}
