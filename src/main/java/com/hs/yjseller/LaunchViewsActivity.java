/*
 * Shows the guide images full-screen in a pager with a dot indicator on the first launch.
 * AfterViews connects the adapter and the indicator to the bound views. enter() clears the
 * FIRST_LAUNCH flag that the splash handler checks, so later launches skip the guide, then opens
 * the main screen and finishes.
 */
package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

/**
 * First-launch guide: swipeable pages with a dot indicator; the enter button opens the main screen
 * and marks the first launch as done.
 */
public class LaunchViewsActivity extends BaseActivity {

    /**
     * The update guide shows these same pages, and the adapter takes its page count from this
     * array's length.
     */
    static final int[] GUIDE_IMAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    CirclePageIndicator launch_views_page_indicator;
    ViewPager viewPager;

    void AfterViews() {
        // The adapter is set before the indicator is attached, so the indicator sees the pages.
        viewPager.setAdapter(new GuidePagerAdapter(this, GUIDE_IMAGES));
        launch_views_page_indicator.setViewPager(viewPager);
    }

    void enter() {
        GlobalSimpleDB.store(this, "FIRST_LAUNCH", false);
        startActivity(new Intent(this, VDNewMainActivity.class));
        finish();
    }

    /**
     * One full-screen image page per drawable.
     */
    static class GuidePagerAdapter extends PagerAdapter {
        private final Context context;
        private final int[] images;

        GuidePagerAdapter(Context context, int[] images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison matches each page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }
}
