/*
 * Tells the sticky layout when to handle a touch itself. It does so when there is no current
 * fragment view, or when no visible view in that fragment's tree can still scroll up.
 */
package com.hs.yjseller.shopmamager.index;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.view.staggeredGridView.utils.StickyLayout;

/**
 * The sticky header takes the touch only while the current tab's content is scrolled fully up.
 */
class StickyGiveUpTouchListener implements StickyLayout.OnGiveUpTouchEventListener {
    final ShopIndexActivity activity;

    StickyGiveUpTouchListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        View root = activity.currFragment != null ? activity.currFragment.getView() : null;
        return root == null || !canScrollUp(root);
    }

    /**
     * Walks the tree depth-first and stops at the first visible view that can scroll toward its
     * top. A hidden view and all its children are skipped.
     */
    private boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
