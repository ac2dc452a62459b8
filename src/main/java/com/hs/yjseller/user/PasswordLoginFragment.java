/*
 * Phone-and-password login form hosted by MainLoginDialog. Two text watchers keep login_commit
 * clickable only while both the phone number (spaces stripped, cached in phoneNumber) and the
 * password are non-empty. A tap on commit validates the input and sends a Login request tagged
 * REQ_ID_CHECK_LOGIN. Replies come back through refreshUI, keyed by request id. A successful login
 * saves the session through the host activity, records tracking, sets the isReLogin flag and
 * closes the account pages. A head-info reply swaps the avatar for the first marketing picture.
 * Several casts require the host activity to be a MainLoginDialog.
 */
package com.hs.yjseller.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.hs.yjseller.entities.Model.account.Login;
import com.hs.yjseller.entities.Model.account.WeikeLogin;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.TelEditText;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PasswordLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Arguments key for the avatar URL; newInstance writes it and onCreateView reads it back.
     */
    public static final String EXTRA_KEY_HEAD_IMG_URL = "headImgUrl";
    /**
     * Request ids passed to the REST calls and matched again in refreshUI's switch to tell the
     * replies apart.
     */
    private final int REQ_ID_CHECK_LOGIN = 1001;
    private final int REQ_ID_HEAD_INFO = 1002;

    private View mRootView;
    TextView login_cancle;
    TextView login_commit;
    private TextView login_by_authcode;
    private TextView userAgreement;
    private TelEditText phone_number;
    EditText login_password;
    private ImageView headInfoImg;
    private String headImgUrl;

    private boolean isAniming = false;

    public PasswordLoginFragment() {

    }

    /**
     * Keeps the URL in the arguments bundle so it survives fragment recreation. onCreateView reads
     * getArguments() directly, so the fragment should be built through this factory.
     */
    public static PasswordLoginFragment newInstance(String headImgUrl) {
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_HEAD_IMG_URL, headImgUrl);
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_password_login_layout, container, false);
        // May be null; initView then skips loading the avatar.
        headImgUrl = getArguments().getString(EXTRA_KEY_HEAD_IMG_URL);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity is created, so mRootView is already inflated and getActivity()
        // is available to ImageLoaderUtil.
        initView();
    }

    private void initView() {
        headInfoImg = (ImageView) mRootView.findViewById(R.id.iv_head_picture);
        phone_number = (TelEditText) mRootView.findViewById(R.id.tel_phone_number);
        login_password = (EditText) mRootView.findViewById(R.id.login_password);
        login_commit = (TextView) mRootView.findViewById(R.id.login_commit);
        login_by_authcode = (TextView) mRootView.findViewById(R.id.login_by_authcode);
        login_cancle = (TextView) mRootView.findViewById(R.id.login_cancle);
        userAgreement = (TextView) mRootView.findViewById(R.id.user_agreement);


        if (!Util.isEmpty(headImgUrl)) {
            ImageLoaderUtil.display(getActivity(), headImgUrl, headInfoImg);
        }
        phone_number.requestFocus();
        login_commit.setOnClickListener(this);
        login_by_authcode.setOnClickListener(this);
        login_cancle.setOnClickListener(this);
        userAgreement.setOnClickListener(this);


        login_password.addTextChangedListener(new TextWatcher() { // 监听输入框的内容是否符合要求

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the raw phone text, including spaces, while the phone watcher tests the
                // stripped phoneNumber.
                if (!Util.isEmpty(phone_number.getText().toString()) && !Util.isEmpty(login_password.getText().toString())) {
                    btnLoginIsEnable(true);
                } else {
                    btnLoginIsEnable(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phone_number.addTextChangedListener(new TextWatcher() { // 监听输入框的内容是否符合要求

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips spaces so that, for example, "123 4567 8901" becomes "12345678901". The
                // stripped value is what checkLogin validates and sends; phoneNumber is only
                // updated here.
                phoneNumber = phone_number.getText().toString().replace(" ", "");
                if (!Util.isEmpty(phoneNumber)) {
                    // The clear button is visible only while there is a number to clear.
                    login_cancle.setVisibility(View.VISIBLE);
                } else {
                    login_cancle.setVisibility(View.GONE);
                }
                if (!Util.isEmpty(phoneNumber) && !Util.isEmpty(login_password.getText().toString())) {
                    btnLoginIsEnable(true);
                } else {
                    btnLoginIsEnable(false);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_commit:
                checkLogin();
                break;
            case R.id.login_cancle:
                // setText("") fires the phone watcher, which hides the clear button and disables
                // login_commit with btn_img_tel_next_disable. The next line then replaces that
                // background with btn_img_login_disable.
                phone_number.setText("");
                login_commit.setBackgroundResource(R.drawable.btn_img_login_disable);
                login_cancle.setVisibility(View.GONE);
                break;
            case R.id.login_by_authcode:
                // The cast throws ClassCastException unless the host activity is a
                // MainLoginDialog.
                MainLoginDialog mainDialog = (MainLoginDialog) getActivity();
                mainDialog.switchFragment(2001, null);
                break;
            case R.id.user_agreement:
                startActivity(new Intent(getActivity(), LocalHtmlActivity.class).putExtra("type", LocalWebViewType.TYPE_CLAUSE.value));
                break;

        }
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        // dismissProgressDialog at the end runs for every request id, including ids not matched
        // below. The msg argument is dereferenced without a null check.
        super.refreshUI(what, msg);
        switch (what) {
            case REQ_ID_CHECK_LOGIN:
                if (msg.getIsSuccess()) {
                    ((MainLoginDialog) getActivity()).saveLogin((WeikeLogin) msg.getObj());
                    ((MainLoginDialog) getActivity()).pushChannelInfo("login");
                    LoginEventTracker.track(getActivity(), "login");
                    GlobalSimpleDB.store(getActivity(), "isReLogin", true);
                    ThirdSDKManager.getInstance().retryUploadClientId();
                    application.exitAccountPage();
                } else {
                    // On failure the form stays open and the server message is shown centred.
                    ToastUtil.showCenterForServer(getActivity(), msg);
                }
                break;

            case REQ_ID_HEAD_INFO:
                if (msg.getIsSuccess()) {
                    MarketingGetPageInfoResp marketingGetPageInfoResp = (MarketingGetPageInfoResp) msg.getObj();
                    String materialUrl = null;
                    if (marketingGetPageInfoResp != null) {
                        // Only the first material's picture is used. A missing response, an empty
                        // list or a null URL leaves the avatar as it was.
                        if (marketingGetPageInfoResp.getMaterialList() != null && marketingGetPageInfoResp.getMaterialList().size() > 0) {
                            List<MaterialInfo> marketingBannerImgs = marketingGetPageInfoResp.getMaterialList();
                            MaterialInfo materialInfo = marketingBannerImgs.get(0);
                            if (materialInfo != null && materialInfo.getPictureUrl() != null) {
                                materialUrl = materialInfo.getPictureUrl();
                                ImageLoaderUtil.display(getActivity(), materialUrl, headInfoImg);
                            }
                        }
                    }
                }
                break;
        }
        dismissProgressDialog();

    }

    /**
     * Asks for marketing page info for the "LoginForm" channel; the reply is handled under
     * REQ_ID_HEAD_INFO in refreshUI.
     */
    private void requestHeadInfo() {
        MarketingPageInfo marketingPageInfo = new MarketingPageInfo();
        marketingPageInfo.setChannel("LoginForm");
        MarketingRestUsage.getBuyerPageInfo(REQ_ID_HEAD_INFO, getIdentification(), getActivity(), marketingPageInfo);
    }

    private void checkLogin() {
        // phoneNumber stays null until the phone field is first edited. A null or empty number
        // sends nothing and shows no error, but the statistics event below is still recorded.
        if (!Util.isEmpty(phoneNumber)) {
            if (!Util.isValidPhone(phoneNumber)) {
                D.showError(getActivity(), phoneNumber, "手机号格式错误，请输入正确格式的手机号");
            } else {

                String password = login_password.getText().toString();
                if (Util.isEmpty(password)) {
                    D.showError(getActivity(), "密码必填");
                } else {
                    // Shown before the request is sent and dismissed in refreshUI when any reply
                    // arrives.
                    showProgressDialog();
                    Login login = new Login();
                    login.setMobile(phoneNumber);
                    login.setPassword(password);
                    login.setEncrypted_password("");
                    login.setDevice_uuid(Util.getDeviceUniqueID(getActivity()));
                    UserRestUsage.login(REQ_ID_CHECK_LOGIN, getIdentification(), getActivity(), login);
                }
            }
        }
        // Recorded on every tap of the login button, whatever the validation outcome.
        Map<String, String> map = new HashMap<>();
        map.put("type", "password");
        IStatistics.getInstance(getActivity()).pageStatistic("start", "phone_login", "tap", map);
    }

    /**
     * Switches both the look and the clickability, so a disabled button cannot trigger checkLogin.
     */
    private void btnLoginIsEnable(boolean isMatch) {
        if (isMatch) {
            login_commit.setBackgroundResource(R.drawable.btn_img_login_commit);
            login_commit.setClickable(true);
        } else {
            login_commit.setBackgroundResource(R.drawable.btn_img_tel_next_disable);
            login_commit.setClickable(false);
        }
    }

    /**
     * Package-private cache shared by the phone watcher, which writes it, and checkLogin, which
     * reads it.
     */
    String phoneNumber;
}
