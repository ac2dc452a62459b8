package com.hs.yjseller.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the goods (its H5 share content when it has one) to the picked platform with statistics; the result goes
 * to the listener indirectShare stored.
 */
class GoodsShareListener implements PlatformListFakeActivity.IndirectListener {
	final Context context;
	final MarketProduct product;

	GoodsShareListener(Context context, MarketProduct product) {
		this.context = context;
		this.product = product;
	}

	@Override
	public void onPlatformClick(Platform platform) {
		List<Platform> platforms = new ArrayList<Platform>();
		platforms.add(platform);
		ShareUtil.setSortedPlatforms(null);
		if (product.getWebViewShare() != null) {
			ShareUtil.directShare(context, platforms, product.getWebViewShare(), null);
		} else {
			ShareUtil.directShare(context, platforms, product, null);
		}
		ShareUtil.statistic(context, platform.getName(), product);
	}
}
