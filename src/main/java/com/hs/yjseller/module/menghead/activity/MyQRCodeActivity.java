/*
 * Loads the QR code card with one request sent from onCreate under a progress dialog. refreshUI
 * fills the avatar and QR image through ImageLoaderUtil and sets the slogan text from the reply.
 * Replies to other request ids are left to the base class.
 */
package com.hs.yjseller.module.menghead.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.resp.MyQrCodeResp;
import com.hs.yjseller.httpclient.MTZServiceRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.MoreDropDownView;

/**
 * The cute leader's QR code card: avatar, slogan and the QR code others scan to join, as the
 * server sends them.
 */
public class MyQRCodeActivity extends BaseActivity {
	/**
	 * Request id that tags the QR code call so refreshUI can tell its reply apart.
	 */
	private final int REQ_QRCODE = 1001;

	private ImageView iv_avatar = null;
	private ImageView iv_qrcode = null;
	private TextView tv_slogan = null;

	public static void startActivity(Activity activity) {
		activity.startActivity(new Intent(activity, MyQRCodeActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qrcode);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的二维码");
		MoreDropDownView mddv_more = (MoreDropDownView) findViewById(R.id.mddv_more);
		mddv_more.setVisibility(View.GONE);
		iv_avatar = (ImageView) findViewById(R.id.iv_qrcode_avatar);
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode_image);
		tv_slogan = (TextView) findViewById(R.id.tv_qrcode_slogan);
		showProgressDialog();
		MTZServiceRestUsage.getQrcode(REQ_QRCODE, getIdentification(), this);
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		if (requestId == REQ_QRCODE) {
			MyQrCodeResp resp = (MyQrCodeResp) msg.getObj();
			// On failure or an empty body the views are left as laid out, and nothing retries the
			// request.
			if (msg.getIsSuccess() && resp != null) {
				ImageLoaderUtil.display(this, resp.getAvatar(), iv_avatar);
				ImageLoaderUtil.display(this, resp.getQrcode(), iv_qrcode);
				tv_slogan.setText(resp.getSlogan());
			}
			// The dialog is dismissed for each reply to this request, successful or not, so a
			// failed request also closes it.
			dismissProgressDialog();
		}
	}
}
