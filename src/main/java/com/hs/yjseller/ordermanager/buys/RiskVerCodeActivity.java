/*
 * Full-window screen that shows a verification image fetched over HTTP, takes the code the user
 * types, and returns it to the caller together with a cookie. The image is requested through
 * YjSellerRestClient with a response handler, and tapping the image fetches it again. headerList,
 * handed to the image options as downloader extra, is cleared before each fetch; getVerCookie
 * takes the first Set-Cookie value from its first entry. Save requires non-empty input, and save,
 * close and the back key all leave through back().
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.httpclient.YjSellerRestClient;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomImageViewAware;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RiskVerCodeActivity extends BaseActivity {
	public static  final String EXTRA_VERIFY_CODE_KEY = "verifyCode";
	public static  final String EXTRA_IMG_URL_KEY = "imgUrl";
	public static  final String EXTRA_COOKIE_KEY = "cookie";
	protected EditText verCodeEditTxt;
	protected ImageView verCodeImgView;
	private CustomImageViewAware customImageViewAware;
	protected String imgUrl;
	/**
	 * Raw list shared with displayImageOptions; it is emptied before every reload, so getVerCookie
	 * never reads headers from an earlier fetch.
	 */
	private List headerList = new ArrayList();
	/**
	 * Stays null when no Set-Cookie value was read, and is returned as null in that case.
	 */
	String cookie;
	private DisplayImageOptions displayImageOptions;
	public static void startActivityForResult(Activity context, int requestCode, String imgUrl) {
		context.startActivityForResult(new Intent(context, RiskVerCodeActivity.class).putExtra(EXTRA_IMG_URL_KEY, imgUrl), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk_ver_code);
		initView();
		initUI();
	}

	private void initView() {
		verCodeEditTxt = (EditText) findViewById(R.id.ver_code_editTxt);
		verCodeImgView = (ImageView) findViewById(R.id.ver_code_imgView);
		imgUrl = getIntent().getStringExtra(EXTRA_IMG_URL_KEY);

		ImageView closeImgView = (ImageView) findViewById(R.id.close_imgView);
		closeImgView.setOnClickListener(new RiskVerCodeCloseClickListener(RiskVerCodeActivity.this));
		Button saveBtn = (Button) findViewById(R.id.save_btn);
		saveBtn.setOnClickListener(new RiskVerCodeSaveClickListener(RiskVerCodeActivity.this));
		verCodeImgView.setOnClickListener(new RiskVerCodeImageClickListener(RiskVerCodeActivity.this));
	}

	@Override
	public void initUI() {
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// Memory and disk caching are off, so each fetch shows a fresh image rather than a cached
		// one.
		displayImageOptions = new Builder().cacheInMemory(false).cacheOnDisk(false).extraForDownloader(headerList).build();
		customImageViewAware = new CustomImageViewAware(verCodeImgView);
		customImageViewAware.setOnSetImageBitmapCallBack(new RiskVerCodeImageCallback(RiskVerCodeActivity.this));
		showVerCodeImg();

		verCodeEditTxt.getViewTreeObserver().addOnGlobalLayoutListener(new RiskVerCodeFocusListener(RiskVerCodeActivity.this));

	}


	private void showVerCodeImg() {
		headerList.clear();
		setImageView(imgUrl);
	}

	private void setImageView(String uri) {
		YjSellerRestClient.get(uri, new RiskVerCodeResponseHandler(RiskVerCodeActivity.this));
	}

	final void getVerCookie() {
		// Example: a first entry mapping "Set-Cookie" to ["a=1", "b=2"] gives cookie "a=1". A
		// non-Map entry leaves cookie as it was, and a missing key or empty list is caught the
		// same way.
		if (headerList != null && headerList.size() != 0) {
			Object object = headerList.get(0);
			if(object != null && object instanceof Map){
				Map obj = (Map)object;
				try {
					cookie = ((List<String>)obj.get("Set-Cookie")).get(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void verCodeImgClick() {
		showVerCodeImg();
	}

	public void saveClick(){
		if(Util.isEmpty(verCodeEditTxt.getText().toString())){
			ToastUtil.showCenterForBusiness(RiskVerCodeActivity.this,"请输入验证码");
			return;
		}
		// Returns the typed code under EXTRA_VERIFY_CODE_KEY and the cookie under
		// EXTRA_COOKIE_KEY; the cookie may be null.
		setResult(RESULT_OK,new Intent().putExtra(EXTRA_VERIFY_CODE_KEY,verCodeEditTxt.getText().toString()).putExtra(EXTRA_COOKIE_KEY,cookie));
		back();
	}
	private void back(){
		// Sets the bottom_out exit animation for the finish that follows.
		this.overridePendingTransition(R.anim.no_anim, R.anim.bottom_out);
		finish();
	}
	public void closeClick(){
		back();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is taken on key-down and consumed, so the default back handling never runs; other
		// keys go on to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				back();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
