/*
 * Horizontal row of picture cells followed by a "+" add cell. Each item is wrapped in a
 * FrameLayout cell, with an optional delete mark at its top right, and inserted just before the
 * add cell; its inner view is kept in itemViewList in the same order as the cells. The add cell
 * hides once maxItemCount items exist or when it is turned off. A long press on an item marks its
 * cell as dragging; the row then takes over the touches and, on each move, moves that cell into
 * the slot under the finger until the finger lifts.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * A row of picture thumbnails (each item's tag is its path or url) followed by an "add" cell. A long press
 * picks an item up and moving it along the row reorders it; the delete mark on an item removes it.
 */
public class DragLinearView extends LinearLayout {

    /** A picture to add: an optional ready view, and the path or url it shows. */
    public static class ImageTagElement {
        /**
         * When this is null, addItem creates an ImageView.
         */
        final View view;
        /**
         * This becomes the item view's tag and is passed back through onAddItem and onItemClick.
         */
        final Object tag;

        public ImageTagElement(View view, Object tag) {
            this.view = view;
            this.tag = tag;
        }
    }

    /**
     * Every method does nothing by default, so a listener overrides only the calls it needs.
     */
    public interface OnItemViewListener {
        /** Called with each new item's ImageView, to show the picture the data names. */
        default void onAddItem(ImageView imageView, Object data) {
        }

        default void onItemClick(View view, Object data) {
        }

        default void onPreClick(int index) {
        }

        default void onItemInput(EditText editText) {
        }

        default void onImageInputClick() {
        }

        default void onDeleteClick(View view) {
        }
    }

    public interface OnItemChangeListener {
        /**
         * count is the number of items after the change.
         */
        void onChange(int count);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * This is the hard cap; setMaxRows can only lower maxItemCount below it.
     */
    private static final int MAX_ITEM_COUNT = 9;
    private int maxItemCount = MAX_ITEM_COUNT;

    /**
     * Holds the inner item views, not their cells, in on-screen order; drags and deletes keep it
     * in step with the row's children.
     */
    private final LinkedList<View> itemViewList = new LinkedList<View>();
    private final TextView addView;
    private OnItemViewListener onItemViewListener;
    private OnItemChangeListener onItemChangeListener;
    /**
     * itemSize is the cell side in pixels, 70 dp by default; the gap after each cell is a tenth of
     * it and the delete mark a quarter of it.
     */
    private int itemSize, delImgResId;
    private boolean disableDrag, showDelBtn = true, showAddImg = true;
    /**
     * The cell being dragged, or null; while it is set, the row takes every touch event.
     */
    private View dragging;

    public DragLinearView(Context context) {
        this(context, null);
    }

    public DragLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        itemSize = (int) (70 * getResources().getDisplayMetrics().density);
        addView = new TextView(context);
        addView.setText("+");
        addView.setTextSize(30);
        addView.setGravity(Gravity.CENTER);
        addView(addView, new LayoutParams(itemSize, itemSize));
    }

    public void setOnItemViewListener(OnItemViewListener listener) {
        onItemViewListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        onItemChangeListener = listener;
    }

    public void setOnAddClickListener(OnClickListener listener) {
        addView.setOnClickListener(listener);
    }

    /**
     * The add cell has a single click listener, so whichever overload is called last replaces the
     * earlier listener.
     */
    public void setOnAddClickListener(final OnAddClickListener listener) {
        addView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.onAddClick();
            }
        });
    }

    /**
     * Read when each item is built, so it must be set before items are added.
     */
    public void setDelImgResId(int resId) {
        delImgResId = resId;
    }

    /**
     * Read at every long press, so it also applies to items already shown.
     */
    public void setDisableDrag(boolean disableDrag) {
        this.disableDrag = disableDrag;
    }

    /**
     * Only items added afterwards follow this; existing cells keep or lack their delete mark.
     */
    public void setShowDelBtn(boolean show) {
        showDelBtn = show;
    }

    public void setShowAddImg(boolean show) {
        showAddImg = show;
        updateAddView();
    }

    public int getItemCount() {
        return itemViewList.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /** Caps the items at as many rows of cells as fit across the screen. */
    public void setMaxRows(int rows) {
        // Example: a screen 1080 px wide at density 3 gives itemSize 210 and a cell step of
        // 210+21=231, so 1080/231=4 cells per row, and setMaxRows(2) gives min(9, 8)=8; items
        // already above the new cap are kept.
        maxItemCount = Math.min(MAX_ITEM_COUNT, rows * (getResources().getDisplayMetrics().widthPixels / (itemSize + itemSize / 10)));
        updateAddView();
    }

    /**
     * Returns the list itself, so changing it does not change the row's children.
     */
    public LinkedList<View> getItemViewList() {
        return itemViewList;
    }

    /** Removes all items. */
    public void removeItemView() {
        for (View item : itemViewList) {
            // Each item's parent is its cell, so removing the parent also removes the delete mark.
            removeView((View) item.getParent());
        }
        itemViewList.clear();
        changed();
    }

    public void addMutilItemView(List<ImageTagElement> elements) {
        addMutilItemView(elements, true);
    }

    /** notify false adds the pictures without telling the change listener (for restoring saved ones). */
    public void addMutilItemView(List<ImageTagElement> elements, boolean notify) {
        for (ImageTagElement element : elements) {
            // Items beyond the cap are dropped: with 7 items and a cap of 9, a list of 4 adds only
            // the first 2.
            if (itemViewList.size() < maxItemCount) {
                addItem(element);
            }
        }
        if (notify) {
            changed();
        } else {
            // This still refreshes the add cell, since new items may have reached the cap.
            updateAddView();
        }
    }

    /** Adds the pictures as cells of the given width, for a row inside a list. */
    public void addMutilItemViewByListView(List<ImageTagElement> elements, int width) {
        // The new size also applies to every later addItem; existing cells keep their old size.
        itemSize = width;
        addMutilItemView(elements);
    }

    private void addItem(ImageTagElement element) {
        final FrameLayout cell = new FrameLayout(getContext());
        // A supplied view is used as it is; otherwise a new ImageView is made, which the listener
        // fills in through onAddItem.
        final View item = element.view != null ? element.view : new ImageView(getContext());
        if (item instanceof ImageView) {
            ((ImageView) item).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        item.setTag(element.tag);
        cell.addView(item, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (showDelBtn) {
            ImageView del = new ImageView(getContext());
            del.setImageResource(delImgResId);
            del.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The item is removed from the list and its cell from the row together, so
                    // both stay in step; the change listener hears the new count before
                    // onDeleteClick.
                    itemViewList.remove(item);
                    removeView(cell);
                    changed();
                    if (onItemViewListener != null) {
                        onItemViewListener.onDeleteClick(item);
                    }
                }
            });
            cell.addView(del, new FrameLayout.LayoutParams(itemSize / 4, itemSize / 4, Gravity.RIGHT | Gravity.TOP));
        }
        item.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (onItemViewListener != null) {
                    // The index is the item's current position, which drags may have changed since
                    // it was added.
                    onItemViewListener.onPreClick(itemViewList.indexOf(v));
                    onItemViewListener.onItemClick(v, v.getTag());
                }
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // When dragging is disabled, the long press is not consumed, so normal long-press
                // handling goes on.
                dragging = disableDrag ? null : cell;
                return dragging != null;
            }
        });
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        // The right margin of a tenth of the cell side matches the step used by setMaxRows.
        lp.rightMargin = itemSize / 10;
        // Inserting at the add cell's index keeps the add cell last and the cells in list order.
        addView(cell, indexOfChild(addView), lp);
        itemViewList.add(item);
        if (onItemViewListener != null && item instanceof ImageView) {
            onItemViewListener.onAddItem((ImageView) item, element.tag);
        }
    }

    /**
     * Every change refreshes the add cell first and then reports the new count.
     */
    private void changed() {
        updateAddView();
        if (onItemChangeListener != null) {
            onItemChangeListener.onChange(itemViewList.size());
        }
    }

    private void updateAddView() {
        // With the default cap, the add cell hides at the ninth item and shows again after a
        // delete.
        addView.setVisibility(showAddImg && itemViewList.size() < maxItemCount ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a long press has set dragging, the row takes the rest of the touch stream away from
        // the child.
        return dragging != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only the first itemViewList.size() children are checked; these are the item cells,
            // because the add cell always stays last.
            for (int i = 0; i < itemViewList.size(); i++) {
                View cell = getChildAt(i);
                // With cells A, B, C and A dragged, a finger over B gives B, A, C, and a finger
                // then over C gives B, C, A.
                if (cell != dragging && ev.getX() >= cell.getLeft() && ev.getX() < cell.getRight()) {
                    // The list holds the inner item, so it is taken from the cell and moved to the
                    // same index.
                    View item = ((FrameLayout) dragging).getChildAt(0);
                    removeView(dragging);
                    addView(dragging, i);
                    itemViewList.remove(item);
                    itemViewList.add(i, item);
                    break;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling ends the drag; all other actions are swallowed while a drag is
            // on.
            dragging = null;
        }
        // Returning true keeps the rest of the gesture coming to the row.
        return true;
    }
}
