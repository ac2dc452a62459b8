/*
 * Holds a list of slides and shows them in a ViewPager with a CirclePageIndicator laid over it
 * near the bottom. The adapter reads the slide list directly. Every change to the list or to the
 * infinite flag goes through notifyDataChange, which refreshes the pager, gives the indicator the
 * slide count and jumps back to the first slide. In infinite mode the pager has a hundred copies
 * of the slide list and starts in the middle, so the adapter and the indicator both map a page
 * back to its slide by the remainder. Auto scroll is a runnable on the main looper that reposts
 * itself every INTERVAL milliseconds.
 */
package com.hs.yjseller.view.jakewharton.viewpagerindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: the slides in a ViewPager with a dot indicator over it; when infinite, the pages go round, and
 * auto scroll turns to the next slide every few seconds.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

    public enum IndicatorPosition { Center_Bottom, Right_Bottom }

    /**
     * Delay in milliseconds between auto scroll steps, and also before the first one.
     */
    private static final long INTERVAL = 3000;
    private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
    private final ViewPager viewPager;
    private final CirclePageIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean infinite, autoScroll;

    /**
     * Moves one page ahead with animation, or back to page 0 after the adapter's last page, then
     * reposts itself. Once auto scroll is off or there are fewer than two slides it stops
     * reposting, and only startAutoScroll starts it again.
     */
    private final Runnable scrollNext = new Runnable() {
        public void run() {
            if (autoScroll && getDataCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < adapter.getCount() ? viewPager.getCurrentItem() + 1 : 0, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // With three slides and infinite on, the pager has 300 pages. A single slide is never
            // repeated, so it can't be swiped round.
            return infinite && sliders.size() > 1 ? sliders.size() * 100 : sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page number is folded back to a slide: page 151 of three slides is slide 1.
            View view = sliders.get(position % sliders.size()).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager drop and rebuild every page on notifyDataSetChanged, so added or
            // cleared slides show at once.
            return POSITION_NONE;
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Views without an id don't save their state; this gives the pager one.
        viewPager.setId(android.R.id.list);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CirclePageIndicator(context) {
            @Override
            public void onPageSelected(int position) {
                // The indicator has one dot per slide, so the page is folded back the same way as
                // in the adapter. The empty check keeps the remainder from dividing by zero.
                super.onPageSelected(sliders.isEmpty() ? 0 : position % sliders.size());
            }
        };
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
        addView(indicator);
        viewPager.setAdapter(adapter);
        // The indicator follows the pager by listening to its page changes.
        viewPager.addOnPageChangeListener(indicator);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(position == IndicatorPosition.Center_Bottom ? CENTER_HORIZONTAL : ALIGN_PARENT_RIGHT);
        // Both margins are 8dp turned into pixels, e.g. 16 at density 2.
        lp.bottomMargin = lp.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setLayoutParams(lp);
    }

    /** Takes effect at once (BannerHolder sets it after adding its slides): the pager's count follows it. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        notifyDataChange();
    }

    /** Shows the slide at once (BannerHolder adds its slides and calls nothing more). */
    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        notifyDataChange();
    }

    public void cleanData() {
        sliders.clear();
        notifyDataChange();
    }

    public int getDataCount() {
        return sliders.size();
    }

    /** Shows the slides, starting from the first. */
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
        indicator.pageCount = sliders.size();
        indicator.requestLayout();
        // Fifty times the slide count is a multiple of the count, so it is the first slide with
        // fifty rounds of room either way; with three slides that is page 150 of 300.
        viewPager.setCurrentItem(infinite && sliders.size() > 1 ? sliders.size() * 50 : 0, false);
    }

    public void startAutoScroll() {
        // Removing any pending step first keeps two copies of the runnable from being posted at
        // once.
        stopAutoScroll();
        autoScroll = true;
        handler.postDelayed(scrollNext, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollNext);
    }
}
