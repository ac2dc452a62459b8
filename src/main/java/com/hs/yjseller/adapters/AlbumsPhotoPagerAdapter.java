/*
 * Builds one pager page per ImageInfo in the inherited data list: a frame holding a full-size
 * PhotoView and a centred ProgressBar, with the image loaded from its local path. The selected
 * list is kept here for the pager's host and is never null after setSelectedList.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hs.yjseller.base.CustomPagerAdapter;
import com.hs.yjseller.entities.ImageInfo;
import com.hs.yjseller.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of local album photos, each a zoomable PhotoView with a progress bar while it
 * loads. The selected list holds the paths the user has picked.
 */
public class AlbumsPhotoPagerAdapter extends CustomPagerAdapter<ImageInfo> {
    private List<String> selectedList = new ArrayList<String>();

    public AlbumsPhotoPagerAdapter(Context context) {
        super(context);
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        // A null argument becomes an empty list, so callers of getSelectedList need no null check.
        this.selectedList = selectedList != null ? selectedList : new ArrayList<String>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoViewHolder holder = new PhotoViewHolder(this);
        FrameLayout page = new FrameLayout(context);
        holder.photoView = new PhotoView(context);
        holder.progressBar = new ProgressBar(context);
        page.addView(holder.photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(holder.progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        imageLoader.displayImage("file://" + dataList.get(position).getPath(), holder.photoView, getDisplayImageOptions(),
                new ProgressImageLoadingListener(this, holder.progressBar));
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The frame is the page key handed back to the pager.
        return page;
    }
}
