/*
 * A RecyclerView adapter that shows a list of PictureInfo items, one AllGoodsHolder row for each.
 * The list is created empty here and filled by callers through getInfos; each bind passes one
 * element to its holder.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.adapter.viewholder.AllGoodsHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    /**
     * Starts empty rather than null, so getItemCount and getInfos work before any data arrives.
     */
    private List<PictureInfo> infos = new ArrayList<>();

    public AllGoodsAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public boolean isPinnedItem(int position) {
        // No row in this list is pinned.
        return false;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureInfo info = infos.get(position);
        ((AllGoodsHolder) holder).setDataIntoView(info);
    }

    /**
     * Returns the live list itself, so callers can change the rows directly; this adapter does not
     * call notifyDataSetChanged for such changes.
     */
    public List<PictureInfo> getInfos() {
        return infos;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public AllGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.adapter_ind_all_goods, parent, false);
        return new AllGoodsHolder(v, mContext);

    }
}
