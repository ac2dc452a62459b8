/*
 * Shows the adapter's items one at a time in a loop driven by the view itself as a Runnable. Each
 * run either fades the current item in for SHOW_TIME or fades it out and waits GAP_TIME. showing
 * tells which half comes next and index tells which item. restart cancels any pending run, hides
 * the item and posts a new run at once. A new adapter, a data change, attaching and showing again
 * all go through restart, and forceGone keeps it from posting until forceVisble clears the flag.
 */
package com.hs.yjseller.view.scrollnoticeview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * 气泡通知: 不滚动, 轮流淡入显示适配器的每一项, 显示一会儿后淡出, 再显示下一项
 */
public class NoScrollNoticeView extends FrameLayout implements Runnable {

    private static final int SHOW_TIME = 3000;
    private static final int GAP_TIME = 2000;
    private static final int FADE_TIME = 500;

    private ListAdapter adapter;
    private View itemView;
    private int index;
    private boolean showing;
    private boolean forceGone;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A changed list starts again from its first item.
            index = 0;
            restart();
        }
    };

    public NoScrollNoticeView(Context context) {
        super(context);
    }

    public NoScrollNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Only one adapter is watched at a time.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter is used at once, so a null one can't be set.
        adapter.registerDataSetObserver(observer);
        index = 0;
        restart();
    }

    public void forceVisble() {
        forceGone = false;
        setVisibility(VISIBLE);
        restart();
    }

    public void forceGone() {
        forceGone = true;
        removeCallbacks(this);
        setVisibility(GONE);
    }

    private void restart() {
        removeCallbacks(this);
        showing = false;
        if (itemView != null) {
            itemView.setVisibility(INVISIBLE);
        }
        if (!forceGone && adapter != null && adapter.getCount() > 0) {
            post(this);
        }
    }

    @Override
    public void run() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (showing) {
            fade(1, 0);
            itemView.setVisibility(INVISIBLE);
            showing = false;
            postDelayed(this, GAP_TIME);
            return;
        }
        // The index wraps here, so a change in the count is seen: with two items it shows 0, 1, 0.
        index = index % adapter.getCount();
        // The shown view is passed back for reuse; it replaces the only child only when the
        // adapter returns a different view.
        View view = adapter.getView(index, itemView, this);
        if (view != itemView) {
            removeAllViews();
            addView(view);
            itemView = view;
        }
        itemView.setVisibility(VISIBLE);
        fade(0, 1);
        showing = true;
        index++;
        postDelayed(this, SHOW_TIME);
    }

    private void fade(float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(FADE_TIME);
        itemView.startAnimation(animation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows again from the item after the last one shown, since restart keeps index.
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while out of the window; onAttachedToWindow starts it again.
        removeCallbacks(this);
    }
}
