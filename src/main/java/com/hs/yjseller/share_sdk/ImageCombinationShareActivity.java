/*
 * Requests share image URLs for a goods item, loads three bitmaps tagged shareImg, defaultImg and
 * qrImg, and combines them into one picture. share then sends a given bitmap to one ShareSDK
 * platform chosen from the link info and closes the activity. No layout is set, so the activity
 * shows no content of its own.
 */
package com.hs.yjseller.share_sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.ShareDataRestUsage;
import com.hs.yjseller.module.fightgroup.entity.ShareActivityInfoResp;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CombinationImageView;
import com.wellatra.library.net.bean.model.GetFriendsShareImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ImageCombinationShareActivity extends BaseActivity {
	private final int REQ_ID_GET_SHARE_IMAGE = 1001;
	private final String TAG_SHAREIMG = "shareImg";
	private final String TAG_DEFAULTIMG = "defaultImg";
	private final String TAG_QRIMG = "qrImg";
	private HashMap<String, Object> shareMap;
	Bitmap defaultImgBitmap;
	Bitmap qrImgBitmap;
	Bitmap shareImgBitmap;
	/**
	 * Counts downloadImg calls, including ones skipped for an empty URL, not finished loads.
	 */
	private int count;

	public static void startActivity(Activity act) {
		act.startActivity(new Intent(act, ImageCombinationShareActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (segue != null && segue.getLinkInfo() != null) {
			shareMap = segue.getLinkInfo();
			if (shareMap == null || shareMap.size() <= 0 || Util.isEmpty(segue.getPid()) || segue.getGoods() == null || Util.isEmpty(segue.getGoods().getWp_goods_id())) {
				backNoAnim();
				return;
			}
			requestShareImage(segue.getPid(), segue.getGoods().getWp_goods_id(), shareMap.get("entrance"));
		} else {
			backNoAnim();
		}

	}

	private void requestShareImage(String planId, String wpGoodsId, Object entrance) {
		GetFriendsShareImg getImg = new GetFriendsShareImg();
		getImg.setWp_goods_id(wpGoodsId);
		getImg.setPlanId(planId);
		getImg.setEntrance(entrance);
		ShareDataRestUsage.getFriendsShareImg(this, REQ_ID_GET_SHARE_IMAGE, getIdentification(), getImg);
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		switch (requestId) {
		case REQ_ID_GET_SHARE_IMAGE:
			if (msg.getIsSuccess()) {
				ShareActivityInfoResp resp = (ShareActivityInfoResp) msg.getObj();
				if (resp != null) {
					downloadImg(resp.getShareTopPicUrl(), TAG_SHAREIMG);
					downloadImg(resp.getShareFootPicUrl(), TAG_DEFAULTIMG);
					downloadImg(resp.getShareQrCodePicUrl(), TAG_QRIMG);
				} else {
					backNoAnim();
				}

			} else {
				backNoAnim();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * count rises before the URL check, so an empty URL still counts toward three. That case calls
	 * combinateImg at once, which closes the screen only if count is already 3.
	 */
	private void downloadImg(String url, Object TAG) {
		count++;
		if (Util.isEmpty(url)) {
			combinateImg();
		} else {
			ImageLoaderUtil.loadImage(this, url, null, new CombinationImageLoadListener(this, TAG));
		}
	}

	// Combines the images once all three are loaded; leaves if any is missing after all downloads
	final void combinateImg() {
		if (defaultImgBitmap != null && qrImgBitmap != null && shareImgBitmap != null) {
			CombinationImageView imgView = new CombinationImageView(this, shareImgBitmap, defaultImgBitmap, qrImgBitmap);
			imgView.setDrawListener(new CombinationDrawListener(this));
		} else if (count == 3) {
			backNoAnim();
		}
	}

	final void share(Bitmap bitmap) {
		if (bitmap != null) {
			// The platform is the last non-"entrance" key in HashMap order, which is unspecified,
			// so the choice is only predictable with one such key. With none, platform stays empty
			// and nothing is shared.
			Set<String> set = shareMap.keySet();
			String platform = "";
			for (String key : set) {
				if ("entrance".equals(key))
					continue;
				platform = key;
			}
			ArrayList<Platform> platforms = new ArrayList<>();
			// The key is mapped to a ShareSDK platform name, and an unknown platform skips
			// sharing.
			if (!Util.isEmpty(platform) && ShareSDK.getPlatform(ShareMappingConstants.getPlatformByKey(platform)) != null) {
				platforms.add(ShareSDK.getPlatform(ShareMappingConstants.getPlatformByKey(platform)));
				ShareUtil.directShare(ImageCombinationShareActivity.this, true, platforms, bitmap, null);
			}
		}
		// Runs on every path, including a null bitmap, so the activity closes after each share
		// attempt.
		backNoAnim();
	}
}
