/*
 * Shows a list of photo URLs in a ViewPager inside a centred popup window, with a row of dot
 * indicators and a fading top menu. The first showMenu call builds the popup and wires a
 * PhotoViewPagerAdapter and a page-change listener, both given this instance. Every showMenu call
 * then shows the popup, jumps to the requested page and fades the top menu in.
 * setIndicatorBackground and hiddenTopMenuAnim are package-private and work on the indicators
 * array and the isAniming flag this object holds.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.view.CustomPopupWindow;

import java.util.List;

public class PhotoViewPagerPopWindow {
    Context context;
    /**
     * One dot per photo. It is created only when the first showMenu call gets more than one photo;
     * otherwise it stays null.
     */
    ImageView[] indicators;
    final private long SHOW_ANIM_DURATION = 500;
    final private long HIDE_ANIM_DURATION = 400;
    CustomPopupWindow orderFieldPopupWindow;
    private PopupWindow.OnDismissListener onDismissListener;
    /**
     * Neither fade animation starts while this is true.
     */
    boolean isAniming = false;
    PhotoViewPagerPopWindow$OnLongClickListener onLongClickListener;

    public PhotoViewPagerPopWindow(Context context) {
        this.context = context;
    }

    public void setOnLongClickListener(PhotoViewPagerPopWindow$OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /** showMenu centred on the Activity's window; context must be an Activity. */
    public void show(int defaultPos, List<String> photoes) {
        showMenu(((Activity) context).getWindow().getDecorView(), defaultPos, photoes);
    }

    /**
     * Builds the popup only on the first call, so later calls ignore their photo list. defaultPos
     * is applied on every call.
     */
    public void showMenu(View anchor, int defaultPos,  List<String> photoes) {
        if (orderFieldPopupWindow == null ) {
            View view = LayoutInflater.from(context).inflate(R.layout.orders_field_pop_view, null);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
            LinearLayout linear_layout_imgs = (LinearLayout)view.findViewById(R.id.linear_layout_imgs);
            // A single photo gets no dots, which leaves indicators null.
            if (photoes.size() > 1 ) {
                indicators = new ImageView[photoes.size()];
                // 循环取得小点图片
                for (int i = 0; i < indicators.length; i++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
                    indicators[i] = imageView;
                    // The first dot starts selected, matching the pager's initial page 0.
                    if (i == 0) {
                        indicators[i].setBackgroundResource(R.drawable.orders_field_photo_indicator_selected);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.orders_field_photo_indicator);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Dots are spaced 5 pixels apart on each side.
                    layoutParams.leftMargin = 5;
                    layoutParams.rightMargin = 5;
                    linear_layout_imgs.addView(imageView,layoutParams);
                }
            }
            PagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(this, photoes);
            viewPager.setAdapter(photoViewPagerAdapter);
            viewPager.setOnPageChangeListener(onPageChangeListener);
            photoViewPagerAdapter.notifyDataSetChanged();
            // The window is full width, wraps its height and takes focus, which is the fourth
            // argument.
            orderFieldPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // PopupWindow uses a background drawable, even one with a null bitmap, to handle
            // outside touches and dismissal.
            orderFieldPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));// 设置background
            orderFieldPopupWindow.setOutsideTouchable(true);
            orderFieldPopupWindow.setFocusable(true);
            // The listener is read only here, so setOnDismissListener must be called before the
            // first showMenu to take effect.
            orderFieldPopupWindow.setOnDismissListener(onDismissListener);
        }
        orderFieldPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        View rootView = orderFieldPopupWindow.getContentView();
        // The pager is looked up again from the content view because the earlier local exists only
        // on the first call.
        ViewPager viewPager = (ViewPager)rootView.findViewById(R.id.view_pager);
        viewPager.setCurrentItem(defaultPos);

        // If the pager has not been measured yet, the content view is measured explicitly before
        // the animation starts.
        if (viewPager.getMeasuredHeight() <= 0 ) {
            ViewUtils.measureView(orderFieldPopupWindow.getContentView());
        }
        // A new dismiss-before listener is attached on every show.
        orderFieldPopupWindow.setOnDismissBeforeListener(new TopMenuDismissBeforeListener(this));
        showTopMenuAnim(orderFieldPopupWindow.getContentView().findViewById(R.id.rl_top_menu));
    }


    /**
     * Created at construction and handed to the pager when the popup is built.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new PhotoViewPageChangeListener(this);
    /**
     * Fades the target from alpha 0 to 1 over 500 ms. It does nothing while isAniming is true.
     */
    private void showTopMenuAnim(View target) {
        if (!isAniming) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{0f, 1f});
            animator.setDuration(SHOW_ANIM_DURATION);
            animator.addListener(new TopMenuShowAnimListener(this, target));
            animator.start();
        }
    }

    /**
     * Fades the target from alpha 1 to 0 over 400 ms. It does nothing while an animation is
     * flagged or when the target is already INVISIBLE.
     */
    final void hiddenTopMenuAnim(View target) {
        if (!isAniming && target.getVisibility() != View.INVISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{1f, 0f});
            animator.setDuration(HIDE_ANIM_DURATION);
            animator.addListener(new TopMenuHideAnimListener(this, target));
            animator.start();
        }
    }

    /**
     * Marks dot pos as selected and all other dots as plain; for example, pos 2 of 4 highlights
     * only the third dot. A pos outside the array leaves every dot plain. It needs indicators, so
     * it only applies when the popup was built with more than one photo.
     */
    final void setIndicatorBackground(int pos) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == pos) {
                indicators[i]
                        .setBackgroundResource(R.drawable.orders_field_photo_indicator_selected);
            } else {
                indicators[i]
                        .setBackgroundResource(R.drawable.orders_field_photo_indicator);
            }
        }
    }

    /**
     * Does nothing before the popup is first built.
     */
    public void dismissPopWin() {
        if (orderFieldPopupWindow != null ) {
            orderFieldPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        // Returns false until the popup has been built.
        return orderFieldPopupWindow != null ? orderFieldPopupWindow.isShowing() : false;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
