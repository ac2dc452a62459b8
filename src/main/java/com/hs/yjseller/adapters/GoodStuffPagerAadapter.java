/*
 * Pages banner images: each position gets one center-cropped ImageView, cached in viewMap, loaded
 * from its SlideShowImage and given a BannerClickListener.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.SlideShowImage;
import com.hs.yjseller.utils.ImageLoaderUtil;

public class GoodStuffPagerAadapter extends CustomPagerAdapter<SlideShowImage> {
    private int imgHeight;
    private int imgWidth;

    public GoodStuffPagerAadapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but stays in viewMap, so instantiateItem reuses it for the same
        // position.
        container.removeView(viewMap.get(Integer.valueOf(position)));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Sizes come from the container's measured size on the first call where it is non-zero; a
        // zero reading is retried on the next call.
        if (this.imgWidth == 0) {
            this.imgWidth = container.getMeasuredWidth();
        }
        if (this.imgHeight == 0) {
            this.imgHeight = container.getMeasuredHeight();
        }
        View view = viewMap.get(Integer.valueOf(position));
        if (view == null) {
            view = new ImageView(this.context);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewMap.put(Integer.valueOf(position), view);
        }
        ImageView imageView = (ImageView) view;
        SlideShowImage slideShowImage = this.dataList.get(position);
        ImageLoaderUtil.displayImage(this.context, slideShowImage.getImage(), imageView, getDisplayImageOptions());
        imageView.setOnClickListener(new BannerClickListener(this, slideShowImage, position));
        // A cached view is added only when it has no parent, since adding a view that is already
        // attached throws.
        if (view.getParent() == null) {
            container.addView(view, new ViewGroup.LayoutParams(this.imgWidth, this.imgHeight));
        }
        return view;
    }
}
