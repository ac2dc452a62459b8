/*
 * A long press arms a drag: onItemLongClick records the row's data position and view. onTouchEvent
 * then moves that view with the finger and, on release, calls the remove or drop listener. The
 * listeners come from an adapter that implements them, or from setDropListener. Down coordinates
 * are stored for every gesture, so offsets are measured from the first touch.
 */
package com.hs.yjseller.view.dragsortlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可拖动排序的列表: 长按一行后拖动, 松手时把它移到手指下的位置 (DropListener.drop);
 * 横向拖出半个宽度则删除该行 (RemoveListener.remove)。位置不含头部视图。
 */
public class DragSortListView extends ListView implements AdapterView.OnItemLongClickListener {

    private DropListener dropListener;
    private RemoveListener removeListener;
    private View dragView;
    /**
     * INVALID_POSITION means no drag is armed.
     */
    private int dragPosition = INVALID_POSITION;
    private float downX, downY;

    public DragSortListView(Context context) {
        super(context);
        setOnItemLongClickListener(this);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DropListener) {
            dropListener = (DropListener) adapter;
        }
        if (adapter instanceof RemoveListener) {
            removeListener = (RemoveListener) adapter;
        }
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions include headers; with one header, position 1 is data row 0. Header and
        // footer rows return false, leaving the long press unconsumed.
        int dataPosition = position - getHeaderViewsCount();
        if (dataPosition < 0 || dataPosition >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            return false;
        }
        dragPosition = dataPosition;
        dragView = view;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down point is stored before the drag check, because the long press that arms the
        // drag comes after the down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // With no drag armed, the list scrolls and clicks as usual.
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                // Consuming moves keeps the list from scrolling under the dragged row.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row is put back in place and the drag cleared before any listener runs.
                dragView.setTranslationX(0);
                dragView.setTranslationY(0);
                dragView = null;
                int from = dragPosition;
                dragPosition = INVALID_POSITION;
                // A cancel ends the drag without calling either listener.
                if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                // Removal is checked before a move. On a 720-pixel-wide list, a release more than
                // 360 pixels sideways from the down point removes the row.
                if (removeListener != null && Math.abs(ev.getX() - downX) > getWidth() / 2) {
                    removeListener.remove(from);
                    return true;
                }
                // Outside any row, pointToPosition gives INVALID_POSITION; a release above the
                // start point then means the first row, otherwise the last.
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                int last = getCount() - getHeaderViewsCount() - getFooterViewsCount() - 1;
                to = to == INVALID_POSITION ? (ev.getY() < downY ? 0 : last) : to - getHeaderViewsCount();
                // Clamping maps drops on headers or footers to the nearest data row.
                to = Math.max(0, Math.min(last, to));
                if (dropListener != null) {
                    dropListener.drop(from, to);
                }
                return true;
        }
        return true;
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
