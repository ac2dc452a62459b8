/*
 * Screen for inviting social friends. On creation it requests the user's personal invite link. The
 * WeChat, Moments, QQ and QZone rows each share that link to one platform through ShareUtil. The
 * Sina row instead makes sure Sina Weibo is authorized, then opens IMContactActivity with argument
 * 2. Until refreshUI stores a successful link, clicks on any row do nothing.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ApplyFriend;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialFriendsActivity extends BaseActivity implements PlatformActionListener {

	private LinearLayout layout_qq,layout_weixin,layout_qq_friend,layout_weixin_friend,layout_sina;
	
	private String shareLink;
	
	/**
	 * Passed with the link request and matched again in refreshUI to pick out that response.
	 */
	private final int INVITE_LINK_TASK_ID = 1001;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.easemob_social_friends_layout);
		initTitlebar();
		initView();
		getShareLink();
	}
	
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, SocialFriendsActivity.class);
		context.startActivity(intent);
	}
	
	
	private void initTitlebar(){
		TextView tv = ((TextView) findViewById(R.id.tv_titlebar_title));
		tv.setText("添加社交好友");
	}
	
	private void initView(){
		layout_weixin = (LinearLayout) findViewById(R.id.layout_weixin);
		layout_weixin_friend = (LinearLayout) findViewById(R.id.layout_weixin_friend);
		layout_qq = (LinearLayout) findViewById(R.id.layout_qq);
		layout_qq_friend = (LinearLayout) findViewById(R.id.layout_qq_friend);
		layout_sina = (LinearLayout) findViewById(R.id.layout_sina);
		layout_weixin.setOnClickListener(this);
		layout_weixin_friend.setOnClickListener(this);
		layout_qq.setOnClickListener(this);
		layout_qq_friend.setOnClickListener(this);
		layout_sina.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// If the link request failed or is still pending, shareLink stays empty and every row,
		// Sina included, ignores clicks.
		if(TextUtils.isEmpty(shareLink))
			return;
		switch (v.getId()) {
		case R.id.layout_weixin:
			share(Wechat.NAME);
			break;
		case R.id.layout_weixin_friend:
			share(WechatMoments.NAME);
			break;
		case R.id.layout_qq:
			share(QQ.NAME);
			break;
		case R.id.layout_qq_friend:
			share(QZone.NAME);
			break;
		case R.id.layout_sina:
			sinaAuth();
			break;
		default:
			break;
		}
	}
	
	private void getShareLink(){
		// refreshUI dismisses this dialog for any task type, whether the request succeeded or not.
		showProgressDialog();
		EasemobRestUsage.getPersonalQrcodeBaseUrl(SocialFriendsActivity.this, INVITE_LINK_TASK_ID, this.getIdentification(), "link", GlobalHolder.getHolder().getUser().shop_id ,null);
	}
	
	private void share(String platform){
		// The SDK must be initialized before getPlatform is called.
		ShareSDK.initSDK(this);
		
		// A one-element list, so ShareUtil shares only to the platform the user tapped.
		ArrayList<Platform> platforms = new ArrayList<Platform>();
		Platform platformQQ = ShareSDK.getPlatform(this, platform);
		platforms.add(platformQQ);
		ApplyFriend af = new ApplyFriend();
		af.setShareLink(shareLink);
		ShareUtil.shareApplyFriend(this, platforms, af);
	}

	@Override
	public void refreshUI(int taskType, MSG msg) {
		super.refreshUI(taskType, msg);
		// Dismissed before the task check, so the dialog closes on failure as well.
		dismissProgressDialog();
		switch (taskType) {
		case INVITE_LINK_TASK_ID:
			// On failure shareLink is left unchanged, so the screen stays inert until it is
			// reopened.
			if(msg.getIsSuccess()){
				shareLink = (String) msg.getObj();
			}
			break;

		default:
			break;
		}
	}
	
	private void sinaAuth(){
		ShareSDK.initSDK(this);
		Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
		if(sina!=null){
			// With a valid existing authorization the contact screen opens at once; otherwise
			// onComplete opens it after authorize finishes.
			if(sina.isAuthValid()){
				IMContactActivity.startActivity(this, 2);
			}else{
				// Single sign-on is enabled only when the configured environment string is not
				// empty.
				sina.SSOSetting(!"".equals(VkerApplication.getInstance().getConfig().getEnvironment()));
				sina.setPlatformActionListener(this);
				sina.authorize();
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Reached only through the listener set in sinaAuth, after Sina authorization succeeds.
		IMContactActivity.startActivity(this, 2);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Authorization errors are only logged, so the contact screen is not opened.
		t.printStackTrace();
	}
	
}
