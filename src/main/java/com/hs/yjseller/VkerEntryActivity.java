/*
 * Entry screen offering account login, registration, and sign-in through the Weixin, QQ and Sina
 * objects obtained in onCreate. A third-party callback that succeeds passes its response to
 * checkThirdPartUUid. That method builds a CheckThirdObject from a type code, the platform user
 * id, and the nickname and avatar held in accountHolder, then sends it through
 * UserRestUsage.checkThirdLogin. The shared handler always calls nextPage; it signs the user in on
 * the success code and finishes the activity on any other code or on failure. afterViews leaves
 * this screen at once when globalHolder already reports a sign-in.
 */
package com.hs.yjseller;

import android.os.Bundle;

import com.hs.yjseller.database.model.User;
import com.hs.yjseller.entities.CheckThirdObject;
import com.hs.yjseller.holders.AccountHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.thirdpat.qq.QqCallback;
import com.hs.yjseller.thirdpat.qq.QqObject;
import com.hs.yjseller.thirdpat.sina.SinaCallback;
import com.hs.yjseller.thirdpat.sina.SinaObject;
import com.hs.yjseller.thirdpat.sina.SinaSSOActivity;
import com.hs.yjseller.thirdpat.weixin.WeixinCallback;
import com.hs.yjseller.thirdpat.weixin.WeixinObject;
import com.hs.yjseller.user.LoginActivity_;
import com.hs.yjseller.user.RegisterActivity_;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.xgpush.IXgPushManager;

@Deprecated
public class VkerEntryActivity extends SinaSSOActivity {

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    private com.sina.weibo.sdk.auth.sso.SsoHandler mSsoHandler;

    private com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken;

    private com.sina.weibo.sdk.auth.AuthInfo mAuthInfo;

    WeixinObject weixinObject;
    QqObject qqObject;
    SinaObject sinaObject;
    /**
     * All three callbacks forward a successful response to checkThirdPartUUid. Their fail methods
     * are empty, so a failed third-party login leaves the user on this screen.
     */
    private WeixinCallback weixinCallback = new WeixinCallback() {

        @Override
        public void success(Object response) {
            checkThirdPartUUid(response);
        }

        @Override
        public void fail(int errorCode, String msg) {

        }
    };

    private QqCallback qqCallback = new QqCallback() {

        @Override
        public void success(Object response) {
            checkThirdPartUUid(response);
        }

        @Override
        public void fail(int errorCode, String msg) {

        }
    };

    private SinaCallback sinaCallback = new SinaCallback() {

        @Override
        public void success(Object response) {
            checkThirdPartUUid(response);
        }

        @Override
        public void fail(int errorCode, String msg) {

        }
    };

    /**
     * Handles the checkThirdLogin reply. On Constants.CODE_SUCCESS_0 it opens the next page and
     * signs in AccountHolder's current user, leaving this activity open. On any other code or on
     * error it opens the next page and finishes.
     */
    private IJsonHttpResponseHandler handler = new IJsonHttpResponseHandler() {

        @Override
        public void success(ResponseObject obj) {
            if (obj.code == Constants.CODE_SUCCESS_0) {

                nextPage();
                globalHolder.signIn(AccountHolder.getHolder().getUser());
            } else {
                nextPage();
                finish();
            }
        }

        @Override
        public void fail(Error error) {
            nextPage();
            finish();
        }
    };

    /**
     * Type codes: 2 with WeixinObject.getOpenid, 1 with QqObject.getOpenId, 3 with
     * SinaObject.getUid. For any other object, type and uuid stay unset, but the request is still
     * sent with the nickname and avatar.
     */
    final void checkThirdPartUUid(Object object) {
        CheckThirdObject check = new CheckThirdObject();
        if (object instanceof WeixinObject) {
            check.setType(String.valueOf(2));
            check.setUuid(((WeixinObject) object).getOpenid());
        } else if (object instanceof QqObject) {
            check.setType(String.valueOf(1));
            check.setUuid(((QqObject) object).getOpenId());
        } else if (object instanceof SinaObject) {
            check.setType(String.valueOf(3));
            check.setUuid(((SinaObject) object).getUid());
        }
        // These values are read as they stand. login and register blank them to empty strings on
        // AccountHolder before leaving this screen.
        check.setNick_name(accountHolder.getNick_name());
        check.setHead_portrait(accountHolder.getHead_portrait());
        UserRestUsage.checkThirdLogin(this, check, handler);
    }

    final void nextPage() {
        Util.nextPage(this);
    }

    /**
     * Precondition: when hasSignIn returns true, getUser must return a user, because its shop_id
     * is read without a check to register the push account.
     */
    void afterViews() {
        User u = globalHolder.getUser();
        if (u != null) {
            L.d(u.token + "");
        }
        if (globalHolder.hasSignIn()) {
            IXgPushManager.getInstance().registerAccountShopId(this,
                    u.shop_id);
            nextPage();
            finish();
        }
    }

    /**
     * Blanks the nickname and avatar in AccountHolder, then opens LoginActivity_ without finishing
     * this screen.
     */
    void login() {
        AccountHolder.getHolder().setNick_name("");
        AccountHolder.getHolder().setHead_portrait("");
        LoginActivity_.intent(this).start();
    }

    /**
     * QQ and Sina login receive this activity along with their callback; Weixin login receives
     * only its callback.
     */
    void login_via_qq() {
        qqObject.login(this, qqCallback);
        L.e("-- start login_via_qq --");
    }

    void login_via_weibo() {
        sinaObject.login(this, sinaCallback);
        L.e("-- start login_via_weibo --");
    }

    void login_via_weixin() {
        weixinObject.login(weixinCallback);
        L.e("-- start login_via_weixin --");
    }

    /**
     * The three login objects are assigned here, and the login_via_* methods call them without
     * null checks, so those methods depend on onCreate having run. The push system is started on
     * every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weixinObject = WeixinObject.getInstance(this);
        qqObject = QqObject.getInstance(this);
        sinaObject = SinaObject.getInstance(this);
        IXgPushManager.getInstance().startXgSystem(this);
    }

    /**
     * Blanks the nickname and avatar in AccountHolder, then opens RegisterActivity_ without
     * finishing this screen.
     */
    void register() {
        AccountHolder.getHolder().setNick_name("");
        AccountHolder.getHolder().setHead_portrait("");
        RegisterActivity_.intent(this).start();
    }

}
