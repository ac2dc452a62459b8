/*
 * Shows a string list as a drop-down popup below an anchor view and reports the chosen entry
 * through OnItemClickListener. The window is built once by initPopWindow, either from the String[]
 * constructor or from the first showDrawDownMenu call that takes items; later item arrays are not
 * applied. Showing slides the list down from above its height, fades in a backdrop and rotates the
 * caller's arrow icon. The hide animation plays the reverse, and the window is given a listener it
 * calls before it dismisses. The adapter holds the selected position, which this class reads and
 * sets.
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
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.AnimatorSet;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ListStringAdapter;
import com.hs.yjseller.view.CustomPopupWindow;

import java.lang.reflect.Method;

/**
 * 列表弹框工具类
 *
 */
public class OrderMenuListPopWindow {
    ListStringAdapter orderFieldAdapter;
    /**
     * Null until initPopWindow; the show method returns early while it is null.
     */
    private CustomPopupWindow orderFieldPopupWindow;
    /**
     * Read only when the window is built, so it must be set before initPopWindow to take effect.
     */
    private PopupWindow.OnDismissListener onDismissListener;
    boolean isAniming;
    private Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Opaque value the caller can attach and read back; nothing in this class acts on it.
     */
    private Object targetObj;
    private boolean isOutSideClick;
    private final long ANIM_DURATION = 300;
    public interface OnItemClickListener {
        void onItemClick(String str,int position);
    }

    public OrderMenuListPopWindow(Context context) {
        this.context = context;
    }
    /**
     * Like the single-argument constructor, this leaves the window unbuilt until items are
     * supplied.
     */
    public OrderMenuListPopWindow(Context context,boolean isOutSideClick) {
        this.context = context;
        this.isOutSideClick = isOutSideClick;
    }

    public OrderMenuListPopWindow(Context context, String[] strs) {
        this.context = context;
        // A null or empty array leaves the window unbuilt.
        if (strs == null || strs.length == 0) {
            return;
        }
        initPopWindow(strs);
    }

    public void showDrawDownMenu(final View v, final ImageView imageView, String[] items) {
        // Builds only on the first call; items passed later do not replace the existing list.
        initPopWindow(items);
        showDrawDownMenu(v, imageView);
    }

    public void showDrawDownMenu(final View v, final ImageView imageView,int xoff,int yoff) {
        if (orderFieldPopupWindow == null) {
            return;
        }
        // From Android 7.0 (API 24) the window is placed at an absolute spot in the Activity's
        // decor view: y is the anchor's bottom in window coordinates plus yoff, e.g. top 200,
        // height 48, yoff 2 gives 250. This branch needs the context to be an Activity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            int hight = 0;
            int[] location = new int[2];
            v.getLocationInWindow(location);
            hight = location[1] + v.getHeight();
            orderFieldPopupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(),Gravity.NO_GRAVITY,xoff,hight + yoff);//兼容7.0通知栏以下
        }else {
            orderFieldPopupWindow.showAsDropDown(v, xoff,yoff);
        }
        ListView listView = (ListView) orderFieldPopupWindow.getContentView().findViewById(R.id.listView);
        View backLayout  = orderFieldPopupWindow.getContentView().findViewById(R.id.back_layout);
        // Measures the content if the list has no height yet, so the slide starts from its real
        // height.
        if (listView.getMeasuredHeight() <= 0) {
            ViewUtils.measureView(orderFieldPopupWindow.getContentView());
        }
        // Registered again on each show with the current list, arrow and backdrop.
        orderFieldPopupWindow.setOnDismissBeforeListener(new ListDismissBeforeListener(this,listView,imageView,backLayout));// 监听PopWindow消失提前
        showTopMenuAnim(listView, imageView,backLayout);
    }

    public void showDrawDownMenu(final View v, final ImageView imageView) {
        showDrawDownMenu(v,imageView,0,2);
    }


    public void initPopWindow(String[] strs) {
        if (orderFieldPopupWindow == null) {
            // The adapter takes the context cast to Activity, so a non-Activity context fails here
            // with a ClassCastException.
            orderFieldAdapter = new ListStringAdapter((Activity) context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_customer_order_menu, null);
            ListView listView = (ListView) contentView.findViewById(R.id.listView);
            contentView.findViewById(R.id.back_layout).setOnClickListener(new ListBackgroundClickListener(this));

            listView.setOnItemClickListener(new ListItemClickListener(this));

            // The adapter's list is cleared and refilled with strs in array order.
            orderFieldAdapter.getDataList().clear();
            for (String str : strs) {
                orderFieldAdapter.getDataList().add(str);
            }
            listView.setAdapter(orderFieldAdapter);

            orderFieldPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Dismissal is delayed by ANIM_DURATION, the same length as the hide animation.
            orderFieldPopupWindow.setDelayDismiss(ANIM_DURATION);
            orderFieldPopupWindow.setAnimationStyle(0);
            orderFieldPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));

            // Non touch-modal when the flag is set, otherwise outside-touchable; the two settings
            // are never combined.
            if (isOutSideClick) {
                setPopupWindowTouchModal(orderFieldPopupWindow, false);
            }else {
                orderFieldPopupWindow.setOutsideTouchable(true);
            }
            orderFieldPopupWindow.setFocusable(true);
            orderFieldPopupWindow.setOnDismissListener(onDismissListener);
        }
    }

    private void showTopMenuAnim(ListView listView, ImageView imageView,View backLayout) {
        // Skipped while an animation runs or the list is already visible.
        if (isAniming || listView.getVisibility() == View.VISIBLE) {
            return;
        }
        AnimatorSet animSet = new AnimatorSet();
        // The list slides from minus its height to 0 (e.g. -300 to 0 for a 300 px list), the arrow
        // turns from 0 to 180 degrees and the backdrop fades from transparent to opaque, all
        // together over ANIM_DURATION.
        animSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(listView, "translationY", new float[]{((float) (0 - listView.getMeasuredHeight())), ((float) 0)}),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "rotation", new float[]{(float) 0.0, (float) 180.0}),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(backLayout, "alpha", new float[]{0.0f, 1.0f}));
        animSet.setDuration(ANIM_DURATION);
        animSet.addListener(new ListShowAnimListener(this, backLayout, listView));
        animSet.start();
    }


    /**
     * The reverse of the show animation; skipped while animating or once the list is INVISIBLE.
     */
    final void hiddenTopMenuAnim(ListView listView, ImageView imageView,View backLayout) {
        if (isAniming || listView.getVisibility() == View.INVISIBLE) {
            return;
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(listView, "translationY", new float[]{0f, -(float)listView.getMeasuredHeight()}),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(imageView, "rotation", new float[]{(float) 180.0, (float) 0.0}),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(backLayout, "alpha", new float[]{1.0f, 0.0f}));
        animSet.setDuration(ANIM_DURATION);
        animSet.addListener(new ListHideAnimListener(this, backLayout, listView));
        animSet.start();
    }


    public int getSelectedPosition() {
        // Defaults to 0 when no adapter exists, which cannot be told apart from a first-row
        // selection.
        int selectedPosition = 0;
        if (orderFieldAdapter != null) {
            selectedPosition = orderFieldAdapter.getSelectedPosition();
        }
        return selectedPosition;

    }

    public void setSelectedPosition(int selectedPosition) {
        if (orderFieldAdapter == null) {
            return;
        }
        // Out-of-range positions are ignored; a valid one is stored and the list redraws.
        if (selectedPosition >= 0 && selectedPosition < orderFieldAdapter.getCount()) {
            orderFieldAdapter.setSelectedPosition(selectedPosition);
            orderFieldAdapter.notifyDataSetChanged();
        }
    }

    public String getSelectedString() {
        if (orderFieldAdapter == null) {
            return null;
        } else {
            // Null before the window is built; otherwise the adapter's item at its selected
            // position.
            return orderFieldAdapter.getItem(orderFieldAdapter.getSelectedPosition());
        }
    }


    public void dismissPopWin() {
        if (orderFieldPopupWindow != null) {
            orderFieldPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (orderFieldPopupWindow != null) {
            return orderFieldPopupWindow.isShowing();
        } else {
            return false;
        }

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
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
     * Returns this so the call can be chained.
     */
    public OrderMenuListPopWindow setTargetObj(Object targetObj) {
        this.targetObj = targetObj;
        return this;
    }

    /**
     * Calls PopupWindow's non-public setTouchModal by reflection; if the lookup or call throws,
     * the stack trace is printed and the window keeps its prior touch mode.
     */
    public void setPopupWindowTouchModal(PopupWindow popupWindow,boolean touchModal){
        if(null == popupWindow){
            return;
        }
        try {

            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
