/*
 * Builds one ImageView page per MarketingAdvertisement for a view pager, stretched with FIT_XY to
 * fill the page. Each page stores its position as its tag, so the BannerClickListener2 attached to
 * it can tell which advertisement was tapped.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;

/**
 * One full-size picture page per home advertisement; a tap opens the advertisement's target.
 */
public class HomeBannerPagerAdapter extends CustomPagerAdapter<MarketingAdvertisement> {

    public HomeBannerPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tag holds the position the page was created at; the click listener reads it from the
        // tapped view.
        imageView.setTag(position);
        imageView.setOnClickListener(new BannerClickListener2(this));
        imageLoader.displayImage(dataList.get(position).getImg(), imageView, getDisplayImageOptions());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same view that was added to the container is returned as the page's key object.
        return imageView;
    }
}
