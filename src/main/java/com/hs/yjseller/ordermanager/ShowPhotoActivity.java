/*
 * A full-screen photo viewer built in code. The URLs arrive as a string-list extra, and a pager
 * creates one zoomable view per page on demand, loading each image by its URL. Pages are added to
 * and removed from the container as the pager asks, and a tap on any photo finishes the activity.
 * The start position is applied after the adapter is set.
 */
package com.hs.yjseller.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.view.photoview.HackyViewPager;
import com.hs.yjseller.view.photoview.PhotoView;
import com.hs.yjseller.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over photo URLs, opened at the tapped photo; a tap on a photo closes it.
 */
public class ShowPhotoActivity extends BaseActivity {
    private static final String EXTRA_PHOTO_URLS_KEY = "photoUrls";
    private static final String EXTRA_POSITION_KEY = "position";

    public static void startActivity(Context context, List<String> photoUrls, int position) {
        // The list is copied into an ArrayList because the extra needs that type; a null photoUrls
        // throws here.
        context.startActivity(new Intent(context, ShowPhotoActivity.class)
                .putStringArrayListExtra(EXTRA_PHOTO_URLS_KEY, new ArrayList<String>(photoUrls)).putExtra(EXTRA_POSITION_KEY, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> photoUrls = getIntent().getStringArrayListExtra(EXTRA_PHOTO_URLS_KEY);
        HackyViewPager viewPager = new HackyViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            public int getCount() {
                // A missing extra gives zero pages rather than an exception.
                return photoUrls == null ? 0 : photoUrls.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its view, which is what instantiateItem returns.
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ShowPhotoActivity.this);
                ImageLoaderUtil.display(ShowPhotoActivity.this, photoUrls.get(position), photoView);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
        // Set after the adapter, since before that the pager has no pages to move to; a missing
        // extra starts at page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION_KEY, 0));
    }
}
