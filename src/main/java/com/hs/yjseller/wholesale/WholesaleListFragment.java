/*
 * Fragment showing a pull-to-refresh list backed by a WholeSaleListAdapter; listView must be bound
 * before afterViews runs.
 */
package com.hs.yjseller.wholesale;

import com.hs.yjseller.adapters.WholeSaleListAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WholesaleListFragment extends BaseFragment {
    private WholeSaleListAdapter adapter;
    @ViewById PullToRefreshListView listView;

    public WholesaleListFragment() {
        super();
    }

    @AfterViews
    void afterViews() {
        // The adapter is built from the host activity and attached right away; if listView were
        // still null this would throw NullPointerException.
        this.adapter = new WholeSaleListAdapter(this.getActivity());
        this.listView.setAdapter(this.adapter);
    }
}
