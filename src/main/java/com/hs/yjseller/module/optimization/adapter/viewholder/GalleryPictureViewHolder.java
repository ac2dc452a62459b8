/*
 * Shows a component's pictures in a ViewPager that is built in code and appended to the item
 * layout, with a page transformer and a replacement scroller that fixes page-change duration.
 * setImages stores the component, sets the title, sizes the pager from the holder width and
 * component ratio, installs a new adapter built with this holder, and jumps to the middle
 * position. Only the first bind schedules the auto-switch task 3000 ms later; stopTask cancels it
 * and clears isTurning so a later bind can schedule it again.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.entity.CouponPictureInfo;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;

import java.lang.reflect.Field;
import java.util.List;

public class GalleryPictureViewHolder extends SingleLineRecyclerViewHolder {

    GalleryViewPager mViewPager;

    ComponentTitleView titleView;
    LinearLayout layout;

    boolean isTurning = false;
    /**
     * Starting at Integer.MAX_VALUE / 2 (1073741823) leaves a large range of positions on both
     * sides of the first page.
     */
    int curPosition = Integer.MAX_VALUE / 2;

    ComponentInfo componentInfo;
    List<CouponPictureInfo> images;

    String componentId;

    /**
     * Posted on the pager for the automatic switch; the isTurning flag stops it being posted
     * twice.
     */
    Runnable adSwitchTask = new AdSwitchRunnable(this);

    public GalleryPictureViewHolder(View itemView, Context context) {
        super(itemView, context);
        titleView = (ComponentTitleView)itemView.findViewById(R.id.title_view);
        // The cast requires the item root to be a LinearLayout, since the pager is added to it as
        // a child.
        layout = (LinearLayout) itemView;
        initViewPager();
    }


    private void initViewPager() {
        mViewPager = new GalleryViewPager(this, context);
        // Turning off clipping lets neighbouring pages draw outside the pager's bounds, and with
        // an offscreen limit of 3, up to three pages on each side stay attached.
        mViewPager.setClipChildren(false);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pagerParams.gravity = Gravity.CENTER;
        layout.addView(mViewPager, pagerParams);
        mViewPager.setPageTransformer(true, new GalleryPageTransformer());
        mViewPager.setOffscreenPageLimit(3);
        initViewPagerScroller();
    }

    public void setImages(ComponentInfo info) {
        componentInfo = info;
        componentId = info.getComponentId();

        titleView.setTitleInfo(info.getTitleInfo());

        images = info.getImages();
        LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Pager width is three fifths of the holder width and its height follows the component
        // ratio; for example, width 1000 at ratio 0.5 gives 600 by 300.
        pagerParams.width = width * 3 / 5;
        pagerParams.height = (int) (pagerParams.width * info.getRatio());
        mViewPager.setLayoutParams(pagerParams);
        mViewPager.setAdapter(new GalleryPagerAdapter(this));
        mViewPager.setCurrentItem(curPosition);
        // The switch task is scheduled only when the holder is not already turning, that is, on
        // the first bind after construction or after stopTask.
        if(!isTurning) {
            isTurning = true;
            //延迟
            mViewPager.postDelayed(adSwitchTask, 3000);
        }
    }

    /**
     * 通过反射替换ViewPager的滚动器，控制切换时长
     */
    private void initViewPagerScroller() {
        try {
            Field mScroller = null;
            // Replaces ViewPager's private mScroller so page changes use this scroller's duration;
            // if the field is missing or inaccessible, the exception is printed and the default
            // scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(context);
            mScroller.set(mViewPager,scroller);
        } catch(NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public class ViewPagerScroller extends Scroller {

        private int mScrollDuration = 800;

        private boolean zero = false;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Both overloads ignore the requested duration and use mScrollDuration (800 ms by
         * default), or 0 when zero is set.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
        }

        public int getScrollDuration() {
            return mScrollDuration;
        }

        public void setScrollDuration(int mScrollDuration) {
            this.mScrollDuration = mScrollDuration;
        }

        public boolean isZero() {
            return zero;
        }

        public void setZero(boolean zero) {
            this.zero = zero;
        }
    }

    /**
     * removeCallbacks drops only a post that is still pending; a switch already running is not
     * affected.
     */
    public void stopTask() {
        isTurning = false;
        mViewPager.removeCallbacks(adSwitchTask);
    }

}
