/*
 * A ViewPager fills the frame and a row of dots sits centred at its bottom. setDefaultAdapter
 * stores the picture list, rebuilds the dots, marks the first dot and starts scrolling. The pager
 * adapter, the auto-scroll runnable and the click handler all read that one list. The runnable
 * advances one page and posts itself again, so a single pending post keeps the cycle going.
 * Attaching to a window restarts the cycle and detaching cancels it.
 */
package com.hs.yjseller.view.UIComponent.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.utils.ImageLoaderUtil;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Picture carousel: pages through the pictures every few seconds with dots for the current page;
 * a tap reports the position and picture to the OnViewItemClickListener.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Delay in ms between automatic page turns, used for the first post and for every repost.
     */
    private static final long AUTO_SCROLL_INTERVAL = 4000;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private List<? extends PictureInfo> pictures;
    private OnViewItemClickListener onViewItemClickListener;
    /**
     * A single shared instance, so that removeCallbacks in stopAutoScroll can find and cancel the
     * pending post.
     */
    private final Runnable autoScrollRunnable = new AutoScrollRunnable();

    public interface OnViewItemClickListener {
        void onViewItemClick(int position, Object object);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dotsLayout, dotsParams);
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(6) gives 16.5, which is stored as
     * 16.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public BannerView setDefaultAdapter(PictureInfo[] pictureInfos) {
        return setDefaultAdapter(Arrays.asList(pictureInfos));
    }

    /**
     * The list is kept as given. A new adapter is set each time, so the pager rebuilds its pages
     * from the new list.
     */
    public BannerView setDefaultAdapter(List<? extends PictureInfo> pictureInfos) {
        pictures = pictureInfos;
        viewPager.setAdapter(new BannerAdapter());
        dotsLayout.removeAllViews();
        // The size check in the loop condition leaves the dot row empty for zero or one picture,
        // so a single banner shows no dots. For three pictures, three 6 dp dots are added with 3
        // dp margins on each side.
        for (int i = 0; pictures.size() > 1 && i < pictures.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            dotsLayout.addView(dot, params);
        }
        // Highlights the first dot directly so that the dots match the pager's start page.
        onPageSelected(0);
        startAutoScroll();
        return this;
    }

    public BannerView setOnViewItemClickListener(OnViewItemClickListener onViewItemClickListener) {
        this.onViewItemClickListener = onViewItemClickListener;
        return this;
    }

    /**
     * Reuses the current layout params when there are any, so fields specific to the parent, such
     * as margins, are kept. Plain ViewGroup params are built only when the view has none yet.
     */
    public void setWidthAndHeight(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    public void startAutoScroll() {
        // Cancelling first keeps a single pending post, so calls from both setDefaultAdapter and
        // onAttachedToWindow do not speed up the turns.
        stopAutoScroll();
        // With one picture or none there is nothing to turn to, so no post is made.
        if (pictures != null && pictures.size() > 1) {
            postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The dot whose index matches the selected page turns opaque white and the others turn
        // half-transparent white. With no dots, the loop does nothing.
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class AutoScrollRunnable implements Runnable {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 pictures, page 2 goes to (2 + 1) % 3
            // = 0, animated back across the pages.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pictures.size(), true);
            // Reposting from inside run keeps the cycle going until stopAutoScroll removes the
            // pending post.
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    }

    private class BannerAdapter extends PagerAdapter implements View.OnClickListener {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The position is stored in the tag so that the shared click handler can tell which
            // page was tapped.
            imageView.setTag(position);
            imageView.setOnClickListener(this);
            ImageLoaderUtil.displayImage(getContext(), pictures.get(position).getPictureUrl(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            // Reads back the position set in instantiateItem and gives the listener the picture at
            // that index in the current list.
            int position = (Integer) v.getTag();
            if (onViewItemClickListener != null) {
                onViewItemClickListener.onViewItemClick(position, pictures.get(position));
            }
        }
    }
}
