/*
 * RecyclerView adapter for latest-published entries, where each XpictureInfo's getIndex value is
 * used directly as its view type. Type 0 builds a LatestGetWardHolder and type 1 builds a
 * LatestCountTimeHolder that also receives the OnFinishListenner. Callers fill the list through
 * getInfos. The listener must be set before countdown rows are created, because it is passed to
 * them at construction.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.adapter.viewholder.LatestCountTimeHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.LatestGetWardHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.OnFinishListenner;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.net.bean.model.XpictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一元夺宝业务逻辑Fragment——最新揭晓适配器-list
 */
public class LatestPublishAdapter extends BaseRecyclerViewAdapter {
    private List<XpictureInfo> infos = new ArrayList<XpictureInfo>();
    private Context mContext;
    /**
     * Read only when a countdown holder is created, so holders built earlier keep the value they
     * got.
     */
    private OnFinishListenner mOnFinishListenner;

    public void setmOnFinishListenner(OnFinishListenner mOnFinishListenner) {
        this.mOnFinishListenner = mOnFinishListenner;
    }

    /**
     * Replacing the context affects only layouts inflated afterwards.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public LatestPublishAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int position = i;
        XpictureInfo xpictureinfo = infos.get(position);
        // Items whose index is neither 0 nor 1 get no holder from onCreateViewHolder and are not
        // bound here.
        if (getItemViewType(position) == 0) {
            ((LatestGetWardHolder) viewHolder).setDataIntoView(xpictureinfo);
        } else if (getItemViewType(position) == 1) {
            ((LatestCountTimeHolder) viewHolder).setDataIntoView(xpictureinfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new LatestGetWardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_latestgetward, viewGroup, false), mContext);
                break;
            case 1:
                viewHolder = new LatestCountTimeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_latestcounttime, viewGroup, false), mContext, mOnFinishListenner);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    public List<XpictureInfo> getInfos() {
        return infos;
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data itself, e.g. an item with index 1 gets the countdown
        // layout.
        return infos.get(position).getIndex();
    }
}
