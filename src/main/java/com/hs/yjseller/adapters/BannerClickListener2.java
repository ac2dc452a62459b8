/*
 * Handles taps on home banner pages by looking up the advertisement for the tapped page and
 * opening a screen based on its link type. The page position comes from the clicked view's tag.
 * The adapter must have stored it there and must keep the same data list. A "tap" statistic is
 * logged before any navigation.
 */
package com.hs.yjseller.adapters;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.GoodsDetail;

class BannerClickListener2 implements View.OnClickListener {
    final HomeBannerPagerAdapter adapter;

    BannerClickListener2(HomeBannerPagerAdapter homeBannerPagerAdapter) {
        adapter = homeBannerPagerAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer position into the adapter's data list; it is unboxed for
        // the list lookup.
        Integer position = (Integer) v.getTag();
        MarketingAdvertisement marketingAdvertisement = adapter.dataList.get(position);
        // Nothing happens, not even the statistic, when the entry or its value object is missing.
        if (marketingAdvertisement != null && marketingAdvertisement.getValue() != null) {
            IStatistics.getInstance(adapter.context).pageStatisticWithShopId("shop_entrance", "banner", "tap");

            // Link type 1 opens goods detail, 2 opens the shop home, 3 and 4 both open a web page.
            // Any other type only records the statistic.
            switch (marketingAdvertisement.getLink_type()) {
                case 1:

                    if (!Util.isEmpty(marketingAdvertisement.getValue().getPro_id())) {
                        // Only the part before the first underscore becomes the aid, while
                        // GoodsDetail receives the whole string; for "12_34" the aid is "12".
                        String pro_id[] = marketingAdvertisement.getValue().getPro_id().split("_");
                        BaseSegueParams segueParams = new BaseSegueParams();
                        segueParams.setAid(pro_id[0]);
                        segueParams.setGoods(new GoodsDetail(0, null, marketingAdvertisement.getValue().getPro_id()));
                        BaseActivity.startActivity(adapter.context, GoodsDetailActivity.class, segueParams);
                    }
                    break;
                case 2:
                    BaseSegueParams segueParams = new BaseSegueParams();
                    // The value's numeric id is turned into a string and used as the aid of the
                    // shop home screen.
                    segueParams.setAid(String.valueOf(marketingAdvertisement.getValue().getId()));
                    BaseActivity.startActivity(adapter.context, ShopHomeActivity.class, segueParams);

                    break;
                case 3:
                case 4:

                    // The web page opens only when the URL is non-empty; the URL travels in the
                    // "url" extra.
                    if (!Util.isEmpty(marketingAdvertisement.getValue().getUrl())) {
                        Intent intent = new Intent(adapter.context, BaseWebViewActivity.class);
                        intent.putExtra("url", marketingAdvertisement.getValue().getUrl());
                        adapter.context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
