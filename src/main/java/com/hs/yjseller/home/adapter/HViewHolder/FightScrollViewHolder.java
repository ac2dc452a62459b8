/*
 * Shows a MaterialInfo's goods in a horizontal RecyclerView and restores its scroll position and
 * height from a ViewPositionRecord. The constructor installs a horizontal LinearLayoutManager, a
 * ScollGoodsAdapter, a FightScrollListener and a FightScrollItemClickListener. setData then pushes
 * the info into the adapter, restores the saved offset and fixes the list height. Call
 * setCachePotion and setOnViewScrollListener before setData, because the record is read and the
 * height is reported only during setData.
 */
package com.hs.yjseller.home.adapter.HViewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.home.adapter.HViewHolder.adapter.ScollGoodsAdapter;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ViewUtils;

public class FightScrollViewHolder extends SingleLineRecyclerViewHolder {
    private final int MIN_X_DISTANCE = 50;

    private final RecyclerView recyclerView;
    MaterialInfo materialInfo;
    /**
     * Shared with FightScrollListener, which reports resting positions through it.
     */
    FightScrollViewHolder$OnViewScrollPositionListener listener;
    /**
     * Stays set until it is replaced, so a holder rebound without a new record reuses the previous
     * one.
     */
    private ViewPositionRecord viewPositionRecord;


    public FightScrollViewHolder(View itemView, Context context) {
        super(itemView, context);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        initRecyclerViewAttr();

    }

    /**
     * 初始化RecyclerView属性
     */
    private void initRecyclerViewAttr() {
        ScollGoodsAdapter adapter = new ScollGoodsAdapter(context);
        adapter.setOnItemClickLister(new FightScrollItemClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new FightScrollListener(this));
    }



    public void setData(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
        ScollGoodsAdapter scollGoodsAdapter=  (ScollGoodsAdapter) recyclerView.getAdapter();
        ((ScollGoodsAdapter) recyclerView.getAdapter()).setDataInfo(materialInfo);
        scollGoodsAdapter.notifyDataSetChanged();
        // Scrolls back to the start first, so an info with no saved record opens at item 0 rather
        // than where the recycled view was left.
        recyclerView.scrollToPosition(0);

        // Restores what FightScrollListener reported: the first fully visible position, placed at
        // its saved left offset.
        if (viewPositionRecord != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(viewPositionRecord.getFirstCompleteVisblefPosition(), viewPositionRecord.getFirstCompleteVisbleViewDx());
        }

        setRecyclerViewHeight();
    }

    /**
     * Uses the cached height when it is positive. Otherwise it creates and binds a throwaway
     * holder for position 0, measures it and reports that height so it can be cached. The layout
     * params change only when the height is positive and differs from the current one, which
     * avoids a needless relayout.
     */
    private void setRecyclerViewHeight() {
        int height =0;
        ScollGoodsAdapter scollGoodsAdapter=  (ScollGoodsAdapter) recyclerView.getAdapter();
        if(viewPositionRecord!=null){
            height = viewPositionRecord.getRecyclerViewHeight();
        }
        if(height<=0) {
            RecyclerView.ViewHolder viewHolder = scollGoodsAdapter.onCreateViewHolder(recyclerView, scollGoodsAdapter.getItemViewType(0));
            scollGoodsAdapter.onBindViewHolder(viewHolder, 0);
            ViewUtils.measureView(viewHolder.itemView);
            height = viewHolder.itemView.getMeasuredHeight();
            if (listener!=null) {
                listener.onCacheHeight(height,materialInfo);
            }
        }
        if (recyclerView.getLayoutParams() != null && recyclerView.getLayoutParams().height != height && height > 0) {
            recyclerView.getLayoutParams().height = height;
            recyclerView.setMinimumHeight(height);
            scollGoodsAdapter.notifyDataSetChanged();
        }
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public FightScrollViewHolder setCachePotion(ViewPositionRecord viewPositionRecord) {
        this.viewPositionRecord = viewPositionRecord;
        return this;
    }

    public void setOnViewScrollListener(FightScrollViewHolder$OnViewScrollPositionListener listener){
        this.listener=listener;
    }
    public FightScrollViewHolder$OnViewScrollPositionListener getViewScrollListener(){
        return this.listener;
    }
}
