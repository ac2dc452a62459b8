/*
 * Makes a list row whose content can be dragged left to show up to two fixed-width buttons lying
 * beyond its right edge; the drag moves the row's own scrollX between 0 and holderWidth.
 * onInterceptTouchEvent takes a gesture away from the content only once it is clearly horizontal,
 * onTouchEvent then follows the finger, and on release the Scroller snaps the row open or shut,
 * with computeScroll driving each frame. The listener hears START_SCROLL on a down this view
 * receives and ON or OFF on release; a tap on a closed row is passed to the enclosing AdapterView
 * as an item click.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.hs.yjseller.R;

/**
 * 可左滑的列表行: 内容视图右侧藏着操作按钮, 左滑打开, 右滑或 shrink() 收起。
 * 状态: 0 收起, 1 滑动中, 2 打开; setSlideStatus(0) 的行不能滑动。
 */
public class SlideView extends LinearLayout {

    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    private final LinearLayout viewContent;
    /**
     * Total width in pixels of all buttons, and the largest scrollX the row may reach.
     */
    private final int holderWidth;
    private final Scroller scroller;
    private OnSlideListener onSlideListener;
    private boolean slideEnable = true;
    /**
     * downX is where the gesture began and is used to detect taps; lastX is the previous x, so a
     * drag moves by each step's difference; lastY is read only by the intercept check.
     */
    private int lastX, lastY, downX;

    /**
     * @param holderCount 右侧操作按钮的个数
     */
    public SlideView(Context context, int holderCount) {
        super(context);
        scroller = new Scroller(context);
        setOrientation(HORIZONTAL);
        viewContent = new LinearLayout(context);
        addView(viewContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Each button is 70dp wide: at density 2.0 that is 140 px, so two holders give holderWidth
        // 280.
        int buttonWidth = (int) (70 * getResources().getDisplayMetrics().density);
        holderWidth = buttonWidth * holderCount;
        // The loop stops at this array's length, so at most two buttons are made: the first is red
        // "删除" and the second is grey "标记".
        int[] ids = {R.id.item_delete, R.id.item_tag};
        for (int i = 0; i < holderCount && i < ids.length; i++) {
            TextView button = new TextView(context);
            button.setId(ids[i]);
            button.setGravity(android.view.Gravity.CENTER);
            button.setTextColor(0xffffffff);
            button.setBackgroundColor(i == 0 ? 0xffff534c : 0xffc7c7cc);
            button.setText(i == 0 ? "删除" : "标记");
            addView(button, new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT));
        }
    }

    public void setContentView(View view) {
        viewContent.removeAllViews();
        // Removing the old views first means a row only ever holds the latest content view.
        viewContent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * Any value other than SLIDE_STATUS_OFF enables sliding; the row's current offset is left as
     * it is.
     */
    public void setSlideStatus(int status) {
        slideEnable = status != SLIDE_STATUS_OFF;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sets the content's layout width to the row's full spec width, so the buttons that follow
        // it sit past the right edge.
        viewContent.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnable) {
            return false;
        }
        int x = (int) ev.getX(), y = (int) ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = downX = x;
            lastY = y;
            return false;
        }
        // lastX is not updated here, so both distances are measured from the down point; dx 24
        // with dy 8 intercepts, while dx 24 with dy 15 does not.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(x - lastX) > 2 * Math.abs(y - lastY) && Math.abs(x - lastX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideEnable) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a snap that is still running, so the new drag starts from the current
                // offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = x;
                if (onSlideListener != null) {
                    onSlideListener.onSlide(this, SLIDE_STATUS_START_SCROLL);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left (x falling) raises scrollX, clamped to [0, holderWidth];
                // e.g. scrollX 100, lastX 300, x 280 gives 120.
                int newScrollX = Math.max(0, Math.min(holderWidth, getScrollX() + lastX - x));
                scrollTo(newScrollX, 0);
                lastX = x;
                // Keeps the parent list from taking the rest of the gesture once the row is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View row = this;
                // Climbs to the direct child of the AdapterView, which is the list row, even when
                // this view is wrapped inside it.
                while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                    row = (View) row.getParent();
                }
                // Snaps open only past half the button width: with holderWidth 280, scrollX 141
                // opens and 140 closes.
                boolean open = getScrollX() > holderWidth / 2;
                // CANCEL never counts as a tap; an UP counts only if x moved no more than the
                // touch slop from downX.
                boolean tap = event.getAction() == MotionEvent.ACTION_UP && Math.abs(x - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // 没有横向滑过 touch slop 的一按是点击: 收起的行交给列表, 像它的 item click 一样打开这一行; 打开的行只收起
                if (tap && !open && row.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) row.getParent();
                    list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
                }
                // A tap also closes a row that was open instead of leaving it open.
                open = open && !tap;
                smoothScrollTo(open ? holderWidth : 0);
                if (onSlideListener != null) {
                    onSlideListener.onSlide(this, open ? SLIDE_STATUS_ON : SLIDE_STATUS_OFF);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void smoothScrollTo(int destX) {
        int delta = destX - getScrollX();
        // The duration is 3 ms per pixel, so snapping back 280 px takes 840 ms.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Requests another frame while the Scroller is still running, so the snap keeps
            // animating until it finishes.
            postInvalidate();
        }
    }

    /**
     * status is one of the three SLIDE_STATUS constants.
     */
    public interface OnSlideListener {
        void onSlide(View view, int status);
    }
}
