/*
 * RecyclerView form of the horizontal picture strip: a ScrollerPicAdpter created once per holder
 * is refilled from the component on every setDataInfo call. The scroll position and list height
 * are restored from the ViewPositionRecord given through setCachePotion, so that record must be
 * set before binding. Without a cached height, the first item is bound off-screen and measured,
 * and the result goes to the OnViewScrollPositionListener shared with HorizontalGoodsViewHolderV2.
 * Unlike the goods version, binding has no null or empty check and adds no "more" item.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.adapter.ScrollerPicAdpter;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.ViewUtils;

public class HorizontalPicViewHolderV2 extends SingleLineRecyclerViewHolder {

    ComponentTitleView titleView;
    HorizontalScrollView scrollView;
    float mLastMotionX = 0;
    boolean isScrollToEnd = false;
    LinearLayout scrollLayout;
    /**
     * Final, so the constructor must assign it before initRecyclerViewAttr uses it.
     */
    private final RecyclerView horizontalRecyclerView;
    HorizontalGoodsViewHolderV2.OnViewScrollPositionListener listener;
    ComponentInfo componentInfo;

    /**
     * 滑动状态保存
     */
    private ViewPositionRecord viewPositionRecord;

    public HorizontalPicViewHolderV2(View v, Context context) {
        super(v, context);
        titleView = (ComponentTitleView) v.findViewById(R.id.ctv_goods_title);
        scrollView = (HorizontalScrollView) v.findViewById(R.id.hsv_goods);
        scrollLayout = (LinearLayout) v.findViewById(R.id.ll_scroller);
        horizontalRecyclerView = (RecyclerView) v.findViewById(R.id.horizontal_recycler);
        // Horizontal LinearLayoutManager; the scroll restore casts back to this type.
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        initRecyclerViewAttr();
    }


    private void initRecyclerViewAttr() {
        ScrollerPicAdpter picAdpter = new ScrollerPicAdpter(context);
        horizontalRecyclerView.setAdapter(picAdpter);
        // Scroll events go to HorizontalPicScrollListener, which gets this holder.
        horizontalRecyclerView.setOnScrollListener(new HorizontalPicScrollListener(this));
    }



    /**
     * componentinfo must be non-null, since its title is read at once. The adapter is refilled and
     * notified even when the component has no images.
     */
    public void setDataInfo(ComponentInfo componentinfo) {
        this.componentInfo = componentinfo;
        titleView.setTitleInfo(componentinfo.getTitleInfo());
        ScrollerPicAdpter picAdpter = (ScrollerPicAdpter) horizontalRecyclerView.getAdapter();
        picAdpter.setPageName(VkerApplication.getInstance().getPageName());
        picAdpter.setDataInfo(componentinfo);
        picAdpter.notifyDataSetChanged();
        // Jumps to the start first, so a recycled holder without a saved record does not keep the
        // previous component's offset.
        horizontalRecyclerView.scrollToPosition(0);
        // 滑动状态复原
        if (viewPositionRecord != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) horizontalRecyclerView.getLayoutManager();
            // Restores the saved first completely visible position and its pixel offset.
            layoutManager.scrollToPositionWithOffset(viewPositionRecord.getFirstCompleteVisblefPosition(), viewPositionRecord.getFirstCompleteVisbleViewDx());
        }
        setRecyclerViewHeight();
    }

    /**
     * A positive cached height wins. Otherwise item 0 is bound into a detached holder and
     * measured, provided the adapter has any items.
     */
    private void setRecyclerViewHeight() {
        ScrollerPicAdpter picAdpter = (ScrollerPicAdpter) horizontalRecyclerView.getAdapter();
        int realHeigth = 0;
        if (viewPositionRecord != null) {
            realHeigth = viewPositionRecord.getRecyclerViewHeight();
        }
        if (realHeigth <= 0 && picAdpter.getItemCount() > 0) {
            RecyclerView.ViewHolder tagHolder = picAdpter.onCreateViewHolder(horizontalRecyclerView, picAdpter.getItemViewType(0));
            picAdpter.onBindViewHolder(tagHolder, 0);
            ViewUtils.measureView(tagHolder.itemView);
            realHeigth = tagHolder.itemView.getMeasuredHeight();
            if (listener != null) {
                // Reports the freshly measured height with the component so the caller can store
                // it in the record for the next bind.
                listener.onCacheHeight(realHeigth, componentInfo);
            }
        }
        // Writes only a positive height that differs from the current one: a cached 300 px over
        // params already at 300 px changes nothing. Here the adapter is not given the height.
        if (horizontalRecyclerView.getLayoutParams() != null && horizontalRecyclerView.getLayoutParams().height != realHeigth && realHeigth > 0) {
            horizontalRecyclerView.getLayoutParams().height = realHeigth;
            horizontalRecyclerView.setMinimumHeight(realHeigth);
            picAdpter.notifyDataSetChanged();
        }
    }

    public void setOnViewScrollListener(HorizontalGoodsViewHolderV2.OnViewScrollPositionListener listener) {
        this.listener = listener;
    }

    public HorizontalGoodsViewHolderV2.OnViewScrollPositionListener getViewScrollListener() {
        return listener;
    }

    /**
     * Returns this for chaining; takes effect only on the next setDataInfo call.
     */
    public HorizontalPicViewHolderV2 setCachePotion(ViewPositionRecord cachePotion) {
        this.viewPositionRecord = cachePotion;
        return this;
    }
}
