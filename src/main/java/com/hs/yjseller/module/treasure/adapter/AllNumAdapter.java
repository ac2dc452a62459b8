/*
 * A RecyclerView adapter for DbNumRecordList rows, each drawn by an AllNumHolder.
 * setListsAndRefresh replaces the whole list and redraws it. The divider under each row is hidden
 * only on the last row.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.DbNumRecordList;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;

import java.util.List;

public class AllNumAdapter extends BaseRecyclerViewAdapter {

    List<DbNumRecordList> lists;
    Context context;


    public AllNumAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row; passing null shows an empty list.
     */
    public void setListsAndRefresh(List<DbNumRecordList> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.adapter_all_num, parent, false);
        return new AllNumHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllNumHolder vh = (AllNumHolder) holder;
        vh.setInfo(lists.get(position));
        // With 4 items, position 3 hides its divider and positions 0 to 2 show theirs. Both
        // branches set the divider because holders are reused.
        if (lists != null && position == lists.size() - 1) {
            vh.divider.setVisibility(View.GONE);
        } else {
            vh.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lists == null ? 0 : lists.size();
    }
}
