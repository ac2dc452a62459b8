/*
 * Binds a mixed list to two row types chosen by item class. PictureInfo items get AttendInfoHolder
 * on item_attend_info, and all others get AttendTimeHolder on item_attend_time. setLists keeps the
 * caller's list and refreshes every row, so later edits to that list need another notify.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

/**
 * Join records grouped by day: a String item is a time header, a PictureInfo item a participant.
 */
public class RecordAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_TIME = 0;
    private static final int TYPE_INFO = 1;

    List<Object> lists;
    Context context;

    public RecordAdapter(Context context) {
        this.context = context;
    }

    public void setLists(List<Object> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a PictureInfo counts as a time row and is cast to String when
        // bound.
        return lists.get(position) instanceof PictureInfo ? TYPE_INFO : TYPE_TIME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIME) {
            return new AttendTimeHolder(LayoutInflater.from(context).inflate(R.layout.item_attend_time, parent, false), context);
        }
        return new AttendInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_attend_info, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = lists.get(position);
        // For a participant, setLineGone gets true only when a next item exists and is also a
        // participant; the size check keeps the last row in range. Example: for [day, A, B, day,
        // C], A gets true while B and C get false.
        if (holder instanceof AttendTimeHolder) {
            ((AttendTimeHolder) holder).setTime((String) item);
        } else {
            ((AttendInfoHolder) holder).setInfo((PictureInfo) item);
            // The line joins a record to the next record of the same day.
            ((AttendInfoHolder) holder).setLineGone(position < lists.size() - 1 && lists.get(position + 1) instanceof PictureInfo);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setLists, shows no rows, so the other methods that index it are
        // not reached.
        return lists == null ? 0 : lists.size();
    }
}
