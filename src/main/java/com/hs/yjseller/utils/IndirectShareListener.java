/*
 * Shares one goods item's H5 content to the single platform the user picks from the platform list.
 */
package com.hs.yjseller.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.entities.BaseGoodsInfo;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The picked platform gets the goods' H5 share content (nothing to share without it). */
class IndirectShareListener implements PlatformListFakeActivity.IndirectListener {
	final Context context;
	final BaseGoodsInfo info;
	final HashMap<String, WebViewShare> map;

	IndirectShareListener(Context context, BaseGoodsInfo info, HashMap<String, WebViewShare> map) {
		this.context = context;
		this.info = info;
		this.map = map;
	}

	@Override
	public void onPlatformClick(Platform platform) {
		// A null map means there is no H5 share content, so the click does nothing.
		if (map == null) {
			return;
		}
		// directShare takes a list of platforms, so the one picked platform is wrapped in a list
		// of one.
		List<Platform> platforms = new ArrayList<Platform>();
		platforms.add(platform);
		ShareUtil.directShare(context, false, platforms, map, null);
	}
}
