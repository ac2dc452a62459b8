/*
 * Binds a phone number to a third-party login inside a MainLoginDialog host. The user types a
 * number and asks for an SMS code, then submits the number and the code to log in. Tapping the
 * code button validates the number and asks the server whether it is already bound
 * (REQ_ID_CHECK_THIRD). Only an unbound reply leads to the actual send (REQ_ID_SEND_CODE); a bound
 * reply opens a dialog that offers to go and log in. Submitting sends a NewLogin with the
 * third-party details (REQ_ID_CHECK_BIND), and success saves the login and closes the account
 * pages. All server replies come back through refreshUI keyed by request id, and the host activity
 * owns the resend countdown.
 */
package com.hs.yjseller.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.h.cache.LoginEventTracker;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckMobileResponse;
import com.hs.yjseller.entities.Model.account.CheckMobileStatus;
import com.hs.yjseller.entities.Model.account.SendCode;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.NewLogin;
import com.hs.yjseller.entities.SendCodeResponse;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.interfaces.onDialogListener;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.OnWebListener;
import com.hs.yjseller.view.TelEditText;
import com.hs.yjseller.view.WebViewDialog;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Argument keys are written by newInstance and read back in onCreateView, so the two must stay
     * in step.
     */
    public static final String EXTRA_KEY_THIRD_REGISTER = "third_register",EXTRA_KEY_HEAD_IMG_URL="headImgUrl";

    private View mRootView;
    TelEditText phone_number;
    EditText valid_number;
    TextView get_valid_sms, bind_commit, bind_cancle;
    /**
     * Holds the number with spaces stripped and is kept current by the phone field's watcher. Both
     * the code request and the login read this field rather than the view, so it stays null until
     * the user types.
     */
    String phoneNumber;
    private WeikeThirdLogin mThirdLogin;
    private ImageView headInfoImg;
    WebViewDialog webViewDialog;
    private TextView userAgreement;

    /**
     * Each request id routes an asynchronous reply to its branch in refreshUI, so the ids must
     * stay distinct within this fragment.
     */
    private final int REQ_ID_SEND_CODE = 1000;
    private final int REQ_ID_CHECK_BIND = 1001;
    private final int REQ_ID_CHECK_THIRD = 1002;
    private final int REQ_ID_HEAD_INFO=1003;
    private boolean isAniming = false;

    /**
     * Puts the login and the avatar URL into the arguments so they survive fragment re-creation.
     * onCreateView casts the serializable back to WeikeThirdLogin, so only that type may be
     * passed. A null login is tolerated because every later use checks mThirdLogin for null.
     */
    public static BindPhoneFragment newInstance(WeikeThirdLogin thirdLogin, String heardImgUrl) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_THIRD_REGISTER, thirdLogin);
        bundle.putString(EXTRA_KEY_HEAD_IMG_URL,heardImgUrl);
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.ff_bind_phone, container, false);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mThirdLogin = (WeikeThirdLogin) getArguments().getSerializable(EXTRA_KEY_THIRD_REGISTER);
        headImgUrl = getArguments().getString(EXTRA_KEY_HEAD_IMG_URL);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private String headImgUrl;

    private void initView() {
        headInfoImg= (ImageView) mRootView.findViewById(R.id.iv_headimg);
        phone_number = (TelEditText) mRootView.findViewById(R.id.phone_number);
        valid_number = (EditText) mRootView.findViewById(R.id.edt_valid_code);
        get_valid_sms = (TextView) mRootView.findViewById(R.id.get_valid_sms);
        bind_commit = (TextView) mRootView.findViewById(R.id.tv_bind_commit);
        bind_cancle = (TextView) mRootView.findViewById(R.id.tv_bind_cancle);
        userAgreement=(TextView) mRootView.findViewById(R.id.tv_agreement);
        // The avatar loads only when a URL was passed; otherwise the image from the layout stays.
        if (!Util.isEmpty(headImgUrl)){
            ImageLoaderUtil.display(getActivity(), headImgUrl, headInfoImg);
        }


        phone_number.requestFocus();

        get_valid_sms.setOnClickListener(this);
        bind_commit.setOnClickListener(this);
        bind_cancle.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        // The commit button is styled and made clickable only while the code field holds at least
        // one character. The phone field plays no part in enabling it.
        valid_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                if (length > 0) {
                    btnLoginIsEnable(true);
                } else {
                    btnLoginIsEnable(false);
                }
            }
        });
        phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are removed before the number is stored, so a typed "138 0013 8000" is
                // kept as "13800138000" for validation and requests.
                phoneNumber = editable.toString().replace(" ", "");
                // Visibility uses the raw length, spaces included, so a field holding only spaces
                // still shows the clear button.
                int length = editable.length();
                if (length > 0) {
                    bind_cancle.setVisibility(View.VISIBLE);
                } else {
                    bind_cancle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_commit:
                checkBind();
                break;
            case R.id.get_valid_sms:
                getValidSms();
                break;
            // setText("") fires the phone watcher, which sets phoneNumber to "" and hides this
            // button. The commit background is reset, but its clickability, which follows the code
            // field, is left as it is.
            case R.id.tv_bind_cancle:

                phone_number.setText("");
                bind_commit.setBackgroundResource(R.drawable.normal_btn_bg);
                bind_cancle.setVisibility(View.GONE);
                break;
            case R.id.tv_agreement:
                // Opens LocalHtmlActivity, and the type extra selects the clause page.
                startActivity(new Intent(getActivity(), LocalHtmlActivity.class).putExtra("type", LocalWebViewData.LocalWebViewType.TYPE_CLAUSE.value));
                break;
        }
    }



    /**
     * Handles server replies by request id. dismissProgressDialog runs after every reply,
     * including ids that have no case here.
     */
    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQ_ID_SEND_CODE:
                if (msg.getIsSuccess()) {
                    ((MainLoginDialog) getActivity()).countDown(get_valid_sms);
                    D.show(getActivity(), "发送成功", "验证码已经成功发送");
                    break;
                } else {
                    // Only error code "200002" is acted on, and only when the error payload
                    // carries a non-empty URL, which opens in a web dialog. Other failures get no
                    // handling in this branch.
                    if ("200002".equals(msg.getCode())) {
                        SendCodeResponse sendCodeResponse = (SendCodeResponse) msg.getErrorResponseObj();
                        if (sendCodeResponse != null && !Util.isEmpty(sendCodeResponse.getUrl())) {
                            showValidCodeDialog(sendCodeResponse.getUrl());
                        }
                    }
                    break;
                }
            case REQ_ID_CHECK_BIND:
                if (msg.getIsSuccess()) {
                    // On success the host saves the user and reports the login, and the re-login
                    // flag is stored. The push client id upload is then retried, and
                    // exitAccountPage closes the account pages last.
                    WeikeLogin user = (WeikeLogin) msg.getObj();
                    ((MainLoginDialog) getActivity()).saveLogin(user);
                    ((MainLoginDialog) getActivity()).pushChannelInfo("login");
                    LoginEventTracker.trackEvent(getActivity(),"login");
                    GlobalSimpleDB.store(getActivity(), "isReLogin", true);
                    //告诉第三方帐号，重新绑定服务器
                    ThirdSDKManager.getInstance().retryUploadClientId();
                    application.exitAccountPage();
                    break;
                } else {
                    // Only error code "300005" shows the server's message, and only if that
                    // message is non-empty.
                    if ("300005".equals(msg.getCode())) {
                        if (!Util.isEmpty(msg.getMsg())) {
                            D.show(getActivity(), msg.getMsg());
                        }
                    }
                    break;
                }
            case REQ_ID_CHECK_THIRD:
                if (msg.getIsSuccess()) {
                    CheckMobileResponse checkMobileResponse = (CheckMobileResponse) msg.getObj();
                    // is_bind "0" sends the SMS code with mode "newLogin" to the current
                    // phoneNumber. Any other non-empty value calls interceptLogin, and an empty or
                    // missing value does nothing.
                    if (checkMobileResponse != null && !Util.isEmpty(checkMobileResponse.getIs_bind())) {
                        if ("0".equals(checkMobileResponse.getIs_bind())) {//未绑定，发送验证码
                            SendCode sendCode = new SendCode();
                            sendCode.setMobile(phoneNumber);
                            sendCode.setMode("newLogin");
                            // The progress dialog shown by getValidSms is dismissed at the end of
                            // this refreshUI call, so this follow-up send runs without it.
                            UserRestUsage.sendCode(REQ_ID_SEND_CODE, getIdentification(), getActivity(), sendCode, false);
                        } else {//已经被绑定拦截登陆
                            interceptLogin();
                        }
                    }
                }
                break;
            // The first material's picture replaces the avatar. An empty list, a null first item
            // or a null URL leaves the avatar unchanged.
            case REQ_ID_HEAD_INFO:
                if (msg.getIsSuccess()){
                    MarketingGetPageInfoResp resp= (MarketingGetPageInfoResp) msg.getObj();
                    if (resp!=null&&resp.getMaterialList()!=null&&resp.getMaterialList().size()>0){
                        MaterialInfo materialInfo=resp.getMaterialList().get(0);
                        if (materialInfo!=null&&materialInfo.getPictureUrl()!=null){
                            String url=materialInfo.getPictureUrl();
                            ImageLoaderUtil.display(getActivity(), url, headInfoImg);
                        }
                    }
                }
                break;
        }
        dismissProgressDialog();
    }

    /**
     * One WebViewDialog is reused across calls, and its listener is registered only when the
     * dialog is first created. Each call loads the new URL. A failed check reloads the page, and a
     * passed check closes the dialog and shows a toast.
     */
    private void showValidCodeDialog(String codeUrl) {
        if (webViewDialog == null) {
            webViewDialog = new WebViewDialog(getActivity());
            webViewDialog.getWebView().setOnWebListener(new OnWebListener() {
                @Override
                public void checkFailed() {
                    webViewDialog.getWebView().reload();
                }

                @Override
                public void checkSuccess() {
                    webViewDialog.dismiss();
                    com.hs.yjseller.utils.ToastUtil.show(getActivity(), getString(R.string.codefrush));
                }
            });
        }
        webViewDialog.getWebView().loadUrl(codeUrl);
        webViewDialog.show();
    }

    /**
     * Requests page info for channel "LoginForm"; the reply is handled under REQ_ID_HEAD_INFO.
     */
    private void requestHeadInfo(){
        MarketingPageInfo req=new MarketingPageInfo();
        req.setChannel("LoginForm");
        MarketingRestUsage.getBuyerPageInfo(REQ_ID_HEAD_INFO, getIdentification(), getActivity(), req);
    }

    private void getValidSms() {

        // The background changes on every tap, before any check, even when the request is then
        // refused.
        get_valid_sms.setBackgroundResource(R.drawable.login_button_lessbg);
        // The host's countdown gate comes first. Then the number is checked for being empty, then
        // for format, and only after that is the bound-status request sent with a progress dialog.
        if (((MainLoginDialog) getActivity()).canCount()) {
            if (Util.isEmpty(phoneNumber)) {
                D.showError(getActivity(), "请输入手机号");
            } else {
                if (!Util.isValidPhone(phoneNumber)) {
                    D.showError(getActivity(), phoneNumber, "手机号格式错误，请输入正确格式的手机号");
                } else {

                    showProgressDialog();
                    CheckMobileStatus checkMobileStatus = new CheckMobileStatus();
                    checkMobileStatus.setMobile(phoneNumber);
                    // Without a third-party login, only the mobile number goes into the check.
                    if (mThirdLogin != null) {
                        checkMobileStatus.setUuid_type(mThirdLogin.getType());
                        checkMobileStatus.setUuid(mThirdLogin.getUuid());
                    }
                    UserRestUsage.checkMobileStatus(REQ_ID_CHECK_THIRD, getIdentification(), getActivity(), checkMobileStatus);
                }
            }
        } else {
            D.showError(getActivity(), "短时间内无法多次发送");
        }

    }

    /**
     * An empty phoneNumber returns silently, with no error shown. A malformed number or an empty
     * code shows an error, and only a fully valid pair sends the login.
     */
    private void checkBind() {
        if (!Util.isEmpty(phoneNumber)) {
            if (!Util.isValidPhone(phoneNumber)) {
                D.showError(getActivity(), phoneNumber, getString(R.string.phonetel_error));
            } else {
                String code = valid_number.getText().toString();
                if (Util.isEmpty(code)) {
                    D.showError(getActivity(), getString(R.string.label_valid_code_require));
                } else {
                    NewLogin weikeLogin = new NewLogin();
                    weikeLogin.setMobile(phoneNumber);
                    weikeLogin.setCode(code);
                    weikeLogin.setMode("newLogin");
                    // The device id always goes with the login. The third-party type, uuid and
                    // unionid are added only when mThirdLogin is present.
                    weikeLogin.setDevice_uuid(Util.getDeviceUniqueID(getActivity()));
                    if (mThirdLogin != null) {
                        weikeLogin.setThird_type(mThirdLogin.getType());
                        weikeLogin.setThird_uuid(mThirdLogin.getUuid());
                        weikeLogin.setThird_unionid(mThirdLogin.getUnionid());
                    }
                    showProgressDialog();
                    UserRestUsage.newLogin(REQ_ID_CHECK_BIND, getIdentification(), getActivity(), weikeLogin);
                }
            }
        }
    }

    /**
     * 拦截登陆
     */
    private void interceptLogin() {
        // The positive button ("去登陆") closes the account pages. The negative and dismiss callbacks
        // do nothing here.
        D.show(getActivity(), "绑定手机号提示", "您的手机号已注册或被绑定", "去登陆", "换个手机号", new onDialogListener() {
            @Override
            public void onPositiveListener() {
                application.exitAccountPage();
            }

            @Override
            public void onNegativeListener() {

            }

            @Override
            public void onDismissListener() {

            }
        });
    }

    /**
     * Sets both the style and the clickability, so a disabled commit ignores taps as well as
     * looking inactive.
     */
    private void btnLoginIsEnable(boolean enable) {
        if (enable) {
            bind_commit.setBackgroundResource(R.drawable.party_btn_bg_selector);
            bind_commit.setClickable(true);
        } else {
            bind_commit.setBackgroundResource(R.drawable.party_btn_bg_normal);
            bind_commit.setClickable(false);
        }
    }
}
