/*
 * Builds one ImageView page per MaterialInfo in dataList, stretched to fill the pager and loaded
 * by the shared ImageLoader with the base class's default options. Every page gets its own
 * WalletBannerClickListener over this adapter, and setType stores the banner type next to the
 * pages.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

/**
 * One full-size picture page per wallet banner material; a tap opens the material's segue and is
 * counted with the banner's material type.
 */
public class WalletBannerPagerAdapter extends CustomPagerAdapter<MaterialInfo> {
    /**
     * Holds 0 until setType is called.
     */
    int type;

    public WalletBannerPagerAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The view keeps its page position as its tag; the click listener is handed only the view.
        imageView.setTag(position);
        imageView.setOnClickListener(new WalletBannerClickListener(this));
        // dataList.get is not bounds-checked; the pager asks only for positions below getCount,
        // which is dataList.size().
        imageLoader.displayImage(dataList.get(position).getPictureUrl(), imageView, getDisplayImageOptions());
        // The returned ImageView is also the page's key object: isViewFromObject matches it by
        // identity and destroyItem removes it from the container.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }
}
