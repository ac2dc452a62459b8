package com.hs.yjseller.market;

import com.hs.yjseller.share_sdk.PlatformListFakeActivity;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** Goods not yet on the shelves: the picked platform is kept and the goods are shelved; share() runs once that succeeds. */
class IndirectShareCallback implements PlatformListFakeActivity.IndirectListener {
    final ProductDetailActivity activity;

    IndirectShareCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformClick(Platform platform) {
        activity.checkPlatform = new ArrayList<Platform>();
        activity.checkPlatform.add(platform);
        activity.shelvesClick();
    }
}
