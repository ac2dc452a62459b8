/*
 * Feeds a RecyclerView with the goods of one ComponentInfo, plus any items a caller adds to the
 * list returned by getDataInfo. setDataInfo must run before binding, because every bind reads the
 * component id, ratio and type from the stored component. Each item's class picks its row: a
 * MarketProduct becomes a goods cell, and anything else becomes a picture cell that is cast to
 * PictureInfo.
 */
package com.hs.yjseller.module.optimization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.optimization.adapter.viewholder.GoodScrollViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.PicScollerViewHolder;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a horizontal goods component; the holder may append the component's "more" picture,
 * which is shown as the last item at the row height.
 */
public class ScrollerGoodAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType. Only TYPE_GOODS is compared in onCreateViewHolder,
     * so any other value gets a picture holder.
     */
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_MORE = 1;

    private final Context context;
    private String pageName;
    private ComponentInfo componentInfo;
    /**
     * Holds MarketProduct goods, then any PictureInfo a caller appends. The field is final, so the
     * list handed out by getDataInfo is always the one the adapter reads.
     */
    private final List<Object> dataInfo = new ArrayList<>();
    /**
     * Row height in pixels for picture items. Zero or less keeps the height of the inflated
     * layout.
     */
    private int height;

    public ScrollerGoodAdpter(Context context) {
        this.context = context;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the live list, not a copy. Additions show only after the adapter is notified.
     */
    public List<Object> getDataInfo() {
        return dataInfo;
    }

    /**
     * Replaces the contents with the component's goods. A null goods list leaves the adapter
     * empty, and a null componentInfo throws here. The source argument is not read.
     */
    public void setDataInfo(ComponentInfo componentInfo, String source) {
        this.componentInfo = componentInfo;
        dataInfo.clear();
        if (componentInfo.getGoodsList() != null) {
            dataInfo.addAll(componentInfo.getGoodsList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: goods [p1, p2] followed by an appended PictureInfo give the types 0, 0, 1.
        return dataInfo.get(position) instanceof MarketProduct ? TYPE_GOODS : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new GoodScrollViewHolder(parent, LayoutInflater.from(context).inflate(R.layout.item_goods_scroll, parent, false), context);
        }
        return new PicScollerViewHolder(parent, LayoutInflater.from(context).inflate(R.layout.item_general_picture, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodScrollViewHolder) {
            ((GoodScrollViewHolder) holder).setComponentId(componentInfo.getComponentId()).setPageName(pageName)
                    .setGoodInfo((MarketProduct) dataInfo.get(position), componentInfo.getRatio(), componentInfo.getComponentType());
        } else {
            // Any item that is not goods must be a PictureInfo, or this cast throws. The fixed
            // 3.5f takes the place of the column count that ScrollerPicAdpter passes in the same
            // argument.
            PictureInfo more = (PictureInfo) dataInfo.get(position);
            ((PicScollerViewHolder) holder).setComponentId(componentInfo.getComponentId()).setPageName(pageName)
                    .setGoodInfo(more, componentInfo.getComponentType(), more.getRatio(), false, 3.5f);
            // Only picture rows get this height. It is set after setGoodInfo, so it is the last
            // value applied to the row's height.
            if (height > 0) {
                holder.itemView.getLayoutParams().height = height;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataInfo.size();
    }
}
