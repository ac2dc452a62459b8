/*
 * Draws a vertical picker of adapter strings with the current item on the centre row between two
 * grey lines. A touch drag shifts the rows by a pixel offset. Each whole row dragged moves
 * currentItem by one, and on release the leftover offset plus the fling speed choose the final
 * item. setCurrentItem clamps or wraps the index, depending on cyclic, and notifies the changing
 * listeners. The scrolling listeners hear the start and end of each touch gesture and of each
 * animated change.
 */
package com.hs.yjseller.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动, 停在中间一行的就是当前选中项
 */
public class WheelView extends View {

    /**
     * The default height asks for this many item heights.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Set to 0 by setAdapter and otherwise only by setCurrentItem, which keeps it within
     * 0..count-1.
     */
    private int currentItem;
    private boolean cyclic;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Pixel shift of the rows while dragging; each move keeps it below one item height in size,
     * and release resets it to 0.
     */
    private float scrollOffset;
    /**
     * Obtained at the first touch and recycled on UP or CANCEL.
     */
    private VelocityTracker velocityTracker;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setTextSize(int size) {
        // Layout is requested as well as a redraw, because item height and measured width both
        // follow the text size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /**
     * Resets to the first item with no drag offset, without notifying listeners.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        // With no adapter or no items the call does nothing and currentItem stays as it was.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                // Clamps: with 10 items, -3 becomes 0 and 12 becomes 9.
                index = Math.max(0, Math.min(count - 1, index));
            } else {
                // Wraps: with 10 items, -3 % 10 is -3, adding 10 gives 7, so 7; 12 becomes 2.
                // Adding count before the second modulo keeps negatives in range.
                index = ((index % count) + count) % count;
            }
        }
        // An unchanged index calls no listener and skips the redraw.
        if (index != currentItem) {
            // an animated change scrolls the wheel to the item, as a fling does: its scrolling listeners hear it start and stop
            for (int i = 0; animated && i < scrollingListeners.size(); i++) {
                scrollingListeners.get(i).onScrollingStarted(this);
            }
            int old = currentItem;
            currentItem = index;
            // currentItem is already updated, so getCurrentItem inside onChanged returns the new
            // value.
            notifyChangingListeners(old, currentItem);
            invalidate();
            for (int i = 0; animated && i < scrollingListeners.size(); i++) {
                scrollingListeners.get(i).onScrollingFinished(this);
            }
        }
    }

    /**
     * 通知监听者当前项为 newValue (当前项已是它时, 新旧值相同)
     */
    public void notifyChangingListeners(int newValue) {
        notifyChangingListeners(currentItem, newValue);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    /**
     * Not de-duplicated: a listener added twice is called twice.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Clears only the scrolling listeners; the changing listeners stay.
     */
    public void clearScrollListener() {
        scrollingListeners.clear();
    }

    /**
     * Two font spacings per row; measuring, drawing and touch all use it, so it follows
     * setTextSize.
     */
    private int getItemHeight() {
        return (int) (paint.getFontSpacing() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (adapter != null) {
            // The cast applies to measureText first: a "0" 10px wide and a maximum length of 6
            // give 10 * 8 = 80px.
            width = (int) paint.measureText("0") * (adapter.getMaximumLength() + 2);
        }
        // resolveSize lets an exact or at-most parent spec override these sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // The lines frame the centre row, half an item height above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // Half the rows that fit, plus one, so partly shown edge rows are drawn: height 500 and
        // item height 100 give 5/2+1 = 3, rows -3..3.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // A non-cyclic wheel leaves rows past either end blank.
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Row i sits i item heights from the centre, shifted by the drag offset; subtracting
            // half of descent+ascent centres the glyphs on that line.
            float y = centerY + i * itemHeight + scrollOffset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            // Touches are consumed even with no items.
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking the drag over.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged, truncated toward zero: offset 250 with item height 100 gives
                // 2, and -150 gives -1.
                int steps = (int) (scrollOffset / itemHeight);
                if (steps != 0) {
                    int old = currentItem;
                    // Dragging down shows earlier items, so the index drops by steps.
                    setCurrentItem(currentItem - steps);
                    // If the whole move was applied, or the wheel wraps, the leftover is kept: 250
                    // becomes 50. If clamping at an end cut it short, the offset is dropped so the
                    // rows cannot drift past the end.
                    scrollOffset = currentItem == old - steps || cyclic ? scrollOffset - steps * itemHeight : 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                // One extra item per four item heights per second: at item height 100, 1200 px/s
                // downward gives 3.
                int flingItems = (int) (velocityTracker.getYVelocity() / (itemHeight * 4));
                velocityTracker.recycle();
                velocityTracker = null;
                // The leftover rounds to the nearer row: currentItem 5, offset 60, item height 100
                // and 3 fling items give 5 - 1 - 3 = 1.
                int target = currentItem - Math.round(scrollOffset / itemHeight) - flingItems;
                scrollOffset = 0;
                // setCurrentItem clamps or wraps the target, so a long fling on a non-cyclic wheel
                // stops at an end.
                setCurrentItem(target);
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        return true;
    }
}
