/*
 * Fragment showing a pull-to-refresh grid backed by a WholeSaleGridAdapter; gridView must be bound
 * before afterViews runs.
 */
package com.hs.yjseller.wholesale;

import com.hs.yjseller.adapters.WholeSaleGridAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshGridView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class WholesaleGridFragment extends BaseFragment {
    private WholeSaleGridAdapter adapter;
    @ViewById PullToRefreshGridView gridView;

    public WholesaleGridFragment() {
        super();
    }

    @AfterViews
    void afterViews() {
        // The adapter is built from the host activity and attached right away; if gridView were
        // still null this would throw NullPointerException.
        this.adapter = new WholeSaleGridAdapter(this.getActivity());
        this.gridView.setAdapter(this.adapter);
    }
}
