/*
 * Builds a group share poster. It checks the incoming link info, requests share details from the
 * server, fills the poster's texts and six images from the reply, and counts calls to share()
 * before posting the layout runnable. Control runs onCreate, initView, requestShareInfo, then
 * refreshUI with the reply, then initData and showImage. Missing input, a failed call or an empty
 * reply closes the activity without animation.
 */
package com.hs.yjseller.share_sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.ShareDataRestUsage;
import com.hs.yjseller.module.fightgroup.entity.GroupShareInfoResp;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.GetFriendsShareImg;

import java.util.HashMap;

public class FightGroupShareActivity extends BaseActivity {
	/**
	 * Request id sent with the share-info call and matched in refreshUI to route its reply.
	 */
	private final int REQ_ID_GET_SHARE_INFO = 1001;
	private ImageView topPic, shareLogo, footPic;
	private TextView goodsName, sellingPrice, desc, originalPrice, prefix;
	private ImageView qrdImg, fingerImg;
	HashMap<String, Object> shareMap;
	ImageView shareGoodsImg;
	LinearLayout shareImageLayout;
	GroupShareInfoResp resp;

	public static void startActivity(Activity act) {
		act.startActivity(new Intent(act, FightGroupShareActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_fightgroup_share_image);
		if (segue != null && segue.getLinkInfo() != null) {
			shareMap = segue.getLinkInfo();
			// The request needs link info, a non-empty pid, goods and a non-empty goods id, so any
			// gap closes the screen before the views are looked up.
			if (shareMap == null || shareMap.size() <= 0 || Util.isEmpty(segue.getPid()) || segue.getGoods() == null || Util.isEmpty(segue.getGoods().getWp_goods_id())) {
				backNoAnim();
				return;
			}
			initView();
		} else {
			backNoAnim();
		}
	}

	private void initView() {
		shareImageLayout = (LinearLayout) findViewById(R.id.share_layout);
		topPic = (ImageView) findViewById(R.id.top_pic);
		shareLogo = (ImageView) findViewById(R.id.share_logo);
		shareGoodsImg = (ImageView) findViewById(R.id.share_goods_img);
		goodsName = (TextView) findViewById(R.id.goods_name);
		sellingPrice = (TextView) findViewById(R.id.price_tag);
		originalPrice = (TextView) findViewById(R.id.original_price);
		prefix = (TextView) findViewById(R.id.group_prefix);
		desc = (TextView) findViewById(R.id.html_tag);
		qrdImg = (ImageView) findViewById(R.id.qrCode_img);
		fingerImg = (ImageView) findViewById(R.id.fingerprint_img);
		footPic = (ImageView) findViewById(R.id.foot_pic);
		// Starts invisible while the share details and images are still loading.
		shareImageLayout.setVisibility(View.INVISIBLE);
		int groupId = 0;
		// groupId must arrive as a Double: 12.0 gives 12, and 12.3 rounds up to 13. A missing
		// value or another type throws here, is caught, and "0" is sent instead.
		try {
			groupId = (int) Math.ceil((Double) shareMap.get("groupId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestShareInfo(segue.getPid(), segue.getGoods().getWp_goods_id(), shareMap.get("entrance"), String.valueOf(groupId));
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		switch (requestId) {
		case REQ_ID_GET_SHARE_INFO:
			// A failed call or an empty body leaves nothing to show, so the screen closes.
			if (msg.getIsSuccess()) {
				resp = (GroupShareInfoResp) msg.getObj();
				if (resp == null) {
					backNoAnim();
				} else {
					initData();
				}
			} else {
				backNoAnim();
			}
			break;

		default:
			break;
		}
	}

	private void initData() {
		sellingPrice.setText(resp.getSellingPrice());
		originalPrice.setText(resp.getOriginalPrice());
		// OR keeps the paint's existing flags and adds a strike-through to mark the original
		// price.
		originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// desc carries HTML markup, which is rendered here as styled text.
		desc.setText(Html.fromHtml(resp.getDesc()));
		goodsName.setText(resp.getGoodsTitle());
		prefix.setText(resp.getPrefix());
		// These six loads match the count of six that share() waits for.
		showImage(resp.getTopPicUrl(), topPic);
		showImage(resp.getLogoUrl(), shareLogo);
		showImage(resp.getGoodsPicUrl(), shareGoodsImg);
		showImage(resp.getFingerprintUrl(), fingerImg);
		showImage(resp.getFootPicUrl(), footPic);
		showImage(resp.getShareQrCodePicUrl(), qrdImg);
	}

	private void showImage(String url, ImageView img) {
		// Each load gets its own listener that holds this activity.
		ImageLoaderUtil.displayImage(FightGroupShareActivity.this, url, img, null, new FightGroupShareLoadListener(this));
	}

	private void requestShareInfo(String planId, String wpGoodsId, Object entrance, String groupId) {
		GetFriendsShareImg getImg = new GetFriendsShareImg();
		getImg.setWp_goods_id(wpGoodsId);
		getImg.setPlanId(planId);
		getImg.setEntrance(entrance);
		getImg.setGroupId(groupId);
		ShareDataRestUsage.getGroupShareInfo(FightGroupShareActivity.this, REQ_ID_GET_SHARE_INFO, getIdentification(), getImg);
	}

	/**
	 * loadCount is never reset, and share() tests it with >=, so every call after the sixth posts
	 * the runnable again.
	 */
	private int loadCount = 0;

	// Shares once all six images have finished loading
	final void share() {
		loadCount++;
		if (loadCount >= 6) {
			// View.post queues the runnable on the UI thread, so it runs after work already queued
			// there.
			shareGoodsImg.post(new FightGroupShareLayoutRunnable(this));
		}

	}
}
