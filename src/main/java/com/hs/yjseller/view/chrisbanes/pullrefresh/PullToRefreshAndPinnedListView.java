/*
 * Puts a PinnedSectionListView inside the pull container and gives it the load-more footer.
 */
package com.hs.yjseller.view.chrisbanes.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import com.hs.yjseller.view.PinnedSectionListView;

public class PullToRefreshAndPinnedListView extends PullToRefreshAdapterViewBase<PinnedSectionListView> {

    public PullToRefreshAndPinnedListView(Context context) {
        super(context);
    }

    public PullToRefreshAndPinnedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedSectionListView createRefreshableView(Context context, AttributeSet attrs) {
        // The container's XML attributes are also passed to the list.
        PinnedSectionListView listView = new PinnedSectionListView(context, attrs);
        // The standard list id lets code that looks up android.R.id.list find this view.
        listView.setId(android.R.id.list);
        mLoadMoreView = addLoadMoreFooter(listView);
        return listView;
    }
}
