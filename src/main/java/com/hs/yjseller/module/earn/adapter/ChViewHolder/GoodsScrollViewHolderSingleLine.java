/*
 * Binds a horizontally scrolling goods strip inside one row of the outer list. It restores a saved
 * scroll position and reuses a saved height. The adapter, its item-click listener and the scroll
 * listener are created once in the constructor, and every bind reuses them. setCachePotion must
 * run before setGoodsList for the record to take effect. When the record gives no positive height,
 * the first item is measured off-screen and the result is sent back through onCacheHeight, so the
 * caller can store it for the next bind.
 */
package com.hs.yjseller.module.earn.adapter.ChViewHolder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.home.adapter.HViewHolder.adapter.ScollGoodsAdapter;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ViewUtils;

/**
 * 商品轮播
 *
 */
public class GoodsScrollViewHolderSingleLine extends SingleLineRecyclerViewHolder {

    private LinearLayout scrollLayout = null;
    private RecyclerView recyclerView = null;
    /**
     * Starts as 10 dp and is turned into pixels in the constructor. At density 2.0 it becomes 20.
     */
    private int margin = 10;
    MaterialInfo materialInfo;
    OnViewScrollPositionListener listener;
    /**
     * Supplied by the caller through setCachePotion. When null, no scroll offset is restored and
     * the height is always measured.
     */
    private ViewPositionRecord viewPositionRecord;
    private final int MIN_X_DISTANCE = 50;

    public GoodsScrollViewHolderSingleLine(View itemView, Context context) {
        super(itemView, context);
        // The int cast truncates. At density 1.5 the result is exactly 15, while at density 1.33
        // it would be 13.
        margin = (int) (margin * context.getResources().getDisplayMetrics().density);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.component_recycler_view);
        // Must stay a LinearLayoutManager, because setGoodsList casts to that type to restore the
        // offset.
        recyclerView.setLayoutManager((new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)));
        initRecyclerViewAttr();
    }


    private void initRecyclerViewAttr() {
        ScollGoodsAdapter adapter = new ScollGoodsAdapter(context);
        adapter.setOnItemClickLister(new GoodsScrollItemClickListener(this));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new GoodsScrollStateListener(this));
    }

    public void setGoodsList(MaterialInfo materialInfo) {
        this.materialInfo = materialInfo;
        // The cast relies on initRecyclerViewAttr having installed a ScollGoodsAdapter.
        ScollGoodsAdapter adapter = (ScollGoodsAdapter) recyclerView.getAdapter();
        adapter.setIsGFPage(true);
        adapter.setDataInfo(materialInfo);
        adapter.notifyDataSetChanged();

        // Resetting to the start first means a recycled holder without a record does not keep the
        // previous item's scroll.
        recyclerView.scrollToPosition(0);
        //滚动到缓存的位置
        if (viewPositionRecord != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager())
                .scrollToPositionWithOffset(viewPositionRecord.getFirstCompleteVisblefPosition(), viewPositionRecord.getFirstCompleteVisbleViewDx());
        }

        //设置recyclerview高度
        setRecyclerViewHeight();
    }

    /**
     * Takes the height from the record when it is positive, and otherwise measures item 0. For
     * example, a record height of 0, or no record at all, leads to measuring.
     */
    private void setRecyclerViewHeight() {
        ScollGoodsAdapter adapter = (ScollGoodsAdapter) recyclerView.getAdapter();

        //计算recyclerview的高度
        int height = viewPositionRecord != null ? viewPositionRecord.getRecyclerViewHeight() : 0;
        if (height <= 0) {
            // Creates and binds a throwaway holder for position 0 outside the RecyclerView, only
            // so its measured height can be read.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView,adapter.getItemViewType(0));
            adapter.onBindViewHolder(holder,0);
            ViewUtils.measureView(holder.itemView);
            height = holder.itemView.getMeasuredHeight();

            // Reports the measured height, so the caller can cache it and later binds can skip
            // measuring.
            if (listener != null) {
                listener.onCacheHeight(height,materialInfo);
            }
        }


        // Writes the height only when layout params exist, the height differs and it is positive.
        // A measured 0 therefore leaves the current height alone.
        if (recyclerView.getLayoutParams() != null && recyclerView.getLayoutParams().height != height && height > 0) {
            recyclerView.getLayoutParams().height = height;
            recyclerView.setMinimumHeight(height);
            adapter.notifyDataSetChanged();
        }
    }

    public MaterialInfo getMaterialInfo() {
        return materialInfo;
    }

    public GoodsScrollViewHolderSingleLine setCachePotion(ViewPositionRecord viewPositionRecord) {
        this.viewPositionRecord = viewPositionRecord;
        return this;
    }

    public void setOnViewScrollListener(OnViewScrollPositionListener listener) {
        this.listener = listener;
    }

    public OnViewScrollPositionListener getViewScrollListener() {
        return listener;
    }

    /**
     * Callbacks that let the owner remember, per material, the first fully visible position with
     * its offset and the measured strip height.
     */
    public interface OnViewScrollPositionListener {
        void onViewScroll(int firstCompleteVisblefPosition, int firstCompleteVisbleViewDx,
            MaterialInfo materialInfo);

        void onCacheHeight(int height, MaterialInfo materialInfo);
    }
}
