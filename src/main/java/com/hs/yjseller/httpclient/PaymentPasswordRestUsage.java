/*
 * Wraps the account payment-password endpoints: checking whether a password exists, setting it,
 * changing it, resetting it when forgotten, and verifying it. Every method reads the current user
 * from GlobalHolder and copies its shop_id, and all but forgetPaymentPassword also copy its wid,
 * into the request body. The v2 calls parse their reply as a String, while hasPassword parses an
 * Integer. Each reply goes to the caller through a GsonHttpResponseHandler keyed by requestCode
 * and tag.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.PaymentPassword;
import com.hs.yjseller.holders.GlobalHolder;

public class PaymentPasswordRestUsage extends BaseV2RestUsage {
    private static final String V2_HAS_PASSWORD = "/account/hasPasswordByWid";
    private static final String V2_HAS_PAYMENT_PASSWORD = "/v2/account/hasPaymentPassword";
    private static final String V2_SET_PAYMENT_PASSWORD = "/v2/account/setPaymentPassword";
    private static final String V2_EDIT_PAYMENT_PASSWORD = "/v2/account/editPaymentPassword";
    private static final String V2_FORGET_PAYMENT_PASSWORD = "/v2/account/forgetPaymentPassword";
    private static final String V2_CHECK_PAYMENT_PASSWORD = "/v2/account/checkPaymentPassword";

    /**
     * Queries a different path from hasPaymentPassword and parses the reply as an Integer rather
     * than a String.
     */
    public static void hasPassword(int requestCode, String tag, Context context) {
        BaseEntities entities = new BaseEntities();
        // getUser() is dereferenced without a null check, so a user must already be held before
        // this is called. The same holds for every method in this class.
        entities.set_wid_(GlobalHolder.getHolder().getUser().wid);
        entities.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        executeRequest(context, V2_HAS_PASSWORD, entities,
                new GsonHttpResponseHandler(requestCode, tag, Integer.class, false));
    }

    public static void hasPaymentPassword(int requestCode, String tag, Context context) {
        BaseEntities entities = new BaseEntities();
        entities.set_wid_(GlobalHolder.getHolder().getUser().wid);
        entities.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        executeRequest(context, V2_HAS_PAYMENT_PASSWORD, entities, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }

    /**
     * Sends the new payment_password together with the code in one body, alongside the user's wid
     * and shop_id.
     */
    public static void setPaymentPassword(int requestCode, String tag, Context context, String payment_password, String code) {
        PaymentPassword paymentPassword = new PaymentPassword();
        paymentPassword.set_wid_(GlobalHolder.getHolder().getUser().wid);
        paymentPassword.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        paymentPassword.setPayment_password(payment_password);
        paymentPassword.setCode(code);
        executeRequest(context, V2_SET_PAYMENT_PASSWORD, paymentPassword, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }

    /**
     * The current password goes in payment_password and the replacement in new_payment_password,
     * both in the same body.
     */
    public static void editPaymentPassword(int requestCode, String tag, Context context, String payment_password, String new_payment_password) {
        PaymentPassword paymentPassword = new PaymentPassword();
        paymentPassword.set_wid_(GlobalHolder.getHolder().getUser().wid);
        paymentPassword.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        paymentPassword.setPayment_password(payment_password);
        paymentPassword.setNew_payment_password(new_payment_password);
        executeRequest(context, V2_EDIT_PAYMENT_PASSWORD, paymentPassword, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }

    public static void forgetPaymentPassword(int requestCode, String tag, Context context, String identity_card, String card_id, String code,
                                             String new_payment_password) {
        // No wid is set here. The body identifies the account by shop_id together with
        // identity_card, card_id and code, and carries the new password.
        PaymentPassword paymentPassword = new PaymentPassword();
        paymentPassword.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        paymentPassword.setIdentity_card(identity_card);
        paymentPassword.setCard_id(card_id);
        paymentPassword.setCode(code);
        paymentPassword.setNew_payment_password(new_payment_password);
        executeRequest(context, V2_FORGET_PAYMENT_PASSWORD, paymentPassword, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }

    /**
     * Sends only the entered password together with the user's wid and shop_id.
     */
    public static void checkPaymentPassword(int requestCode, String tag, Context context, String payment_password) {
        PaymentPassword paymentPassword = new PaymentPassword();
        paymentPassword.set_wid_(GlobalHolder.getHolder().getUser().wid);
        paymentPassword.setShop_id(GlobalHolder.getHolder().getUser().shop_id);
        paymentPassword.setPayment_password(payment_password);
        executeRequest(context, V2_CHECK_PAYMENT_PASSWORD, paymentPassword, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
    }
}
