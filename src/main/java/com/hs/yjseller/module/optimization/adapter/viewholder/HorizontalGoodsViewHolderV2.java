/*
 * Binds a horizontally scrolling goods component: a title view above a horizontal RecyclerView
 * whose ScrollerGoodAdpter is created once and reused for every rebind. setDataInfo loads the
 * component's goods into the adapter, appends the "more" link picture as the last item, and
 * restores the scroll position saved in the ViewPositionRecord given through setCachePotion. That
 * record must therefore be set before setDataInfo runs. The list height comes from the record's
 * cached value or, failing that, from measuring a freshly bound first item. A measured height is
 * handed to the OnViewScrollPositionListener so the owner can cache it for later binds.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.adapter.ScrollerGoodAdpter;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.ViewUtils;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class HorizontalGoodsViewHolderV2 extends SingleLineRecyclerViewHolder {

    ComponentTitleView titleView;
    HorizontalScrollView scrollView;
    LinearLayout scrollLayout;
    RecyclerView horizontalRecyclerView;
    /**
     * Receives measured heights through onCacheHeight; while it is null, measured heights are
     * simply not reported.
     */
    OnViewScrollPositionListener listener;
    /**
     * Last bound component, passed back with the measured height so the receiver can tell which
     * component it belongs to.
     */
    ComponentInfo componentInfo;
    PictureInfo moreInfo;

    /**
     * 滑动状态保存
     */
    private ViewPositionRecord viewPositionRecord;

    public HorizontalGoodsViewHolderV2(View v, Context context) {
        super(v, context);
        titleView = (ComponentTitleView) v.findViewById(R.id.ctv_goods_title);
        scrollView = (HorizontalScrollView) v.findViewById(R.id.hsv_goods);
        scrollLayout = (LinearLayout) v.findViewById(R.id.ll_scroller);
        horizontalRecyclerView = (RecyclerView) v.findViewById(R.id.horizontal_recycler);
        // Horizontal, not reversed; setDataInfo and setRecyclerViewHeight cast the layout manager
        // back to LinearLayoutManager.
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        initRecyclerViewAttr();
    }


    private void initRecyclerViewAttr() {
        // The only adapter this list gets; later code retrieves it with a cast to
        // ScrollerGoodAdpter.
        ScrollerGoodAdpter picAdpter = new ScrollerGoodAdpter(context);
        horizontalRecyclerView.setAdapter(picAdpter);
        horizontalRecyclerView.setOnScrollListener(new GoodsScrollListener(this));
    }


    /**
     * A null component is ignored. When the component has neither goods nor a more link, the
     * adapter keeps whatever it showed before.
     */
    public void setDataInfo(ComponentInfo componentinfo, String source) {
        if (componentinfo != null) {
            this.componentInfo = componentinfo;
            titleView.setPageName(VkerApplication.getInstance().getPageName());
            titleView.setTitleInfo(componentinfo.getTitleInfo());
            if ((componentinfo.getGoodsList() != null && componentinfo.getGoodsList().size() > 0) || componentinfo.getLinkMore() != null) {
                ScrollerGoodAdpter picAdpter = (ScrollerGoodAdpter) horizontalRecyclerView.getAdapter();
                picAdpter.setPageName(VkerApplication.getInstance().getPageName());
                picAdpter.setDataInfo(componentinfo, source);
                moreInfo = componentinfo.getLinkMore();
                if (moreInfo != null && moreInfo.getSegue() != null) {
                    // Added after the adapter's own list is filled, so it becomes the last item: 5
                    // goods plus a more link with a segue give 6 items, the link at position 5. A
                    // link without a segue is not shown.
                    picAdpter.getDataInfo().add(moreInfo);
                }
                picAdpter.notifyDataSetChanged();
                // Resets the recycled list to the start first, so a component with no saved record
                // never inherits another component's scroll offset.
                horizontalRecyclerView.scrollToPosition(0);
                // 滑动状态复原
                if (viewPositionRecord != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) horizontalRecyclerView.getLayoutManager();
                    // Restores the first completely visible item and its pixel offset as recorded
                    // for this component.
                    layoutManager.scrollToPositionWithOffset(viewPositionRecord.getFirstCompleteVisblefPosition(), viewPositionRecord.getFirstCompleteVisbleViewDx());
                }
                setRecyclerViewHeight();
            }
        }

    }

    /**
     * Uses the cached height when it is positive; otherwise measures item 0, but only if the
     * adapter has items.
     */
    private void setRecyclerViewHeight() {
        ScrollerGoodAdpter picAdpter = (ScrollerGoodAdpter) horizontalRecyclerView.getAdapter();
        int realHeigth = 0;
        if (viewPositionRecord != null) {
            realHeigth = viewPositionRecord.getRecyclerViewHeight();
        }
        if (realHeigth <= 0 && picAdpter.getItemCount() > 0) {
            // Creates and binds a holder that is never attached, just to measure how tall one item
            // lays out.
            RecyclerView.ViewHolder tagHolder = picAdpter.onCreateViewHolder(horizontalRecyclerView, picAdpter.getItemViewType(0));
            picAdpter.onBindViewHolder(tagHolder, 0);
            ViewUtils.measureView(tagHolder.itemView);
            realHeigth = tagHolder.itemView.getMeasuredHeight();
            if (listener != null) {
                listener.onCacheHeight(realHeigth, componentInfo);
            }
        }
        // The height is only written when layout params exist, the value is positive and it
        // differs from the current height. An empty adapter with no cache leaves the height
        // untouched.
        if (horizontalRecyclerView.getLayoutParams() != null && horizontalRecyclerView.getLayoutParams().height != realHeigth && realHeigth > 0) {
            horizontalRecyclerView.getLayoutParams().height = realHeigth;
            horizontalRecyclerView.setMinimumHeight(realHeigth);
            // The adapter also gets the height so its items match, then rebinds them.
            picAdpter.setHeight(realHeigth);
            picAdpter.notifyDataSetChanged();
        }
    }

    /**
     * @Description:获取基本图片显示的设置
     */
    @SuppressWarnings("deprecation")
    protected com.nostra13.universalimageloader.core.DisplayImageOptions getBaseDisplayImageOptions() {
        // Fades images in over 200 ms when they come from network or disk, but not from memory.
        // Images are cached in memory and on disk, and default_product shows while loading and for
        // an empty URI.
        return new Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false))
                .considerExifParams(true).cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_product)
                .showImageForEmptyUri(R.drawable.default_product).build();
    }

    public void setOnViewScrollListener(OnViewScrollPositionListener listener) {
        this.listener = listener;
    }

    public OnViewScrollPositionListener getViewScrollListener() {
        return listener;
    }

    /**
     * Returns this for chaining. Must be called before setDataInfo, since both the scroll restore
     * and the cached height read this record.
     */
    public HorizontalGoodsViewHolderV2 setCachePotion(ViewPositionRecord cachePotion) {
        this.viewPositionRecord = cachePotion;
        return this;
    }

    public interface OnViewScrollPositionListener {
        void onViewScroll(int position, int dx, ComponentInfo componentInfo);
        void onCacheHeight(int height, ComponentInfo componentInfo);
    }
}
