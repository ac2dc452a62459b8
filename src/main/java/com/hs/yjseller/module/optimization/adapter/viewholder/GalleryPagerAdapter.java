/*
 * Supplies the gallery ViewPager of GalleryPictureViewHolder with one SimpleDraweeView per page,
 * built from the holder's images list. That list is shared with AdSwitchRunnable and
 * GalleryViewPager. Each page carries its picture as the view tag, and the adapter itself handles
 * taps by opening that picture's segue and logging the tap.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * Endless gallery pages: page n shows picture n modulo the picture count; a tap opens its segue.
 */
class GalleryPagerAdapter extends PagerAdapter implements View.OnClickListener {
    final GalleryPictureViewHolder viewHolder;

    GalleryPagerAdapter(GalleryPictureViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the pager appear endless. A null or empty list gives zero
        // pages, so instantiateItem, which divides by the list size, is not asked for a page.
        return viewHolder.images == null || viewHolder.images.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 pictures, page 7 shows picture 7 % 3 = 1.
        CouponPictureInfo info = viewHolder.images.get(position % viewHolder.images.size());
        SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrescoUtil.showImage(container.getContext(), imageView, info.getPictureUrl());
        // The tag is how onClick finds the picture of the tapped page.
        imageView.setTag(info);
        imageView.setOnClickListener(this);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        CouponPictureInfo info = (CouponPictureInfo) v.getTag();
        // Pictures without a segue ignore taps: there is no navigation and no statistic.
        if (info.getSegue() != null) {
            new WebViewNativeMethodController(viewHolder.context, null).segueAppSpecifiedPages(info.getSegue());
            IStatistics.getInstance(viewHolder.context).pageStatisticWithSegue(
                    VkerApplication.getInstance().getPageName(), viewHolder.componentId, "tap", info.getSegue().getSegue());
        }
    }
}
