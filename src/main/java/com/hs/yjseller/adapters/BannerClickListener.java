/*
 * Handles a tap on one banner slide. It first sends the slide's material id, title, link type,
 * product id and shop id to IStatistics. It then opens a product detail page, a shop page or a
 * PreviewActivity web page, depending on the link kind the SlideShowImage reports. When the
 * adapter holds a fragment, the product and shop screens are started through that fragment;
 * otherwise they are started through the adapter's context.
 */
package com.hs.yjseller.adapters;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.entities.SlideShowImage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.BusinessShopActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.market.ProductDetailActivity;

class BannerClickListener implements View.OnClickListener {

    final GoodStuffPagerAadapter adapter;
    final SlideShowImage image;
    final int position;

    BannerClickListener(GoodStuffPagerAadapter adapter, SlideShowImage image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IStatistics.getInstance(adapter.context).discover_banner_statics(adapter.context, "bannerClick", image.getMaterial_id(), image.getTitle(), image.getLink_type(), image.getProduct_id(), image.getShop_id());
        if (image.isGoodsLink()) {
            // The position is zero-based, so tapping the first slide yields the source label
            // "banner_1".
            String to = "banner_" + (position + 1);
            if (adapter.fragment != null)
                ProductDetailActivity.startActivityDistributionFromBanner(adapter.fragment, image.getProduct_id(), to, "1");
            else
                ProductDetailActivity.startActivityDistributionFromBanner(adapter.context, image.getProduct_id(), to, "1");

        } else if (image.isShopLink()) {
            if (adapter.fragment != null)
                BusinessShopActivity.startActivity(adapter.fragment, image.getShop_id());
            else
                BusinessShopActivity.startActivity(adapter.context, image.getShop_id());

        } else {
            // The slide is neither a goods link nor a shop link, so its URL is shown in
            // PreviewActivity with the share button hidden.
            Intent intent = new Intent(adapter.context, PreviewActivity.class);
            intent.putExtra("title", image.getTitle());
            intent.putExtra("url", image.getUrl());
            intent.putExtra("isHiddenShareBtn", true);
            adapter.context.startActivity(intent);
        }
    }
}
