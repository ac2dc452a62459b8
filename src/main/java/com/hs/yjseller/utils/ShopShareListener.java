/*
 * Runs when a platform is picked from the share list. It wraps that one platform in a list and
 * passes it, with the application's current shop, to ShareUtil.directShare.
 */
package com.hs.yjseller.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;

import java.util.ArrayList;
import java.util.List;

/** Shares the seller's own shop to the picked platform. */
class ShopShareListener implements PlatformListFakeActivity.IndirectListener {
	final Context context;

	ShopShareListener(Context context) {
		this.context = context;
	}

	@Override
	public void onPlatformClick(Platform platform) {
		List<Platform> platforms = new ArrayList<Platform>();
		platforms.add(platform);
		ShareUtil.directShare(context, false, platforms, VkerApplication.getInstance().getShop(), null);
	}
}
