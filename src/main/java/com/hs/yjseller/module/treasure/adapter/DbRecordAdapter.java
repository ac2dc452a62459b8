/*
 * Backs a RecyclerView of treasure records, choosing each row's layout from the subtitle text of
 * the record's PictureInfo. getItemViewType maps that subtitle to one of five type constants,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats the
 * lookup to cast the holder and pass it the record. The owning fragment supplies the Context and
 * is given whole to the VIEW_TPYE1 holder. A click listener set through setOnClickListener is
 * handed to VIEW_TPYE3 holders when they are created.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbRecordFourHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbRecordOneHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbRecordThreeHolder;
import com.hs.yjseller.module.treasure.adapter.viewholder.DbRecordTwoHolder;
import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.net.bean.model.GetDBRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 一元夺宝业务逻辑Fragment——夺宝记录list——适配器
 */
public class DbRecordAdapter extends BaseRecyclerViewAdapter {
    /**
     * VIEW_TPYE2 and VIEW_TPYE4 share DbRecordOneHolder and layout item_dbrecord1; that holder
     * receives the type value at bind time.
     */
    public static final int VIEW_TPYE1 = 1; //即将揭晓
    public static final int VIEW_TPYE2 = 2; //已揭晓
    public static final int VIEW_TPYE3 = 3; //进行中;
    public static final int VIEW_TPYE4 = 4; //获胜
    public static final int VIEW_TPYE5 = 5; //商品已下架
    private final Context context;
    /**
     * Passed by value into each VIEW_TPYE3 holder at creation, so holders built before
     * setOnClickListener is called keep the older value.
     */
    private View.OnClickListener onClickListener;
    /**
     * Callers fill this through getmList; every entry needs a non-null PictureInfo because
     * getItemViewType reads it unchecked.
     */
    List<GetDBRecord> mList = new ArrayList<>(); //活动list
    private final TreasureRecordStatusFragment treasureRecordStatusFragment;

    public DbRecordAdapter(TreasureRecordStatusFragment treasureRecordStatusFragment) {
        // The Context is captured once here; getActivity returns null for an unattached fragment,
        // so the adapter should be built after attachment or every inflate gets a null Context.
        this.context = treasureRecordStatusFragment.getActivity();
        this.treasureRecordStatusFragment = treasureRecordStatusFragment;
    }

    public List<GetDBRecord> getmList() {
        return mList;
    }

    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case VIEW_TPYE1:   //即将揭晓
                // This is the only holder that receives the fragment itself rather than a plain
                // Context.
                viewHolder = new DbRecordTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_dbrecord2, viewGroup, false), treasureRecordStatusFragment);
                break;
            case VIEW_TPYE2:
                viewHolder = new DbRecordOneHolder(LayoutInflater.from(context).inflate(R.layout.item_dbrecord1, viewGroup, false), context);
                break;
            case VIEW_TPYE3:
                viewHolder = new DbRecordThreeHolder(LayoutInflater.from(context).inflate(R.layout.item_dbrecord3, viewGroup, false), context, onClickListener);
                break;
            case VIEW_TPYE4:   //获胜
                viewHolder = new DbRecordOneHolder(LayoutInflater.from(context).inflate(R.layout.item_dbrecord1, viewGroup, false), context);
                break;
            case VIEW_TPYE5:   //商品已下架
                viewHolder = new DbRecordFourHolder(LayoutInflater.from(context).inflate(R.layout.item_dbrecord4, viewGroup, false), context);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int position = i;
        // The record is fetched once, but the type is recomputed from its subtitle, so it matches
        // what onCreateViewHolder used as long as the list is unchanged.
        GetDBRecord getDBRecord = mList.get(position);
        switch (getItemViewType(position)) {
            case VIEW_TPYE1:
                ((DbRecordTwoHolder) viewHolder).initView(getDBRecord);
                break;
            case VIEW_TPYE2:
                ((DbRecordOneHolder) viewHolder).initView(getDBRecord, getItemViewType(position));
                break;
            case VIEW_TPYE3:
                ((DbRecordThreeHolder) viewHolder).initView(getDBRecord);
                break;
            case VIEW_TPYE4:   //获胜
                ((DbRecordOneHolder) viewHolder).initView(getDBRecord, getItemViewType(position));
                break;
            case VIEW_TPYE5:   //商品已下架
                ((DbRecordFourHolder) viewHolder).initView(getDBRecord);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Subtitles are compared in order by exact string match; anything that matches none, including
     * null, falls back to VIEW_TPYE1. For example "已揭晓" yields 2, "获奖" yields 4, and an unknown
     * string yields 1.
     */
    @Override
    public int getItemViewType(int position) {
        //即将揭晓：item1,已揭晓：item2,进行中:item3
        return "获奖".equals(mList.get(position).getPictureInfo().getSubtitle()) ? VIEW_TPYE4
                : "已揭晓".equals(mList.get(position).getPictureInfo().getSubtitle()) ? VIEW_TPYE2
                : "进行中".equals(mList.get(position).getPictureInfo().getSubtitle()) ? VIEW_TPYE3
                : "即将揭晓".equals(mList.get(position).getPictureInfo().getSubtitle()) ? VIEW_TPYE1
                : "商品已下架".equals(mList.get(position).getPictureInfo().getSubtitle()) ? VIEW_TPYE5
                : VIEW_TPYE1;
    }

    /**
     * Set this before the list is shown so that VIEW_TPYE3 rows get the listener.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
