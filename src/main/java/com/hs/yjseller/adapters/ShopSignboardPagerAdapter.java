/*
 * Shows a list of image URLs as pager pages, one ImageView per image index. Any pager position
 * maps onto an index by remainder, so positions past the end of the list repeat the images. Page
 * views are created once per index in viewMap; when the pager destroys a page, its view is only
 * detached, not dropped.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.CustomPagerAdapter;

public class ShopSignboardPagerAdapter extends CustomPagerAdapter<String> {

    private final int MAX_REAL_COUNT = 1000;

    private boolean isCycle;

    public ShopSignboardPagerAdapter(Context con, boolean isCycle) {
        super(con);
        this.isCycle = isCycle;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Drops the images and their cached page views, before a new list is filled in.
     */
    public void clear() {
        dataList.clear();
        viewMap.clear();
    }

    public int getDataCount() {
        return dataList.size();
    }

    /**
     * Position 7 with 3 images maps to index 1. An empty list maps every position to 0.
     */
    public int getPageIndexByPosition(int position) {
        return dataList.size() == 0 ? 0 : position % dataList.size();
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int pageIndex = getPageIndexByPosition(position);
        // Only the view is detached. It stays in viewMap and is added back on the next
        // instantiateItem for the same index.
        container.removeView(viewMap.get(pageIndex));
    }

    private int imgWidth = 0, imgHeight = 0;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int pageIndex = getPageIndexByPosition(position);
        // The container's measured size is taken once it is nonzero and then kept. It is used both
        // for image decoding and for the page's layout params.
        if (imgWidth == 0) {
            imgWidth = container.getMeasuredWidth();
        }

        if (imgHeight == 0) {
            imgHeight = container.getMeasuredHeight();
        }

        View view = viewMap.get(pageIndex);
        // Each image index gets one ImageView, loaded once. Later positions that map to the same
        // index reuse that view.
        if (view == null) {
            ImageView imgView = new ImageView(context);
            String item = dataList.get(pageIndex);
            imgView.setImageBitmap(null);
            imageLoader.displayImage(item, imgView, getDisplayImageOptions(imgWidth, imgHeight));
            view = imgView;
            viewMap.put(pageIndex, view);
        }

        // A view that is already in the container is not added a second time.
        if (view.getParent() == null) {
            container.addView(view, new ViewGroup.LayoutParams(imgWidth, imgHeight));
        }

        return view;
    }

}
