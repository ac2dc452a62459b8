/*
 * Static request builders for account, login and registration, verification codes, bank card and
 * Alipay binding, withdrawals, risk checks, shipping addresses and push-id reporting. Each method
 * builds or accepts a request bean and fills in the current user's wid from GlobalHolder where
 * needed. It pairs that bean with a relative URL constant and a GsonHttpResponseHandler that names
 * the expected response Class or Type, then passes both to the inherited executeRequest, post or
 * executeRequestSync. Every method except parseMode returns void, so results reach callers through
 * the handler, which is keyed by requestType and requestTag. Many methods read getUser().wid with
 * no null check, so they need a logged-in user; bankCard, bindBankcard and bindAliPay are the
 * exceptions that check first.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.AddressInfoParam;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.entities.CheckMobileIsRegisterParam;
import com.hs.yjseller.entities.Cid;
import com.hs.yjseller.entities.LogoutObject;
import com.hs.yjseller.entities.Model.account.BaseWeikeLogin;
import com.hs.yjseller.entities.Model.account.CheckMobileResponse;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.Model.account.WeikeAccount;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.entities.ModifyPwdObject;
import com.hs.yjseller.entities.ReportUserInfo;
import com.hs.yjseller.entities.SendCodeResponse;
import com.hs.yjseller.entities.WithdrawParam;
import com.hs.yjseller.entities.WithdrawResponse;
import com.hs.yjseller.entities.resp.GetImageCodeResp;
import com.hs.yjseller.holders.GlobalHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRestUsage extends BaseV2RestUsage {
    /**
     * Used by login(); newLogin() targets the V3 path below with the same WeikeLogin response
     * type.
     */
    private final static String V2_LOGIN_RELATIVE_URL = "/v2/account/login";

    private final static String V3_LOGIN_RELATIVE_URL = "/v3/account/login";

    private final static String V2_REGISTER_RELATIVE_URL = "/v2/account/register";

    private final static String LOGOUT_RELATIVE_URL = "/account/logout";

    /**
     * Read-only lookup used by bankCard(); binding goes to the V2 path on the next line.
     */
    private final static String BANK_CARD_RELATIVE_URL = "/account/bankcard";
    /**
     * Shared by bindBankcard and bindAliPay; the server-side case is chosen by the mention_type
     * each one sets ("0" or "1").
     */
    private final static String V2_BIND_BANK_CARD_RELATIVE_URL = "/v2/account/bindBankcard";

    private final static String EDIT_PASSWORD_RELATIVE_URL = "/account/editPassword";
    
    private final static String V2_CHECK_MOBILE_RELATIVE_URL = "/v2/account/checkMobile";
    private final static String V2_CHECK_CODE_RELATIVE_URL = "/v2/account/checkCode";
    private final static String V2_SEND_CODE_RELATIVE_URL = "/v2/account/sendCode";
    private final static String V2_VERIFY_IMAGE_CHECK_CODE_RELATIVE_URL = "/v2/account/checkImgCheckCode";
    private final static String V2_IMAGE_CHECK_CODE_RELATIVE_URL = "/v2/account/getImgCheckCode";
    private final static String V2_RESET_PASSWORD_RELATIVE_URL = "/v2/account/resetPassword";
    private final static String V2_EDIT_MOBILE_RELATIVE_URL = "/v2/account/editMobile";
    
    private final static String CHECK_THIRD_LOGIN_RELATIVE_URL = "/account/checkThirdLogin";
    private final static String CHECK_MOBILE_BY_WID_RELATIVE_URL = "/account/checkMobileByWid";
    private final static String CHECK_MOBILE_STATUS_URL = "/account/checkmobilestatus";
    public final static String IS_THIRD_TRUE = "1";
    public final static String IS_THIRD_FALSE = "0";

    private final static String GET_WITHDRAW_LIST_RELATIVE_URL = "/account/getWithdrawList";
    
    private final static String CHECK_MOBILE_IS_REGISTER_URL = "/user/checkmobileisregistershop";
    
    /**
     * Used by v2BindAliPay, which authenticates with a payment password instead of a code and
     * sends no wid.
     */
    private final static String V2_ADD_WITHDRAW_ALIPAY_URL = "/v2/account/addWithdrawAlipay";
    
    /**
     * Used by v2BindBankcard, the payment-password counterpart of bindBankcard.
     */
    private final static String V2_ADD_WITHDRAW_BANK_CARD_URL = "/v2/account/addWithdrawBankCard";

    private final static String ADD_USER_ADDRESS_URL = "/user/adduseraddress";
    private final static String  DELETE_USER_ADDRESS_URL = "/user/deleteuseraddress";
    /**
     * Shared by editUserAddress and editUserAddressNoProgress, which differ only in the handler's
     * fourth argument.
     */
    private final static String  EDIT_USER_ADDRESS_URL = "/user/edituseraddress";
    private final static String  GET_USER_ADDRESS_ALL_URL = "/user/getuseraddressall";
    private final static String  GET_USER_ADDRESS_BY_ID_URL = "/user/getuseraddressbyid";
    
    /**
     * Shared by getRiskInfo and both getRiskInfoNoTip overloads.
     */
    private final static String GET_RISK_INFO_URL = "/account/getRiskInfo"; // 获取风控信息
    private final static String CHECK_RISK_INFO_URL = "/account/checkRisk"; // 校验风控信息
    private final static String CHECK_RISK_IDENTITY_URL = "/v2/account/checkRiskIdentityCard"; // 校验风控-身份证, 提现
    private final static String CHECK_BANK_CARD_IDENTITY_URL = "/v2/account/checkBindBankCardIdentityCard"; // 校验风控-银行卡验证, 提现
    
    private final static String REPORT_USER_INFO = "/user/reportUserInfo"; // 上传推送信息
    private final static String SET_DEFAULT_ADDRESS_URL = "/user/setdefaultaddress"; // 设为默认
    
    public static final String NAME_AUTH_CERTIFIED_CODE = "201001";
    
    public final static String LOGIN = "login";
    public final static String REGISTER = "register";
    public final static String LOGIN_SUCCESS = "login_success";
    public final static String LOGIN_FAILED = "login_failed";
    public final static String CREATE_PASSWORD = "create_password";
    public final static String BIND = "bind";
    // 第三方类型 1:QQ  2:微信  3:微博
    public final static int THIRD_TYPE_QQ = 1;
    public final static int THIRD_TYPE_WX = 2;
    public final static int THIRD_TYPE_WB = 3;

    /**
     * Posts the caller's data unchanged and parses the response as a plain Object, leaving its
     * structure to the handler's consumer.
     */
    public static void checkMobileByWid(int requestType, String requestTag, Context context, Object data) {
        executeRequest(context, CHECK_MOBILE_BY_WID_RELATIVE_URL, data, new GsonHttpResponseHandler(requestType,
                requestTag, Object.class));
    }

    /**
     * Parses the reply into WeikeThirdLogin and turns off the handler's super refresh-UI call, as
     * newLogin and getRiskInfo also do.
     */
    public static void checkThirdLogin(int requestType, String requestTag, Context context, Object data) {
        executeRequest(context, CHECK_THIRD_LOGIN_RELATIVE_URL, data, new GsonHttpResponseHandler(requestType,
                requestTag, WeikeThirdLogin.class).setIsCallSuperRefreshUI(false));
    }

    /**
     * Asynchronous logout: the caller builds the LogoutObject and supplies the handler, unlike
     * logoutSync, which fills both in itself.
     */
    public static void logout(Context context, LogoutObject logoutObject, CustomResponseHandler responseHandler) {
        post(context, LOGOUT_RELATIVE_URL, logoutObject, responseHandler);
    }

    /**
     * Builds the logout body from the current user, so it throws a NullPointerException if no user
     * is held. The wid goes into both the wid and _wid_ fields, and the token into _token_.
     */
    public static void logoutSync(Context context) {
        LogoutObject logoutObject = new LogoutObject();
        logoutObject.setWid(GlobalHolder.getHolder().getUser().wid);
        logoutObject.set_wid_(GlobalHolder.getHolder().getUser().wid);
        logoutObject.set_token_(GlobalHolder.getHolder().getUser().token);
        // Runs on the synchronous path with a null tag, no loading indicator and no super UI
        // refresh, so no screen update depends on this call.
        executeRequestSync(context, LOGOUT_RELATIVE_URL, logoutObject, new GsonHttpResponseHandler(null, String.class)
                .setShowLoading(false).setIsCallSuperRefreshUI(false));
    }

    /**
     * Thin async wrapper: the caller builds the password-change bean and handles the reply.
     */
    public static void modifyPwd(Context context, ModifyPwdObject modifyPwdObject, CustomResponseHandler responseHandler) {
        post(context, EDIT_PASSWORD_RELATIVE_URL, modifyPwdObject, responseHandler);
    }

    /**
     * Extracts data.mode from a response object. It returns null when the argument is null or when
     * "data" or "mode" is missing, because the JSONException is printed and swallowed. For
     * example, {"data":{"mode":"x"}} gives "x", and {"data":{}} gives null.
     */
    public static String parseMode(JSONObject modJsonObject) {
        String mode = null;
        if (null != modJsonObject) {
            try {
                JSONObject dataJsonObject = modJsonObject.getJSONObject("data");
                mode = dataJsonObject.getString("mode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mode;
    }

    /**
     * Without a logged-in user the bean is sent with no wid at all, rather than failing locally.
     */
    public static void bankCard(int requestType, String requestTag, Context context) {
        BankCard bean = new BankCard();
        if (GlobalHolder.getHolder().getUser() != null) {
            bean.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        // Passes false as the handler's fourth argument. That is the slot the second sendCode
        // overload fills with its isShowLoading flag.
        executeRequest(context, BANK_CARD_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                BankCard.class, false));
    }

    //绑定银行卡
    public static void bindBankcard(int requestType, String requestTag, Context context, String account_num, String bank, String bankName, String account_name, String code){
        // Bank-card binding on the shared V2 bind path. mention_type "0" marks a bank card here,
        // while bindAliPay sends "1" with Alipay fields on the same URL.
        BankCard bean = new BankCard();
        if (GlobalHolder.getHolder().getUser() != null) {
            bean.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        bean.setAccount_num(account_num);
        bean.setMention_type("0");  //银行卡提现
        bean.setBank(bank);
        bean.setBank_name(bankName);
        bean.setAccount_name(account_name);
        bean.setCode(code);

        executeRequest(context, V2_BIND_BANK_CARD_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * Calls getUser().wid directly, so it requires a logged-in user; the reply is parsed into
     * WithdrawResponse.
     */
    public static void getWithdrawList(int requestType, String requestTag, Context context) {
        WithdrawParam param = new WithdrawParam();
        param.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_WITHDRAW_LIST_RELATIVE_URL, param, new GsonHttpResponseHandler(requestType, requestTag,
                WithdrawResponse.class, false));
    }

    /**
     * 绑定银行卡
     * @param requestType
     * @param requestTag
     * @param context
     * @param account_num  卡号
     * @param bank 银行编号
     * @param bankName   银行名称
     * @param account_name 账户名称
     * @param paymentPassword  支付密码
     */
    public static void v2BindBankcard(int requestType, String requestTag, Context context, String account_num,
                                      String bank, String bankName, String account_name, String paymentPassword) {
        // Unlike bindBankcard, it sets no wid and no mention_type, sends a payment password
        // instead of a code and targets the add-withdraw-bank-card URL.
        BankCard bean = new BankCard();
        bean.setAccount_num(account_num);
        bean.setAccount_name(account_name);
        bean.setBank(bank);
        bean.setBank_name(bankName);
        bean.setPayment_password(paymentPassword);
        executeRequest(context, V2_ADD_WITHDRAW_BANK_CARD_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * Reuses BankCard purely as a carrier, filling only identity_card, so every other field is
     * left at its default.
     */
    public static void checkRiskIdentity(int requestType, String requestTag, Context context, String identityCard) {
        BankCard bean = new BankCard();
        bean.setIdentity_card(identityCard);
        executeRequest(context, CHECK_RISK_IDENTITY_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * Same carrier pattern as checkRiskIdentity, adding card_id so the identity card is checked
     * against a specific bound card.
     */
    public static void checkBnakCardIdentity(int requestType, String requestTag, Context context, String cardId, String identityCard) {
        BankCard bean = new BankCard();
        bean.setIdentity_card(identityCard);
        bean.setCard_id(cardId);
        executeRequest(context, CHECK_BANK_CARD_IDENTITY_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * 绑定支付宝
     * @param requestType
     * @param requestTag
     * @param context
     * @param alipay_name   //支付宝名称
     * @param alipay_account  //支付宝账号
     */
    public static void bindAliPay(int requestType, String requestTag, Context context, String alipay_name,String alipay_account, String code){
        // The wid is set only when a user exists, and the "1" mention_type is what separates this
        // request from bindBankcard on the shared URL.
        BankCard bean = new BankCard();
        if (GlobalHolder.getHolder().getUser() != null) {
            bean.setWid(GlobalHolder.getHolder().getUser().wid);
        }
        bean.setMention_type("1");  //支付宝提现
        bean.setAlipay_account(alipay_account);
        bean.setAlipay_name(alipay_name);
        bean.setCode(code);
        executeRequest(context, V2_BIND_BANK_CARD_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * 绑定支付宝
     * @param requestType
     * @param requestTag
     * @param context
     * @param alipay_name  支付宝名称
     * @param alipay_account  支付宝账号
     * @param paymentPassword  支付密码
     */
    public static void v2BindAliPay(int requestType, String requestTag, Context context, String alipay_name,String alipay_account, String paymentPassword){
        // Alipay counterpart of v2BindBankcard: no wid, no mention_type and a payment password in
        // place of a code.
        BankCard bean = new BankCard();
        bean.setAlipay_account(alipay_account);
        bean.setAlipay_name(alipay_name);
        bean.setPayment_password(paymentPassword);
        executeRequest(context, V2_ADD_WITHDRAW_ALIPAY_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,
                String.class, false));
    }

    /**
     * Passes the generic Type from AddressInfoListToken instead of a Class, so the handler parses
     * the body with that token's full type argument.
     */
    public static void getUserAddressAll(int requestType, String requestTag, Context context) {
        AddressInfoParam bean = new AddressInfoParam();
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_USER_ADDRESS_ALL_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, new AddressInfoListToken().getType(),
                false));
    }

    /**
     * Requires a logged-in user; both the address id and the user's wid go into the lookup bean.
     */
    public static void getUserAddressById(int requestType, String requestTag, Context context, String address_id) {
        AddressInfoParam bean = new AddressInfoParam();
        bean.setAddress_id(address_id);
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_USER_ADDRESS_BY_ID_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, AddressInfo.class, false));
    }
    /**
     * Overwrites the wid on the caller's own bean before sending, so the caller sees that change
     * afterwards. The reply is parsed with StringMapToken's Type.
     */
    public static void addUserAddress(int requestType, String requestTag, Context context, AddressInfo bean) {
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, ADD_USER_ADDRESS_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, new StringMapToken().getType()));
    }



    /**
     * Same wid overwrite on the caller's bean as addUserAddress; the reply is parsed as a String.
     */
    public static void deleteUserAddress(int requestType, String requestTag, Context context, AddressInfo bean) {
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, DELETE_USER_ADDRESS_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class));
    }


    /**
     * Uses the three-argument handler constructor; editUserAddressNoProgress differs only by
     * passing false as the fourth argument.
     */
    public static void editUserAddress(int requestType, String requestTag, Context context,AddressInfo bean) {
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, EDIT_USER_ADDRESS_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,String.class));
    }


    /**
     * Identical request to editUserAddress, except that false is passed in the handler's
     * fourth-argument slot.
     */
    public static void editUserAddressNoProgress(int requestType, String requestTag, Context context, AddressInfo bean) {
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, EDIT_USER_ADDRESS_URL, bean, new GsonHttpResponseHandler(requestType, requestTag,String.class, false));
    }

    /**
     * Synchronous batch check: the whole mobiles array is sent as ids together with the validation
     * type. The caller's handler receives the result.
     */
    public static void checkMobileRegisterSync(Context context, String[] mobiles, String mobieleValidType,GsonHttpResponseHandler gsonHttpResponseHandler) {
        CheckMobileIsRegisterParam bean = new CheckMobileIsRegisterParam();
        bean.setValidType(mobieleValidType);
        bean.setIds(mobiles);

        executeRequestSync(context,CHECK_MOBILE_IS_REGISTER_URL,bean,gsonHttpResponseHandler);
    }


    /**
     * Baseline variant: default loading behaviour with super UI refresh turned off.
     */
    public static void getRiskInfo(int requestType, String requestTag, Context context) {
        IdCardInfo bean = new IdCardInfo();
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_RISK_INFO_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, IdCardInfo.class).setIsCallSuperRefreshUI(false));
    }


    /**
     * Same request as getRiskInfo, but it also turns off the loading indicator.
     */
    public static void getRiskInfoNoTip(int requestType, String requestTag, Context context) {
        IdCardInfo bean = new IdCardInfo();
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_RISK_INFO_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, IdCardInfo.class).setShowLoading(false).setIsCallSuperRefreshUI(false));
    }

    /**
     * Lets the caller configure the handler completely; only the bean with the current wid is
     * built here.
     */
    public static void getRiskInfoNoTip(Context context, GsonHttpResponseHandler gsonHttpResponseHandler) {
        IdCardInfo bean = new IdCardInfo();
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        executeRequest(context, GET_RISK_INFO_URL, bean, gsonHttpResponseHandler);
    }

    /**
     * The caller's bean is sent as-is and no wid is added here.
     */
    public static void checkRisk(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, CHECK_RISK_INFO_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class));
    }

    /**
     * Shares WeikeAccount as its response type with checkCode.
     */
    public static void checkMobile(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_CHECK_MOBILE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, WeikeAccount.class));
    }

    /**
     * Older V2 login; newLogin uses the V3 path and also turns off super UI refresh.
     */
    public static void login(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_LOGIN_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, WeikeLogin.class, false));
    }

    /**
     * The setErrorClazz call means an error reply is parsed into SendCodeResponse rather than the
     * String used for success.
     */
    public static void sendCode(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_SEND_CODE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class)
                .setErrorClazz(SendCodeResponse.class));
    }
    /**
     * Same as the overload above, but the caller's isShowLoading flag is forwarded as the
     * handler's fourth argument.
     */
    public static void sendCode(int requestType, String requestTag, Context context, Object bean,boolean isShowLoading) {
        executeRequest(context, V2_SEND_CODE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class,isShowLoading)
                .setErrorClazz(SendCodeResponse.class));
    }
    /**
     * Verifies a code and returns WeikeAccount, the same type as checkMobile.
     */
    public static void checkCode(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_CHECK_CODE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, WeikeAccount.class));
    }

    /**
     * Registration returns WeikeLogin, the same type as both login variants.
     */
    public static void register(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_REGISTER_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, WeikeLogin.class));
    }

    /**
     * The reply type is BaseWeikeLogin rather than the WeikeLogin that login and register use.
     */
    public static void resetPwd(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V2_RESET_PASSWORD_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, BaseWeikeLogin.class));
    }

    /**
     * 绑定手机号
     * @param requestType
     * @param requestTag
     * @param context
     * @param bean
     */
    public static void editMobile(int requestType, String requestTag, Context context, Object bean) {
        // Success carries no structured payload, so the reply is parsed as a String.
        executeRequest(context, V2_EDIT_MOBILE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class));
    }

    /**
     * 获取图形验证码
     * @param requestType
     * @param requestTag
     * @param context
     * @param bean
     */
    public static void getImageCode(int requestType, String requestTag, Context context, Object bean) {
        // The reply is parsed into GetImageCodeResp; verifyImageCode below posts the user's answer
        // to a separate path.
        executeRequest(context, V2_IMAGE_CHECK_CODE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, GetImageCodeResp.class));
    }

    /**
     * 验证图形验证码
     * @param requestType
     * @param requestTag
     * @param context
     * @param bean
     */
    public static void verifyImageCode(int requestType, String requestTag, Context context, Object bean) {
        // Only success or failure matters, so the reply is parsed as a String.
        executeRequest(context, V2_VERIFY_IMAGE_CHECK_CODE_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, String.class));
    }

    /**
     * Combines false in the fourth-argument slot with super UI refresh turned off, the same
     * pairing checkThirdLogin uses.
     */
    public static void newLogin(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, V3_LOGIN_RELATIVE_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, WeikeLogin.class, false).setIsCallSuperRefreshUI(false));
    }

    /**
     * The reply is parsed into CheckMobileResponse, with false passed as the fourth handler
     * argument.
     */
    public static void checkMobileStatus(int requestType, String requestTag, Context context, Object bean) {
        executeRequest(context, CHECK_MOBILE_STATUS_URL, bean, new GsonHttpResponseHandler(requestType, requestTag, CheckMobileResponse.class, false));
    }

    /**
     * Bundles the three push ids into one Cid under the current user's wid, so a logged-in user is
     * required.
     */
    public static void reportUserInfo(Context context, String cid, String xiaomiId,String huawei) {
        ReportUserInfo bean = new ReportUserInfo();
        bean.setWid(GlobalHolder.getHolder().getUser().wid);
        Cid item = new Cid();
        item.setPushid(cid);
        item.setXiaomi(xiaomiId);
        item.setHuawei(huawei);
        bean.setCid(item);
        // Fixed requestType -100 and a null tag, so this report is not matched to any
        // caller-specific request.
        executeRequest(context, REPORT_USER_INFO, bean, new GsonHttpResponseHandler(-100, null, Object.class, false));
    }

    /**
     * Unlike the other address calls, the caller's bean is sent without its wid being overwritten.
     */
    public static void setDefaultAddress(int requestType, String requestTag, Context context, AddressInfo info) {
        executeRequest(context, SET_DEFAULT_ADDRESS_URL, info, new GsonHttpResponseHandler(requestType, requestTag, String.class));
    }
}
