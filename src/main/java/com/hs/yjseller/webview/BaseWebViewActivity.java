/*
 * Hosts a web page under a native title bar and links the two. onCreate reads the title, URL and
 * button flags from the segue's WebParam, or from intent extras when there is no segue. It builds
 * the title bar before the WebView so that page titles and button clicks have views to act on.
 * initView then sets the chrome client, runs the afterInitSetting hook, sets the web view client
 * and calls willLoading; subclasses override willLoading to change what is loaded. Title bar
 * buttons reach the page through webView.callNativeMethod, and file-chooser callbacks left by
 * BaseWebChromeClient are answered in onActivityResult.
 */
package com.hs.yjseller.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.financial.fixedfund.FxFdCheckLogin;
import com.hs.yjseller.utils.MediaUtility;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.Model.BaseModel.WebBtnIndex;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.groups.hybrid.iwebview.IWebViewLife;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.WebParam;

import java.io.File;

/**
 * 对WebView的封装。
 * 
 */
public class BaseWebViewActivity extends BaseActivity implements IWebViewLife {
	
	/**
	 * Request code shared by the chrome client's chooser launches and the matching case in
	 * onActivityResult.
	 */
	protected static final int FILECHOOSER_RESULTCODE = 101;
	protected static final String EXTRA_URL = "url";
	protected static final String EXTRA_TITLE = "title";
	protected static final String EXTRA_BTN = "btn";
	protected static final String EXTRA_SHOP = "shop";
	/**
	 * Holds the same key string as EXTRA_IS_HIDDEN_SHARE_BTN_KEY below, so the two constants name
	 * one extra.
	 */
	protected static final String EXTRA_IS_HIDDEN_SHARE = "isHiddenShareBtn";
	protected static final String EXTRA_IS_HIDDEN_SHARE_BTN_KEY = "isHiddenShareBtn";
	protected static final String EXTRA_IS_HIDDEN_SHARED_PROFIT_BTN_KEY = "isHiddenSharedProfitBtn";
	protected static final String EXTRA_IS_HIDDEN_MORE_MENU_KEY = "isHiddenMoreMenu";
	
	/**
	 * Packs the arguments into a WebParam inside BaseSegueParams; onCreate reads that WebParam
	 * back through segue, taking precedence over intent extras.
	 */
	public static void startActivity(Context context, String url, String title, int btn) {
		BaseSegueParams params = new BaseSegueParams();
		WebParam param = new WebParam();
		param.setTitle(title);
		param.setUrl(url);
		param.setBtn(btn);
		params.setWeb(param);
		startActivity(context, BaseWebViewActivity.class, params);
	}
	
	/**
	 * Package-private so BaseWebChromeClient can drive it; it stays null until initView looks it
	 * up.
	 */
	ProgressBar webProgressBar = null;
	private MdAppWebView webView = null;
	private RelativeLayout layout_container = null;
	/**
	 * Single-Uri upload callback set by openFileChooser; onActivityResult answers it and sets it
	 * back to null.
	 */
	protected ValueCallback<Uri> mUploadMessage = null;
	/**
	 * Uri-array upload callback set by onShowFileChooser; it is used only when mUploadMessage is
	 * null, and is cleared after it is answered.
	 */
	protected ValueCallback<Uri[]> mUploadMsg = null;
	
	private RelativeLayout topReLay = null;
	private Button backBtn = null;
	TextView tv_close = null;
	private TextView titleTxtView = null;
	private MoreDropDownView moreDropDownView = null;
	protected TextView settingTxtView = null;
	private TextView rightTxtView = null;
	private TextView sharedProfitTxtView = null;
	private TextView myRewardTxtView = null;

	/**
	 * Launch title; while it is empty, titles reported by the page replace the title bar text.
	 */
	protected String title = null;
	protected String url = null;
	
	/**
	 * When true, the back key runs back() even with the title bar hidden, instead of passing
	 * "back" to the page.
	 */
	private boolean childHasBackBtn = false;
	
	protected boolean isHiddenShareBtn = false;
	protected boolean isHiddenMoreMenu = true;
	protected boolean isHiddenSharedProfitBtn = true;
	protected boolean isHiddenMyRewardBtn = true;
	protected boolean isHiddenCloseBtn = true;
	
	/**
	 * Read once in onCreate, so it has to be changed before onCreate runs to take effect.
	 */
	protected boolean isNeedSteepStatus = true;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 19 and up the layout is set through the inherited setContentViewRes with the
		// fully transparent colour "#00000000".
		if (Build.VERSION.SDK_INT >= 19 && isNeedSteepStatus) {
			setContentViewRes(R.layout.activity_web_view,"#00000000");
		}else{
			setContentView(R.layout.activity_web_view);
		}
		// Segue data wins over intent extras; each of the four flags comes from
		// WebBtnIndex.isBtnShow with its own mask: 2, 1, 4 or 8.
		if (segue != null && segue.getWeb() != null) {
			title = segue.getWeb().getTitle();
		    url = segue.getWeb().getUrl();
			isHiddenShareBtn = WebBtnIndex.isBtnShow(segue.getWeb().getBtn(), 2);
			isHiddenMoreMenu = WebBtnIndex.isBtnShow(segue.getWeb().getBtn(), 1);
			isHiddenSharedProfitBtn = WebBtnIndex.isBtnShow(segue.getWeb().getBtn(), 4);
			isHiddenMyRewardBtn = WebBtnIndex.isBtnShow(segue.getWeb().getBtn(), 8);
		} else {
			Intent initData = getIntent();
			title = initData.getStringExtra(EXTRA_TITLE);
			url = initData.getStringExtra(EXTRA_URL);
			// With no EXTRA_BTN extra, the share flag is computed from 1 and the other three flags
			// from 0.
			isHiddenShareBtn = WebBtnIndex.isBtnShow(initData.getIntExtra(EXTRA_BTN, 1), 2);
			isHiddenMoreMenu = WebBtnIndex.isBtnShow(initData.getIntExtra(EXTRA_BTN, 0), 1);
			isHiddenSharedProfitBtn = WebBtnIndex.isBtnShow(initData.getIntExtra(EXTRA_BTN, 0), 4);
			isHiddenMyRewardBtn = WebBtnIndex.isBtnShow(initData.getIntExtra(EXTRA_BTN, 0), 8);
		}
		// Title bar first: the chrome client's onReceivedTitle calls setTitle, and initView starts
		// loading the page.
		initTitleBar();
		initView();
	}
	
	private void initTitleBar() {
		layout_container = (RelativeLayout) findViewById(R.id.layout_container);
		topReLay = (RelativeLayout) findViewById(R.id.top_title_layout);
		backBtn = (Button) findViewById(R.id.top_back_btn);
		tv_close = (TextView) findViewById(R.id.tv_close);
		titleTxtView = (TextView) findViewById(R.id.top_title_text);
		moreDropDownView = (MoreDropDownView) findViewById(R.id.top_more_dropdownview);
		settingTxtView = (TextView) findViewById(R.id.top_setting_text);
		rightTxtView = (TextView) findViewById(R.id.top_right_btn);
		sharedProfitTxtView = (TextView) findViewById(R.id.top_shared_profit_text);
		myRewardTxtView = (TextView) findViewById(R.id.top_my_reward_text);
		
		settingTxtView.setVisibility(View.GONE);
		// Applies the four flags read in onCreate to the buttons' visibility.
		setRightBtn();
		setTitle(title);
		
		rightTxtView.setOnClickListener(new RightBtnClickListener(this));
		backBtn.setOnClickListener(new BackBtnClickListener(this));
		sharedProfitTxtView.setOnClickListener(new SharedProfitClickListener(this));
		myRewardTxtView.setOnClickListener(new MyRewardClickListener(this));
		
		/**关闭按钮**/
		tv_close.setVisibility(View.GONE);
		tv_close.setOnClickListener(new CloseClickListener(this));
		settingTxtView.setOnClickListener(new SettingClickListener(this));
		
	}
	
	// 初始化Web页面
	private void initView() {
		
		webProgressBar = (ProgressBar)findViewById(R.id.web_progress_bar); // 获取进度条
		webView = (MdAppWebView)findViewById(R.id.web_view);
		webView.setVerticalScrollBarEnabled(false); //竖直滚动条不可用
		// The chrome client is installed before the load starts so that progress and title events
		// from the first page are caught.
		initWebChromeClient(); // 对WebView进度条、标题等进行监听
		// Hook that subclasses override; it runs before the web view client is set and before
		// willLoading.
		afterInitSetting();
		setWebViewClient();
		willLoading(url);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first, then the WebView is destroyed.
		webView.destroy();
	}
	
	/**
	 * 实现返回键。
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only ACTION_DOWN of the back key is handled here; both branches consume it, so the
		// default back handling never finishes the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			// 标题栏可见或子类有返回按钮时，WebView回退或关闭页面
			if (topReLay.getVisibility() == View.VISIBLE || childHasBackBtn) {
				back();
				return true;
			}
			else { // 交由H5处理返回
				webView.callNativeMethod("back", "");
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * WebView可回退时回退，否则关闭当前Activity。
	 */
	final void back() {
		// Stepping back through history also sets isHiddenCloseBtn to false; with no history left,
		// the activity finishes.
		if (webView.canGoBack() ) {
			webView.goBack();
			isHiddenCloseBtn = false;
    	} else {
    		finish();
    	}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Pending app-action parameters are sent to the page once and then cleared, so a later
		// onStart does not send them again.
		if (VkerApplication.getInstance().getAppActionParams() != null) {
			webView.callNativeMethod("appAction", VkerApplication.getInstance().getAppActionParams());
			VkerApplication.getInstance().setAppActionParams(null, null);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		// Every resume tells the page "changeAlarm" with an empty argument.
		webView.callNativeMethod("changeAlarm","");
	}
	
	public final WebView getWebview() {
		return webView;
	}
	
	protected final RelativeLayout getLayoutContainer() {
		return layout_container;
	}
	
	/**
	 * 隐藏标题栏。
	 */
	public final void hideTitleBar() {
		topReLay.setVisibility(View.GONE);
	}
	
	protected final void childHasBackBtn(boolean has) {
		childHasBackBtn = has;
	}
	
	/**
	 * 设置标题栏标题。
	 * 
	 * @param id
	 *            - 需要设置的字符串资源
	 */
	@Override
	public void setTitle(int id) {
		titleTxtView.setText(id);
	}
	
	/**
	 * 设置标题栏标题。
	 * 
	 * @param title
	 *            - 需要设置的字符串
	 */
	public void setTitle(String title) {
		titleTxtView.setText(title);
	}
	
	/**
	 * 初始化右边 button 显示情况
	 */
	public void setRightBtn() {
		// A true isHidden flag maps to GONE and false maps to VISIBLE.
		rightTxtView.setVisibility(isHiddenShareBtn ? View.GONE : View.VISIBLE);
		moreDropDownView.setVisibility(isHiddenMoreMenu ? View.GONE : View.VISIBLE);
		sharedProfitTxtView.setVisibility(isHiddenSharedProfitBtn ? View.GONE : View.VISIBLE);
		myRewardTxtView.setVisibility(isHiddenMyRewardBtn ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * 初始化右边 button 显示情况
	 */
	public void setRightBtn(int btn) {
		isHiddenShareBtn = WebBtnIndex.isBtnShow(btn, 2);
		isHiddenMoreMenu = WebBtnIndex.isBtnShow(btn, 1);
		isHiddenSharedProfitBtn = WebBtnIndex.isBtnShow(btn, 4);
		isHiddenMyRewardBtn = WebBtnIndex.isBtnShow(btn, 8);
		setRightBtn();
	}
	
	protected String getTitleText() {
		return titleTxtView.getText().toString();
	}
	
	/**
	 * 设置返回上一页按钮
	 * @param id
	 */
	public void setLeftBtnText(int id) {
        backBtn.setText(id);
    }
	
	/**
	 * 设置返回上一页按钮
	 * @param string
	 */
	protected void setLeftBtnText(String string) {
        backBtn.setText(string);
    }
	
	public String getLeftBtnText() {
		return backBtn.getText().toString();
	}
	
	/**
	 * 是否隐藏最右侧按钮。
	 * 
	 * @param hide
	 *            true隐藏；false显示。
	 */
	protected void hideRightBtn(boolean hide) {
		rightTxtView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}

	/**
	 * 设置标题栏背景色。
	 * 
	 * @param color
	 *            - 颜色字符串
	 */
	@SuppressLint("NewApi")
	public final void setTitleBarBgColor(String color) {
		setColorViewBackgroudColor(color);
	}
	
	/**
	 * 设置右侧按钮的text。
	 * 
	 * @param id
	 *            - 需要设置的字符串资源
	 */
	protected void setRightBtnText(int id) {
		rightTxtView.setText(id);
	}
	
	/**
	 * 设置右侧按钮的text。
	 * 
	 * @param text
	 *            - 需要设置的字符串
	 */
	protected void setRightBtnText(String text) {
		rightTxtView.setText(text);
	}
	
	/**
	 * 设置右侧按钮的图片
	 * @param leftResId
	 * @param rightResId
	 * @param topResId
	 * @param bottomResId
	 */
	@SuppressLint("NewApi")
	protected void setRightBtnOnlyImage(@DrawableRes int leftResId, @DrawableRes int rightResId, @DrawableRes int topResId, @DrawableRes int bottomResId) {
		// Text is cleared so only the images show; the arguments are reordered to
		// setCompoundDrawables' left, top, right, bottom order.
		setRightBtnText(null);
		rightTxtView.setCompoundDrawables(
				getDrawableByResId(leftResId), getDrawableByResId(topResId), 
				getDrawableByResId(rightResId), getDrawableByResId(bottomResId));
	}
	
	/**
	 * 是否隐藏收益按钮。
	 * 
	 * @param hide
	 *            true隐藏；false显示。
	 */
	protected void hideSharedProfitBtn(boolean hide) {
		sharedProfitTxtView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * 是否隐藏我的打赏按钮。
	 * @param hide
	 */
	protected void hideMyRewardBtn(boolean hide) {
		myRewardTxtView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * 设置收益按钮的text。
	 * 
	 * @param id
	 *            - 需要设置的字符串资源
	 */
	protected void setSharedProfitBtnText(int id) {
		sharedProfitTxtView.setText(id);
	}
	
	/**
	 * 设置收益按钮的text。
	 * 
	 * @param text
	 *            - 需要设置的字符串
	 */
	protected void setSharedProfitBtnText(String text) {
		sharedProfitTxtView.setText(text);
	}
	
	/**
	 * 设置我的打赏按钮的text。
	 * 
	 * @param id
	 *            - 需要设置的字符串资源
	 */
	protected void setMyRewardBtnText(int id) {
		myRewardTxtView.setText(id);
	}
	
	/**
	 * 设置我的打赏按钮的text。
	 * 
	 * @param text
	 *            - 需要设置的字符串
	 */
	protected void setMyRewardBtnText(String text) {
		myRewardTxtView.setText(text);
	}
	
	/**
	 * 是否隐藏分享更多按钮。
	 * 
	 * @param hide
	 *            true隐藏；false显示。
	 */
	protected void hideMoreDropDownView(boolean hide) {
		moreDropDownView.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	/************************************************************* title ************************************************************/
	private Drawable getDrawableByResId(int resId) {
		Drawable drawable = null;
    	// A resource id of 0 or below gives null, which leaves that side of the button without an
    	// image.
    	if (resId > 0) {
    		// The two-argument getDrawable only exists from Lollipop, so older versions use the
    		// one-argument form.
    		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
    			drawable = getResources().getDrawable(resId);
    		} else {
    			drawable = getResources().getDrawable(resId, null);
    		}
			// setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
			// minimum width and height.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	}
    	return drawable;
	}
	
	/************************************************************* webview **********************************************************/
	/**
	 * 对WebView的进度条显示以及标题设置等方法重写。
	 */
	private void initWebChromeClient() {
		getWebview().setWebChromeClient(new BaseWebChromeClient(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			case FILECHOOSER_RESULTCODE:
				// A pending callback always gets a value; it is null when the chooser was cancelled
				// or returned no data.
				if (mUploadMessage != null || mUploadMsg != null) {
					// Cancel, a failed result or a missing intent all give a null result.
					Uri result = (resultCode != Activity.RESULT_OK || intent == null) ? null : intent.getData();
					if (result != null) {
						// A path resolved by MediaUtility turns the returned content Uri into a
						// file Uri; otherwise the original Uri is kept.
						String imagePath = MediaUtility.getPath(this, result);
						 if (imagePath != null) {
							 File file = new File(imagePath);
							 if (file != null) {
								 result = Uri.fromFile(file);
							 }
						 }
					}
					// Only one callback is answered, and the single-Uri one comes first; clearing
					// it stops a later result from reaching a callback that was already answered.
					if (mUploadMessage != null) {
						mUploadMessage.onReceiveValue(result);
						mUploadMessage = null;
					} else {
						// A null result is passed as a null array, not as an empty one.
						mUploadMsg.onReceiveValue(result == null ? null : new Uri[]{ result });
						mUploadMsg = null;
					}
				}
				break;
				
			default:
				break;
		}
	}
	
	protected final void resetUserAgent() {
		webView.resetUserAgent();
	}
	
	@Override
	public void afterInitSetting() {
		;
	}

	@Override
	public void setWebViewClient() {
		// The web view client gets this activity and a native-method controller bound to the same
		// WebView.
		webView.setWebViewClient(new WebViewActivityClient(this, this, new WebViewNativeMethodController(this, webView)));
	}

	@Override
	public void willLoading(String url) {
		// A null URL loads nothing and records no statistic.
		if (url != null) {
			if(url.indexOf("http") != 0 && url.indexOf("https") != 0 && url.indexOf("file") == 0){
				webView.getSettings().setDefaultTextEncodingName("UTF-8");
			}
			webView.loadUrl(url);
			// Each load is recorded as a "web" page view, keyed by its URL.
			IStatistics.getInstance(this).pageStatisticWithWeb("web", "pv", "view", url);
		}
	}
	
	/****************************************************************** web页面传回调用原生页面方法的定义区 ***************************************************************/
	public void rightClick() {
		// Stores the launch button mask with ShareUtil, then sends it to the page's "onShare" as
		// text; a mask of 3 is sent as "3". With no segue, an empty string is sent.
		if(segue!=null&&segue.getWeb()!=null){
			ShareUtil.setShareBtn(segue.getWeb().getBtn());
		}
		webView.callNativeMethod("onShare", segue!=null&&segue.getWeb()!=null?segue.getWeb().getBtn() + "":"");
	}
	
	/**
	 * Does nothing here; the setting button also starts hidden in initTitleBar.
	 */
	public void settingClick() {
		
	}
	
	/**
	 * Same sequence as rightClick: the mask goes to ShareUtil and to the page's "onShare".
	 */
	final void sharedProfitClick() {
		// 分享类型
		if(segue!=null&&segue.getWeb()!=null){
			ShareUtil.setShareBtn(segue.getWeb().getBtn());
		}
		webView.callNativeMethod("onShare", segue!=null&&segue.getWeb()!=null?segue.getWeb().getBtn() + "":"");
	}
	
	/**
	 * 跳转我的打赏
	 */
	final void myRewardClick() {
		// Records the tap, then hands a StartMyRewardRunnable to FxFdCheckLogin.startActivity.
		IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "rewards", "tap");
		FxFdCheckLogin.startActivity(this, new StartMyRewardRunnable(this), "FxFdMyRewardBt", false);
	}
}
