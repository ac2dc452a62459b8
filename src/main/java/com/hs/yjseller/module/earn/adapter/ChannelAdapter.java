/*
 * Feeds a RecyclerView from one mixed list of MaterialInfo templates and MarketProduct cards.
 * getItemViewType turns each entry into an int (the template's material type, or 100 for a
 * product), onCreateViewHolder inflates the holder for that int, and onBindViewHolder casts to the
 * same holder and fills it. Binding also reads state the caller sets beforehand: the top scrolling
 * notice, the notice, the sort tabs and the current sort. Horizontal offsets of goods-scroll rows
 * live in cacheDxMap, and sort-menu changes are routed through ChannelSortChangeListener towards
 * MenuSortChangeListener.
 */
package com.hs.yjseller.module.earn.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.AutoBroadcastViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.GoodsScrollViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MultiGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MultiPictureViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MultiStyleGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.NoticeViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SinglePictureViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.UINavigatorViewHolderSingleLine;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelAdapter extends BaseRecyclerViewAdapter{

    /**
     * Callback for the sort menu, given the selected key list and the chosen GoodSort.
     */
    public interface MenuSortChangeListener {

        void onChanged(List<String> keyList, GoodSort style);
    }

    Context context = null;

    String pageName = null;

    MenuSortChangeListener listener = null;

    private List<Object> infoList = null;//模板数据源

    private UICombineSort uiCombineSort = null;//筛选排序列表

    private MultiActionItem multiActionItem = null;//公告

    private MultiActionItem topItem = null;//置顶滚动公告

    List<String> categoryIds = null;

    /**
     * Sort passed to every product card; setTabInfos sets it to the first entry of the sort list.
     */
    GoodSort curSort = null;

    /**
     * Display style handed to each product card at bind time.
     */
    String exhibit = "list";

    /**
     * Keyed by MaterialInfo in a HashMap, so lookups depend on MaterialInfo's equals and hashCode;
     * it outlives view recycling until clearLocalMapCache empties it.
     */
    Map<MaterialInfo, ViewPositionRecord> cacheDxMap = new HashMap();//维持滑动位置缓存

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setInfoList(List<Object> infoList) {
        this.infoList = infoList;
    }

    public List<Object> getInfoList() {
        return infoList;
    }

    public void setMenuSortChangeListener(MenuSortChangeListener listener) {
        this.listener = listener;
    }

    public ChannelAdapter(Context context) {
        this.context = context;
    }

    public void setTopInfo(MultiActionItem optionItem){
        this.topItem = optionItem;
    }

    public void setTabInfos(UICombineSort optionItem){
        this.uiCombineSort = optionItem;
        // When the sort list is null or empty, curSort keeps whatever value it had before.
        if (optionItem != null && optionItem.getSortList() != null
                && optionItem.getSortList().size() > 0){
            curSort = optionItem.getSortList().get(0);
        }
    }

    public void setNotice(MultiActionItem optionItem){
        this.multiActionItem = optionItem;
    }

    public MultiActionItem getNotice() {
        return multiActionItem;
    }

    private void cacheRecyclerViewDx(GoodsScrollViewHolderSingleLine holder){
        // The null check means a holder gets a ChannelViewScrollListener only the first time it is
        // bound, not a new one on every rebind.
        if(holder.getViewScrollListener() == null){
            holder.setOnViewScrollListener(new ChannelViewScrollListener(this));
        }
    }

    public void clearLocalMapCache(){
        if(cacheDxMap != null){
            cacheDxMap.clear();
        }
    }

    /**
     * A null MaterialInfo yields null instead of a map lookup.
     */
    private ViewPositionRecord getCacheDx(MaterialInfo materialInfo){
        if(materialInfo != null){
            return cacheDxMap.get(materialInfo);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        View view = null;
        // The view type numbers here must match the material type cases in onBindViewHolder,
        // because binding casts the holder to the class chosen here.
        LayoutInflater inflate = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                view = inflate.inflate(R.layout.item_channel_2, parent, false);
                holder = new SinglePictureViewHolderSingleLine(view, context);
                break;

            case 3:
                view = inflate.inflate(R.layout.item_channel_5, parent, false);
                holder = new MultiPictureViewHolderSingleLine(view, context);
                break;

            case 4:
                view = inflate.inflate(R.layout.item_channel_multi_goods, parent, false);
                holder = new MultiGoodsViewHolderSingleLine(view, context);
                break;

            case 5:
                view = inflate.inflate(R.layout.item_channel_3, parent, false);
                holder = new UINavigatorViewHolderSingleLine(view, context);
                break;
            case 6:
                view = inflate.inflate(R.layout.item_channel_menu, parent, false);
                holder = new MenuViewHolder(view, context);
                break;
            case 7:
                view = inflate.inflate(R.layout.item_channel_broadcast, parent, false);
                holder = new AutoBroadcastViewHolderSingleLine(view, context);
                break;
            case 13:
                view = inflate.inflate(R.layout.item_channel, parent, false);
                holder = new BannerViewHolderSingleLine(view, context);
                break;
            case 15:
                view = inflate.inflate(R.layout.item_channel_4, parent, false);
                holder = new GoodsScrollViewHolderSingleLine(view, context);
                break;
            case 100://商品卡片
                view = inflate.inflate(R.layout.item_channel_goods, parent, false);
                holder = new MultiStyleGoodsViewHolderSingleLine(view, context);
                break;
            case 101:
                view = inflate.inflate(R.layout.item_channel_notice, parent, false);
                holder = new NoticeViewHolderSingleLine(view, context);
                break;
            // An unknown view type gets a single-picture holder, which onBindViewHolder leaves unbound.
            default:
                view = inflate.inflate(R.layout.item_channel_2, parent, false);
                holder = new SinglePictureViewHolderSingleLine(view, context);
                break;
        }
        // Every holder carries the adapter's current pageName, so setPageName must come before
        // holders are created for new holders to receive it.
        if (holder != null){
            holder.pageName = pageName;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes setInfoList has been called; getItemCount reports 0 while the list is null, so
        // no bind happens then.
        Object data = infoList.get(position);
        if (data instanceof MaterialInfo) {
            MaterialInfo info = (MaterialInfo)data;
            switch (info.getMaterialType()) {
                case 0:
                {
                    ((SinglePictureViewHolderSingleLine)holder).setPicture(info);
                }
                    break;
                case 7:
                {
                    ((AutoBroadcastViewHolderSingleLine)holder).setNoticeScrollView(topItem);
                }
                    break;
                case 4:
                {
                    ((MultiGoodsViewHolderSingleLine)holder).setSingleInternalPadding(getItemViewType(position + 1) == 4).setGoodsList(info);
                }
                    break;
                case 3:
                {
                    ((MultiPictureViewHolderSingleLine)holder).setGroupView(info);
                }
                    break;
                case 13:
                {
                    ((BannerViewHolderSingleLine)holder).setBanner(info);
                }
                    break;
                case 5:
                {
                    ((UINavigatorViewHolderSingleLine)holder).setUiNavigatorView(info);
                }
                    break;
                case 15:
                {
                    // The scroll listener is attached before the cached offset is applied, so the
                    // restored row keeps reporting its movement.
                    cacheRecyclerViewDx((GoodsScrollViewHolderSingleLine)holder);
                    ((GoodsScrollViewHolderSingleLine)holder).setCachePotion(cacheDxMap.get(info)).setGoodsList(info);
                }
                    break;
                case 6:
                {
                    ((MenuViewHolder)holder).setMenuInfos(info).setTabInfos(uiCombineSort)
                            .setOnStyleChangeListener(new ChannelSortChangeListener(ChannelAdapter.this));
                }
                    break;
                case 101:
                {
                    ((NoticeViewHolderSingleLine)holder).setNotice(multiActionItem);
                }
                    break;
                default:
                    break;
            }
        }else if(data instanceof MarketProduct){
            ((MultiStyleGoodsViewHolderSingleLine)holder).setGoodsInfo((MarketProduct) data, exhibit, curSort, position);
        }
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions map to type 0 instead of throwing; the next-row check in
        // onBindViewHolder depends on this.
        if (position < 0 || position >= getItemCount())
            return 0;
        Object data = infoList.get(position);
        int type = 0;
        if (data instanceof MaterialInfo) {
            type = ((MaterialInfo)data).getMaterialType();
        } else if (data instanceof MarketProduct) {
            // 100 is kept for products, so the holder is chosen by the object's class rather than
            // by a material type.
            type = 100;
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public boolean isPinnedItem(int position) {
        // True only for the value 6. getPinnedPosition passes view types here, so the menu type 6
        // is what matches.
        return position ==6;
    }

    public int getPinnedPosition(){
        // Returns the index of the first row whose view type is 6. For types [13, 5, 6, 100] it
        // returns 2. When no row matches it also returns 0, the same value as a match at index 0.
        for (int i = 0; i < getItemCount(); i++){
            int type = getItemViewType(i);
            if(isPinnedItem(type)) {
                return i;
            }
        }
        return 0;
    }
}
