/*
 * Login fragment hosted by MainLoginDialog that offers SMS-code login and login through QQ, Weibo
 * and WeChat via ShareSDK. A header image URL comes from the fragment arguments; when it is empty,
 * onActivityCreated asks the marketing service for one. onClick routes each tap: getValidSms
 * requests an SMS code, checkLogin sends the phone and the code, and the third-party buttons start
 * ShareSDK authorization. The ShareSDK listener calls back into checkThirdPartUUid, which asks the
 * server about that account. Every reply returns through refreshUI, matched by the REQ_ID
 * constants. It saves the session, asks the host to switch fragments or updates the header, and it
 * shows the business message for any failed reply.
 */
package com.hs.yjseller.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.account.CheckThirdLogin;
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
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.TelEditText;
import com.hs.yjseller.view.WebViewDialog;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData;

public class MainLoginFragment extends BaseFragment implements View.OnClickListener {

	public static final String EXTRA_KEY_HEAD_IMG_URL = "headImgUrl";
	/**
	 * Request ids that refreshUI switches on, one each for the SMS code, the code login, the
	 * third-party check and the header image.
	 */
	private final int REQ_ID_SEND_CODE = 1000;
	private final int REQ_ID_CHECK_LOGIN = 1001;
	private final int REQ_ID_CHECK_THIRD = 1002;
	private final int REQ_ID_HEAD_INFO = 1003;
	private View mRootView;
	private LinearLayout bottomReLay;
	private LinearLayout entryByThirdLinLay;
	private ImageView headInfoImg;
	private TelEditText phone_number; // 手机号
	EditText valid_number; // 验证码
	ImageView entry_by_qq;
	private ImageView entry_by_sina;
	private ImageView entry_by_wechat;
	private TextView login_by_psd; // 通过密码登录文本
	TextView get_valid_sms; // 获取验证码
	TextView login_commit; // 登录
	TextView login_cancle;
	private TextView userAgreement;
	private boolean isAniming = false;
	/**
	 * This field is not created in this class, so it must already be set by other code before
	 * checkThirdPartUUid runs, which calls setters on it without a null check.
	 */
	CheckThirdLogin mThird = null;
	private String headImgUrl; // 美工主题配图

	WebViewDialog webViewDialog;

	/**
	 * The URL is stored in the arguments Bundle so it is still available when the system recreates
	 * the fragment.
	 */
	public static MainLoginFragment newInstance(String headImgUrl) {
		Bundle args = new Bundle();
		args.putString(EXTRA_KEY_HEAD_IMG_URL, headImgUrl);
		MainLoginFragment fragment = new MainLoginFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_main_login_view, container, false);
		// The fragment must be created through newInstance; otherwise getArguments() returns null
		// and this line throws.
		headImgUrl = getArguments().getString(EXTRA_KEY_HEAD_IMG_URL);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// ShareSDK is initialised here, before initView attaches the third-party buttons whose
		// clicks use ShareSDK.getPlatform.
		ShareSDK.initSDK(getActivity());
		initView();
		// This runs after initView because the reply is drawn into headInfoImg, which initView
		// looks up.
		requestHeadInfo();
	}

	private void initView() {
		bottomReLay = (LinearLayout) mRootView.findViewById(R.id.bottomReLay);
		entryByThirdLinLay = (LinearLayout) mRootView.findViewById(R.id.entry_by_third_lin_lay);
		headInfoImg = (ImageView) mRootView.findViewById(R.id.head_info_img);
		phone_number = (TelEditText) mRootView.findViewById(R.id.phone_number);
		valid_number = (EditText) mRootView.findViewById(R.id.valid_number);
		get_valid_sms = (TextView) mRootView.findViewById(R.id.get_valid_sms);
		login_commit = (TextView) mRootView.findViewById(R.id.login_commit);
		login_by_psd = (TextView) mRootView.findViewById(R.id.login_by_psd);
		login_cancle = (TextView) mRootView.findViewById(R.id.login_cancle);
		userAgreement = (TextView) mRootView.findViewById(R.id.userAgreement);
		entry_by_wechat = (ImageView) mRootView.findViewById(R.id.entry_by_wechat);
		entry_by_qq = (ImageView) mRootView.findViewById(R.id.entry_by_qq);
		entry_by_sina = (ImageView) mRootView.findViewById(R.id.entry_by_sina);
		if (!Util.isEmpty(headImgUrl)) {
			ImageLoaderUtil.display(getActivity(), headImgUrl, headInfoImg);
		}
		phone_number.requestFocus();
		get_valid_sms.setOnClickListener(this);
		login_commit.setOnClickListener(this);
		login_by_psd.setOnClickListener(this);
		login_cancle.setOnClickListener(this);
		userAgreement.setOnClickListener(this);
		entry_by_qq.setOnClickListener(this);
		entry_by_sina.setOnClickListener(this);
		entry_by_wechat.setOnClickListener(this);
		valid_number.addTextChangedListener(new MainLoginValidNumberTextWatcher(this));
		phone_number.addTextChangedListener(new MainLoginPhoneNumberTextWatcher(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.get_valid_sms:
			getValidSms();
			break;
		case R.id.login_commit:
			checkLogin();
			break;
		case R.id.login_by_psd:
			((MainLoginDialog) getActivity()).switchFragment(2002, null);
			break;
		case R.id.login_cancle:
			// Clearing the phone also resets the commit button's background and hides the clear
			// button itself.
			phone_number.setText("");
			login_commit.setBackgroundResource(R.drawable.main_login_fragment_login_commit);
			login_cancle.setVisibility(View.GONE);
			break;
		case R.id.userAgreement:
			startActivity(new Intent(getActivity(), LocalHtmlActivity.class).putExtra("type",
					LocalWebViewData.LocalWebViewType.TYPE_CLAUSE.value));
			break;
		case R.id.entry_by_qq: {
			IStatistics.getInstance(getActivity()).pageStatistic("start", "qq_login", "tap");
			// The tap is counted before the check. If the QQ app package is missing, a toast is
			// shown and no authorization starts; the Weibo and WeChat branches follow the same
			// pattern.
			if (!Util.checkApkExist(getActivity(), "com.tencent.mobileqq")) {
				ToastUtil.show(getActivity(), "您的手机尚未安装QQ请使用其他方式登录");
				return;
			}
			Platform plat = ShareSDK.getPlatform(getActivity(), QQ.NAME);
			// Any stored QQ authorization is removed first, so showUser(null) authorizes again.
			// The result reaches MainLoginPlatformActionListener, which leads back into
			// checkThirdPartUUid.
			plat.removeAccount(true);
			plat.SSOSetting(false);
			plat.setPlatformActionListener(new MainLoginPlatformActionListener(this));
			plat.showUser(null);
		}
			break;
		case R.id.entry_by_sina: {
			IStatistics.getInstance(getActivity()).pageStatistic("start", "weibo_login", "tap");
			if (!Util.checkApkExist(getActivity(), "com.sina.weibo")) {
				ToastUtil.show(getActivity(), "您的手机尚未安装微博请使用其他方式登录");
				return;
			}
			Platform plat = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
			plat.removeAccount(true);
			plat.SSOSetting(false);
			plat.setPlatformActionListener(new MainLoginPlatformActionListener(this));
			plat.showUser(null);
		}
			break;
		case R.id.entry_by_wechat: {
			IStatistics.getInstance(getActivity()).pageStatistic("start", "wechat_login", "tap");
			if (!Util.checkApkExist(getActivity(), "com.tencent.mm")) {
				ToastUtil.show(getActivity(), "您的手机尚未安装微信请使用其他方式登录");
				return;
			}
			Platform plat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
			plat.removeAccount(true);
			plat.SSOSetting(false);
			plat.setPlatformActionListener(new MainLoginPlatformActionListener(this));
			plat.showUser(null);
		}
			break;
		}
	}

	@Override
	public void refreshUI(int msgId, MSG msg) {
		// Replies for all four REQ_ID values arrive here. The failure toast and
		// dismissProgressDialog at the end run after the switch unless a case returns early.
		super.refreshUI(msgId, msg);
		switch (msgId) {
		case REQ_ID_SEND_CODE:
			if (msg.getIsSuccess()) {
				((MainLoginDialog) getActivity()).countDown(get_valid_sms);
				D.show(getActivity(), "发送成功", "验证码已经成功发送");
			} else {
				// For error code "200002", the error body may carry a URL. When it does,
				// showValidCodeDialog opens it in a web dialog, and the generic failure toast
				// below still appears as well.
				if ("200002".equals(msg.getCode())) {
					SendCodeResponse resp = (SendCodeResponse) msg.getErrorResponseObj();
					if ((resp != null) && !Util.isEmpty(resp.getUrl())) {
						showValidCodeDialog(resp.getUrl());
					}
				}
			}
			break;
		case REQ_ID_CHECK_LOGIN:
			if (msg.getIsSuccess()) {
				WeikeLogin wKLogin = (WeikeLogin) msg.getObj();
				((MainLoginDialog) getActivity()).saveLogin(wKLogin);
				// A successful code login saves the session through the host, sets "isReLogin",
				// retries the client-id upload and closes the account pages. A failed one falls
				// through to the toast below.
				GlobalSimpleDB.store(getActivity(), "isReLogin", true);
				ThirdSDKManager.getInstance().retryUploadClientId();
				application.exitAccountPage();
			}
			break;
		// 验证第三方uuid
		case REQ_ID_CHECK_THIRD:
			if (msg.getIsSuccess()) {
				WeikeThirdLogin wKThirdLogin = (WeikeThirdLogin) msg.getObj();
				if (wKThirdLogin != null) {
					// A missing mode counts the same as "login_failed". The break leads to the
					// shared tail, where the reply counts as successful, so no second toast
					// appears and the progress dialog is dismissed.
					if (Util.isEmpty(wKThirdLogin.getMode()) || wKThirdLogin.getMode().equals("login_failed")) {
						D.showError(getActivity(), getString(R.string.login_failed));
						break;
					} else if (wKThirdLogin.getMode().equals("login_success")) {
						((MainLoginDialog) getActivity()).saveLogin(wKThirdLogin);
						GlobalSimpleDB.store(getActivity(), "isReLogin", true);
						ThirdSDKManager.getInstance().retryUploadClientId();
						application.exitAccountPage();
						// Returning here skips the shared tail, so dismissProgressDialog below is
						// not called on this path.
						return;
					} else if (wKThirdLogin.getMode().equals("bind")) {
						((MainLoginDialog) getActivity()).switchFragment(2003, wKThirdLogin);
					}
				}
			}
			break;
		case REQ_ID_HEAD_INFO:
			if (msg.getIsSuccess()) {
				MarketingGetPageInfoResp mgpiResp = (MarketingGetPageInfoResp) msg.getObj();
				// A missing reply or an empty material list leaves the current header image
				// unchanged.
				if (mgpiResp == null || mgpiResp.getMaterialList() == null || mgpiResp.getMaterialList().size() <= 0) {
					break;
				}
				// Only the first material's picture is used.
				MaterialInfo mi = mgpiResp.getMaterialList().get(0);
				if (mi == null || mi.getPictureUrl() == null) {
					break;
				}
				headImgUrl = mi.getPictureUrl();
				if (!Util.isEmpty(headImgUrl)) {
					((MainLoginDialog) getActivity()).setHeadInfo(headImgUrl);
					ImageLoaderUtil.display(getActivity(), headImgUrl, headInfoImg);
				}
			}
			break;
		}
		// Every failed reply, whatever its msgId, shows the server's business message here.
		if (!msg.getIsSuccess()) {
			ToastUtil.showCenterForBusiness(getActivity(), msg.getMsg());
		}
		dismissProgressDialog();
	}

	private void requestHeadInfo() {
		// The header is only requested when no URL was supplied in the arguments, so a passed-in
		// image is never replaced by this request.
		if (Util.isEmpty(headImgUrl)) {
			MarketingPageInfo mpi = new MarketingPageInfo();
			mpi.setChannel("LoginForm");
			MarketingRestUsage.getBuyerPageInfo(REQ_ID_HEAD_INFO, getIdentification(), getActivity(), mpi);
		}
	}

	/**
	 * This field is not assigned anywhere in this class; getValidSms and checkLogin read it in
	 * place of the text of phone_number.
	 */
	String phoneNumber;

	private void getValidSms() {
		// The button background is reset before any check, so it changes even when no code is
		// sent.
		get_valid_sms.setBackgroundResource(R.drawable.main_login_fragment_get_valid_sms);
		// The host's canCount decides whether another code may be requested; when it returns
		// false, only an error dialog about sending too often is shown.
		if (((MainLoginDialog) getActivity()).canCount()) {
			if (Util.isEmpty(phoneNumber)) {
				D.showError(getActivity(), "请输入手机号");
			} else if (!Util.isValidPhone(phoneNumber)) {
				D.showError(getActivity(), "手机号格式错误，请输入正确格式的手机号");
			} else {
				SendCode sendCode = new SendCode();
				sendCode.setMobile(phoneNumber);
				sendCode.setMode("newLogin");
				UserRestUsage.sendCode(REQ_ID_SEND_CODE, getIdentification(), getActivity(), sendCode);
			}
		} else {
			D.showError(getActivity(), "短时间内无法多次发送");
		}
	}

	/**
	 * An empty phone number makes this method do nothing, whereas getValidSms shows an error in
	 * that case.
	 */
	private void checkLogin() {
		if (!Util.isEmpty(phoneNumber)) {
			if (!Util.isValidPhone(phoneNumber)) {
				D.showError(getActivity(), phoneNumber, getString(R.string.error_input_phone));
			} else {
				String validCode = valid_number.getText().toString(); // 验证码
				if (Util.isEmpty(validCode)) {
					D.showError(getActivity(), getString(R.string.error_input_valid_number));
				} else {
					// The progress dialog is dismissed in refreshUI. The login button is not
					// disabled here, so a second tap can send another request.
					showProgressDialog();
					NewLogin newLogin = new NewLogin();
					newLogin.setMobile(phoneNumber);
					newLogin.setCode(validCode);
					// This uses the same "newLogin" mode as the SMS request in getValidSms.
					newLogin.setMode("newLogin");
					newLogin.setDevice_uuid(Util.getDeviceUniqueID(getActivity()));
					UserRestUsage.newLogin(REQ_ID_CHECK_LOGIN, getIdentification(), getActivity(), newLogin);
				}
			}
		}
	}

	/**
	 * The web dialog is created and given its listener once, then reused; each call loads the new
	 * URL into the same WebView.
	 */
	private void showValidCodeDialog(String url) {
		if (webViewDialog == null) {
			webViewDialog = new WebViewDialog(getActivity());
			webViewDialog.getWebView().setOnWebListener(new MainLoginWebViewListener(this));
		}
		webViewDialog.getWebView().loadUrl(url);
		webViewDialog.show();
	}

	/**
	 * The button's background and its clickability are switched together, so the disabled look
	 * always matches the real state.
	 */
	void btnLoginIsEnable(boolean isEnable) {
		if (isEnable) {
			login_commit.setBackgroundResource(R.drawable.shape_btn_commit);
			login_commit.setClickable(true);
		} else {
			login_commit.setBackgroundResource(R.drawable.shape_btn_commit_disable);
			login_commit.setClickable(false);
		}
	}

	/**
	 * 根据第三方平台的用户uuid检查登录
	 */
	final void checkThirdPartUUid(Platform platform) {
		// The uuid is the user id that ShareSDK stored for the authorized platform.
		String uuid = platform.getDb().getUserId();
		// WeChat is sent as type "2" together with its "unionid", QQ as "1" and Weibo as "3". For
		// any other platform, the type on mThird is left unchanged.
		if (Wechat.NAME.equals(platform.getName())) {
			mThird.setType(String.valueOf(2));
			mThird.setUnionid(platform.getDb().get("unionid"));
		} else if (QQ.NAME.equals(platform.getName())) {
			mThird.setType(String.valueOf(1));
		} else if (SinaWeibo.NAME.equals(platform.getName())) {
			mThird.setType(String.valueOf(3));
		}
		mThird.setUuid(uuid);
		// The progress dialog shown here is dismissed in refreshUI, except on the "login_success"
		// path, which returns early.
		showProgressDialog();
		UserRestUsage.checkThirdLogin(REQ_ID_CHECK_THIRD, getIdentification(), getActivity(), mThird);
	}
}
