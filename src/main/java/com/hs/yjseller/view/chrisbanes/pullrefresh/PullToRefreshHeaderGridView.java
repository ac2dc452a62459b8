/*
 * Pull-to-refresh wrapper around a HeaderGridView that can also stretch a picture above the grid
 * as the user pulls. Each touch event goes to the base class first. Afterwards the header row's
 * layout height is read as the pull distance and added to the zoom view's resting height. The
 * header row can also be hidden during the pull.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.hs.yjseller.view.HeaderGridView;

public class PullToRefreshHeaderGridView extends PullToRefreshAdapterViewBase<HeaderGridView> {

    public PullToRefreshHeaderGridView(Context context) {
        super(context);
    }

    public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
        HeaderGridView gridView = new HeaderGridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }

    /**
     * Both the zoom view and a resting height above 0 must be set before onTouchEvent resizes
     * anything.
     */
    private View mZoomView;
    private int mZoomViewHeight;

    /** The picture above the grid that grows with a pull-down and shrinks back on release. */
    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setmZoomViewHeight(int zoomViewHeight) {
        mZoomViewHeight = zoomViewHeight;
    }

    private boolean mHeaderHiddenWhenPull;

    /** The pull-down label row stays hidden while pulling (the zoom picture shows the pull) and shows only while refreshing. */
    public void disableHeaderLayoutAlwaysVisibilityWhenPull() {
        mHeaderHiddenWhenPull = true;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // The header state below is read only after the base class has handled this event.
        boolean handled = super.onTouchEvent(event);
        // The pull counts only while the header is visible and the event is a move; any other
        // event, such as the release, gives 0 and puts the zoom view back at its resting height.
        // Example: resting height 300 and header height 80 on a move give 380.
        int pull = mHeaderLayout.getVisibility() == VISIBLE && event.getAction() == android.view.MotionEvent.ACTION_MOVE
                ? mHeaderLayout.getLayoutParams().height : 0;
        // Hiding waits until the pull is above 0, so an idle header is left alone.
        if (mHeaderHiddenWhenPull && pull > 0) {
            mHeaderLayout.setVisibility(GONE);
        }
        if (mZoomView != null && mZoomViewHeight > 0) {
            mZoomView.getLayoutParams().height = mZoomViewHeight + pull;
            mZoomView.requestLayout();
        }
        return handled;
    }
}
