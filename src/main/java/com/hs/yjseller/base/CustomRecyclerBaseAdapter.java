/*
 * Base class for RecyclerView adapters. It holds the activity, an inflater, the item list and an
 * optional item click listener, and getItemCount follows dataList's size. Subclasses create and
 * bind the holders and call onItemClickListener.
 */
package com.hs.yjseller.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter over a list of items, with a row click listener handed to the holders. */
public abstract class CustomRecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        /**
         * Receives the holder together with the position and id that the subclass passes in.
         */
        void onItemClick(RecyclerView.ViewHolder holder, int position, long id);
    }

    protected Activity context;
    protected LayoutInflater inflater;
    /**
     * Starts empty and getDataList hands it out as is, so callers who change it must notify the
     * adapter themselves.
     */
    protected List<T> dataList = new ArrayList<T>();
    /**
     * Null until setOnItemClickListener is called, so subclasses must check it before use.
     */
    protected OnItemClickListener onItemClickListener;

    public CustomRecyclerBaseAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
