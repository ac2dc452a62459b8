/*
 * Builds and shows a drop-down grid menu in a popup window and animates it open and closed.
 * initPopWindow creates the popup once from a list of names, using the line count, background
 * colour, underline flag and dismiss listener set beforehand; later calls change nothing.
 * showDrawDownMenu then places the popup under an anchor view, selects a position and runs the
 * open animation, which slides the menu down, turns the icon 180 degrees and fades in the mask.
 * The hide animation reverses this, and both animations are skipped while isAniming is set or the
 * menu already has the target visibility.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.hs.yjseller.R;
import com.hs.yjseller.view.CustomPopupWindow;
import com.hs.yjseller.view.UIComponent.NoScrollMenuView;
import com.hs.yjseller.view.UIComponent.sortbean.MenuItems;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ForOrderSortGridPopupWindow {
    /**
     * Duration in milliseconds shared by both animations and by the popup's delayed dismiss.
     */
    private final long ANIM_DURATION = 300;
    ForOrderSortGridPopupWindow$OnItemClickListener onItemClickListener;
    private Context context;
    private CustomPopupWindow orderFieldPopupWindow;
    /**
     * Items per grid line, default 5; it is read only in initPopWindow, so setPullToMoreLineCount
     * must be called before that.
     */
    private int pullToMoreLineCount = 5;
    private List<MenuItems> menuItemses;
    private PopupWindow.OnDismissListener onDismissListener;
    private Object targetObj; // 目标
    /**
     * Checked by both animation methods; it has package access, and no method of this class
     * assigns it.
     */
    boolean isAniming;// 是否正在动画
    private int backgroundColorInt;
    private boolean isShowTextViewBottomLine;
    /**
     * No method of this class assigns it, so it stays false and initPopWindow takes the
     * setOutsideTouchable branch.
     */
    private boolean isOutSideClick;// 外部可点击

    public ForOrderSortGridPopupWindow(Context context) {
        super();
        this.context = context;
    }

    /**
     * Does nothing until initPopWindow has built the popup. From Build.VERSION_CODES.N onward it
     * places the popup with showAtLocation against the decor view, at the anchor's bottom edge in
     * window coordinates plus yoff, which requires context to be an Activity; older versions use
     * showAsDropDown.
     */
    public void showDrawDownMenu(View parent, ImageView iv, int xoff, int yoff, int selectPostion) {
        if (orderFieldPopupWindow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                orderFieldPopupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY,xoff , location[1] + parent.getHeight() + yoff);
            } else {
                orderFieldPopupWindow.showAsDropDown(parent, xoff, yoff);
            }

            final NoScrollMenuView menuView = (NoScrollMenuView) orderFieldPopupWindow.getContentView()
                    .findViewById(R.id.alertview);
            menuView.setSelectPosition(selectPostion);
            final View maskView = orderFieldPopupWindow.getContentView().findViewById(R.id.mask_view);
            // A menu that has not been laid out has height 0, and the slide would then start at 0
            // instead of above the popup; measuring first gives it a real height.
            if (menuView.getMeasuredHeight() <= 0) {
                ViewUtils.measureView(orderFieldPopupWindow.getContentView());
            }
            // The dismiss-before listener is replaced on every show so that it holds this call's
            // menu, icon and mask.
            orderFieldPopupWindow.setOnDismissBeforeListener(new MenuDismissListener(this, menuView, iv, maskView));
            showTopMenuAnim(menuView, iv, maskView);
        }
    }

    /**
     * count is the position selected at first. The popup is built only on the first call, and
     * later calls leave names and settings as they were.
     */
    public void initPopWindow(List<String> menuNames, int count) {
        if (orderFieldPopupWindow == null) {
            final View contentView = LayoutInflater.from(context).inflate(R.layout.alertview, null);
            NoScrollMenuView menuView = (NoScrollMenuView) contentView.findViewById(R.id.alertview);
            View mask = contentView.findViewById(R.id.mask_view);
            mask.setOnClickListener(new MaskClickListener(this));
            menuView.setOnItemClickListener(new MenuItemClickListener(this, menuView));
            menuItemses = new ArrayList<MenuItems>();
            for (String menuName : menuNames) {
                MenuItems items = new MenuItems();
                items.setItemName(menuName);
                menuItemses.add(items);
            }
            menuView.isHiddenBottomSlider(true);
            menuView.setSelectPosition(count);
            menuView.setBackgroundColorInt(backgroundColorInt);
            menuView.setTextViewBottomLine(isShowTextViewBottomLine);
            // The row count comes from getRawCount; for example, 7 names at 5 per line give 2
            // rows.
            menuView.setData(menuItemses, getRawCount(pullToMoreLineCount), pullToMoreLineCount);
            orderFieldPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            orderFieldPopupWindow.setDelayDismiss(ANIM_DURATION);
            // Style 0 turns off the window's own animation so that only the ObjectAnimator sets
            // run.
            orderFieldPopupWindow.setAnimationStyle(0);
            // A non-null background is set because on older platform versions PopupWindow needs
            // one for outside touches and the back key to dismiss it.
            orderFieldPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
            if (isOutSideClick) {
                setPopupWindowTouchModal(orderFieldPopupWindow, false);
            } else {
                orderFieldPopupWindow.setOutsideTouchable(true);
            }
            orderFieldPopupWindow.setFocusable(true);
            orderFieldPopupWindow.setOnDismissListener(onDismissListener);
        }

    }

    /**
     * Gives the ceiling of the item count divided by itemCount, with at least one row: 10 items at
     * 5 give 2, 11 give 3, and 0 to 5 give 1. An itemCount of 0 with a non-empty list divides by
     * zero.
     */
    private int getRawCount(int itemCount) {
        int rawCount = 0;
        if (menuItemses.size() <= itemCount) {
            rawCount = 1;
        } else {
            if ((menuItemses.size() % itemCount) == 0) {
                rawCount = menuItemses.size() / itemCount;
            } else {
                rawCount = (menuItemses.size() / itemCount) + 1;
            }
        }
        return rawCount;
    }

    private void showTopMenuAnim(final NoScrollMenuView menuView, final ImageView iv, final View maskView) {
        if (isAniming || (menuView.getVisibility() == View.VISIBLE))
            return; // 如果正在动画或者已在显示中,直接返回

        AnimatorSet animSet = new AnimatorSet();
        // Slides the menu from one measured height above its place down to 0, turns the icon from
        // 0 to 180 and fades the mask in, all over ANIM_DURATION.
        animSet.playTogether(ObjectAnimator.ofFloat(menuView, "translationY", -menuView.getMeasuredHeight(), 0), // 收拢到原点位置
                ObjectAnimator.ofFloat(iv, "rotation", 0, 180),
                ObjectAnimator.ofFloat(maskView, "alpha", 0, 1.0f)); // 遮罩层的动画
        animSet.setDuration(ANIM_DURATION);
        animSet.addListener(new ShowMenuAnimatorEndListener(this,maskView, menuView));
        animSet.start();
    }

    /**
     * Reverse of showTopMenuAnim: slides the menu up by its measured height, turns the icon from
     * 180 back to 0 and fades the mask out, and its end listener receives this instance, the mask
     * and the menu.
     */
    final void hiddenTopMenuAnim(final NoScrollMenuView menuView, final ImageView iv, final View maskView) {
        if (isAniming || (menuView.getVisibility() == View.INVISIBLE))
            return; // 如果正在动画或者已在隐藏中,直接返回
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(menuView, "translationY", 0, -menuView.getMeasuredHeight()),
                ObjectAnimator.ofFloat(iv, "rotation", 180, 0),
                ObjectAnimator.ofFloat(maskView, "alpha", 1.0f, 0));
        animSet.setDuration(ANIM_DURATION);
        animSet.addListener(new HideMenuAnimatorEndListener(this,maskView, menuView));
        animSet.start();
    }

    public void dismissPopWin() {
        // Does nothing before initPopWindow has built the popup.
        if (orderFieldPopupWindow != null) {
            orderFieldPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (orderFieldPopupWindow != null) {
            return orderFieldPopupWindow.isShowing();

        }
        return false;

    }

    public ForOrderSortGridPopupWindow$OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(ForOrderSortGridPopupWindow$OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public Object getTargetObj() {
        return targetObj;
    }

    /**
     * Returns this so it can be chained with other calls.
     */
    public ForOrderSortGridPopupWindow setTargetObj(Object targetObj) {
        this.targetObj = targetObj;
        return this;
    }

    public void setPullToMoreLineCount(int pullToMoreLineCount) {
        this.pullToMoreLineCount = pullToMoreLineCount;
    }

    public void setBackgroundColorInt(int backgroundColorInt) {
        this.backgroundColorInt = backgroundColorInt;
    }

    public void setShowTextViewBottomLine(boolean isShow) {
        this.isShowTextViewBottomLine = isShow;
    }

    // 设置外部可点击
    public void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        // Calls PopupWindow's non-public setTouchModal through reflection; false lets touches
        // outside the popup reach the windows behind it. If the method cannot be found or invoked,
        // the error is only logged and the popup keeps its default behaviour.
        if (null == popupWindow) {
            return;
        }
        Method method;
        try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
