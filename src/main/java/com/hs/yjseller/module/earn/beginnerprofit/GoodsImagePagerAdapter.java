/*
 * Pager adapter over the activity's imgList, which is read on every call, so a change to the list
 * needs notifyDataSetChanged. Each page is a new centre-cropped ImageView that fills the pager,
 * and that view is also the page's key.
 */
package com.hs.yjseller.module.earn.beginnerprofit;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * One page per goods image of the course goods detail, each a full-size image.
 */
class GoodsImagePagerAdapter extends PagerAdapter {
    final BeginnerProfitGoodsDetailActivity activity;

    GoodsImagePagerAdapter(BeginnerProfitGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return activity.imgList == null ? 0 : activity.imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This check holds because instantiateItem returns the ImageView itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtil.displayImage(activity, activity.imgList.get(position), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem added.
        container.removeView((View) object);
    }
}
