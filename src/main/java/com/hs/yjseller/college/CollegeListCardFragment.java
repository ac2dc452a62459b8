/*
 * Lists the college cards held by CollegeHolder in a pull-to-refresh list. afterView runs once the
 * views are bound; it fills the adapter from the holder and attaches CollegeListItemClickListener,
 * which receives this fragment.
 */
package com.hs.yjseller.college;

import android.widget.AdapterView;

import com.hs.yjseller.adapters.CollegeListAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CollegeListCardFragment extends BaseFragment {
    @ViewById
    PullToRefreshListView listView;

    private CollegeListAdapter adapter;
    CollegeHolder holder;
    
    private AdapterView.OnItemClickListener onItemClickListener = new CollegeListItemClickListener(this);

    @AfterViews
    void afterView() {
        holder = CollegeHolder.getHolder();
        adapter = new CollegeListAdapter(getActivity());
        listView.setAdapter(adapter);
        // The rows come from the same card list that CollegeArticleActivity indexes.
        adapter.setListAndNotifyDataSetChanged(holder.getCardObjects());
        listView.setOnItemClickListener(onItemClickListener);
    }
}
