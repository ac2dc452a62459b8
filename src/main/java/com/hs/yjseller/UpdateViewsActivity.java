package com.hs.yjseller;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

/**
 * Guide shown after an update; the enter button and the skip text both open the main screen,
 * which stores the new version so the guide is not shown again.
 */
public class UpdateViewsActivity extends BaseActivity {

    TextView update_jump_next;
    CirclePageIndicator update_views_page_indicator;
    ViewPager update_viewpager;

    void AfterViews() {
        update_viewpager.setAdapter(new LaunchViewsActivity.GuidePagerAdapter(this, LaunchViewsActivity.GUIDE_IMAGES));
        update_views_page_indicator.setViewPager(update_viewpager);
    }

    void enter() {
        startActivity(new Intent(this, VDNewMainActivity.class));
        finish();
    }
}
