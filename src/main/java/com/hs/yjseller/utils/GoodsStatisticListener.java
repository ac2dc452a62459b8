package com.hs.yjseller.utils;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.share_sdk.PlatformListFakeActivity;

import java.util.ArrayList;
import java.util.List;

/** Shares the goods to the picked platform and records the share statistics, as shareGoods does for a given platform. */
class GoodsStatisticListener implements PlatformListFakeActivity.IndirectListener {
	final Context context;
	final MarketProduct product;

	GoodsStatisticListener(Context context, MarketProduct product) {
		this.context = context;
		this.product = product;
	}

	@Override
	public void onPlatformClick(Platform platform) {
		List<Platform> platforms = new ArrayList<Platform>();
		platforms.add(platform);
		ShareUtil.directShare(context, platforms, product);
		ShareUtil.statistic(context, platform.getName(), product);
	}
}
