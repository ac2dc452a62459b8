/*
 * Feeds the buyer home list from infoList, which holds MaterialInfo templates and MarketProduct
 * cards side by side. getItemViewType turns each entry into a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder back by that same type to
 * pass it the entry. Rows for the notice, the top broadcast and the menu take their data from
 * items set through the setters, not from the entry itself. The sort, category and display style
 * shared by the goods cards are changed from outside by BuyerSortChangeListener, and horizontal
 * scroll offsets are kept per template in cacheDxMap.
 */
package com.hs.yjseller.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.home.adapter.HViewHolder.DefaultEmpViewHolder;
import com.hs.yjseller.home.adapter.HViewHolder.FightGoodsViewHolder;
import com.hs.yjseller.home.adapter.HViewHolder.FightScrollViewHolder;
import com.hs.yjseller.home.adapter.HViewHolder.HMultiPictureViewHolder;
import com.hs.yjseller.home.adapter.HViewHolder.NormalGoodsViewHolder;
import com.hs.yjseller.home.adapter.HViewHolder.WebViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.AutoBroadcastViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MultiGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MultiStyleGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.NoticeViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SinglePictureViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.UINavigatorViewHolderSingleLine;
import com.hs.yjseller.view.MultiExpandView.GoodSort;
import com.hs.yjseller.view.MultiExpandView.UICombineSort;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the buyer home: MaterialInfo templates take their material type as view type (goods
 * types with a fractional column scroll sideways like type 15), MarketProduct cards type 100, the notice
 * 101; a type with no holder gets an empty 0x0 row.
 */
public class BuyerAdapter extends BaseRecyclerViewAdapter {

    /**
     * Callback shape for a menu change, carrying the list of category keys and the chosen sort.
     */
    public interface MenuSortChangeListener {
        void onChanged(List<String> keyList, GoodSort style);
    }

    /**
     * TYPE_EMPTY is returned for out-of-range positions and for entries that cannot be shown, and
     * it falls into the default case of onCreateViewHolder. TYPE_NOTICE doubles as a material type
     * that getItemViewType passes through unchanged.
     */
    private static final int TYPE_SCROLL = 15, TYPE_PRODUCT = 100, TYPE_NOTICE = 101, TYPE_EMPTY = -1;

    /**
     * Used to inflate every holder. Each holder is also built with it.
     */
    Context context;
    /**
     * Copied into each holder only when that holder is created, so it must be set before the list
     * is first laid out.
     */
    String pageName;
    /**
     * Returned as is by getInfoList, so callers fill it directly and then notify the adapter
     * themselves.
     */
    private List<Object> infoList = new ArrayList<Object>();
    private UICombineSort uiCombineSort;
    private MultiActionItem multiActionItem;
    private MultiActionItem topItem;
    List<String> categoryIds;
    /**
     * The sort passed to product cards: the first tab sort from setTabInfos, or the last one
     * picked in the menu.
     */
    GoodSort curSort;
    /**
     * Display style passed to product cards. It starts as "list" and is replaced by a non-empty
     * style picked in the menu.
     */
    String exhibit = "list";
    /**
     * Scroll position per template, looked up with the MaterialInfo itself as the key, so the key
     * relies on MaterialInfo's equals and hashCode. A template with no entry yet passes null to
     * its holder.
     */
    Map<MaterialInfo, ViewPositionRecord> cacheDxMap = new HashMap<MaterialInfo, ViewPositionRecord>();
    /**
     * Grows by one for each banner holder created, so callers can reach banners that are already
     * on screen through the getter.
     */
    private List<BannerViewHolderSingleLine> bannerViewHolderSingleLines = new ArrayList<BannerViewHolderSingleLine>();

    public BuyerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holders that already exist keep the page name they were created with.
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public List<Object> getInfoList() {
        return infoList;
    }

    /**
     * Shown by type 101 rows. Nothing is rebound here, so the caller must notify the adapter for
     * the change to appear.
     */
    public void setNotice(MultiActionItem optionItem) {
        this.multiActionItem = optionItem;
    }

    public void setTopInfo(MultiActionItem optionItem) {
        this.topItem = optionItem;
    }

    /**
     * curSort is reset to the first sort only when the list is non-empty. A null or empty list
     * keeps the previous sort.
     */
    public void setTabInfos(UICombineSort optionItem) {
        this.uiCombineSort = optionItem;
        if (optionItem != null && optionItem.getSortList() != null && optionItem.getSortList().size() > 0) {
            curSort = optionItem.getSortList().get(0);
        }
    }

    public List<BannerViewHolderSingleLine> getBannerViewHolderSingleLines() {
        return bannerViewHolderSingleLines;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(context);
        BaseRecyclerViewHolder holder;
        // The cases here must match every value that getItemViewType can return. A type with no
        // case gets the empty 0x0 holder.
        switch (viewType) {
            case 0:
                holder = new SinglePictureViewHolderSingleLine(inflate.inflate(R.layout.item_channel_2, parent, false), context);
                break;
            case 3:
                holder = new HMultiPictureViewHolder(inflate.inflate(R.layout.view_holder_home_multi_picture, parent, false), context);
                break;
            case 4:
                holder = new MultiGoodsViewHolderSingleLine(inflate.inflate(R.layout.item_channel_multi_goods, parent, false), context);
                break;
            case 5:
                holder = new UINavigatorViewHolderSingleLine(inflate.inflate(R.layout.item_channel_3, parent, false), context);
                break;
            case 6:
                holder = new MenuViewHolder(inflate.inflate(R.layout.item_channel_menu, parent, false), context);
                break;
            case 7:
                holder = new AutoBroadcastViewHolderSingleLine(inflate.inflate(R.layout.item_channel_broadcast, parent, false), context);
                break;
            case 13:
                // Every banner holder is recorded in bannerViewHolderSingleLines before it is
                // returned.
                BannerViewHolderSingleLine banner = new BannerViewHolderSingleLine(inflate.inflate(R.layout.item_channel, parent, false), context);
                bannerViewHolderSingleLines.add(banner);
                holder = banner;
                break;
            case TYPE_SCROLL:
                holder = new FightScrollViewHolder(inflate.inflate(R.layout.view_holder_home_fight_scroll, parent, false), context);
                break;
            case 18:
                holder = new FightGoodsViewHolder(inflate.inflate(R.layout.view_holder_home_goods, parent, false), context);
                break;
            case 25:
                holder = new NormalGoodsViewHolder(inflate.inflate(R.layout.view_holder_home_goods, parent, false), context);
                break;
            case 1001:
                holder = new WebViewHolder(inflate.inflate(R.layout.view_holder_home_web_view, parent, false), context);
                break;
            case TYPE_PRODUCT:
                holder = new MultiStyleGoodsViewHolderSingleLine(inflate.inflate(R.layout.item_channel_goods, parent, false), context);
                break;
            case TYPE_NOTICE:
                holder = new NoticeViewHolderSingleLine(inflate.inflate(R.layout.item_channel_notice, parent, false), context);
                break;
            default:
                holder = new DefaultEmpViewHolder(inflate.inflate(R.layout.view_holder_emp, parent, false), context);
                break;
        }
        // Stamped at creation. Later changes to pageName do not reach this holder.
        holder.pageName = pageName;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = infoList.get(position);
        // Products are checked first because their view type 100 has no MaterialInfo behind it.
        if (data instanceof MarketProduct) {
            ((MultiStyleGoodsViewHolderSingleLine) holder).setGoodsInfo((MarketProduct) data, exhibit, curSort, position);
            return;
        }
        // Every entry that is not a product is bound as a MaterialInfo.
        MaterialInfo info = (MaterialInfo) data;
        // Switches on the derived view type, not the raw material type, so type 26 binds as 25 and
        // goods with a fractional column bind as a scrolling row.
        switch (getItemViewType(position)) {
            case 0:
                ((SinglePictureViewHolderSingleLine) holder).setPicture(info);
                break;
            case 3:
                ((HMultiPictureViewHolder) holder).setDataInfo(info);
                break;
            // The inner padding flag is true when the next row is the same type. The last row
            // looks past the end, gets TYPE_EMPTY and so false. For example, with rows [4, 4, 0],
            // position 0 gets true and position 1 gets false.
            case 4:
                ((MultiGoodsViewHolderSingleLine) holder).setSingleInternalPadding(getItemViewType(position + 1) == 4).setGoodsList(info);
                break;
            case 5:
                ((UINavigatorViewHolderSingleLine) holder).setUiNavigatorView(info);
                break;
            case 6:
                ((MenuViewHolder) holder).setMenuInfos(info).setTabInfos(uiCombineSort)
                        .setOnStyleChangeListener(new BuyerSortChangeListener(this));
                break;
            case 7:
                ((AutoBroadcastViewHolderSingleLine) holder).setNoticeScrollView(topItem);
                break;
            case 13:
                ((BannerViewHolderSingleLine) holder).setBanner(info);
                break;
            case TYPE_SCROLL:
                FightScrollViewHolder scrollHolder = (FightScrollViewHolder) holder;
                // The cache listener is attached only once per holder, so it survives rebinding to
                // other templates.
                if (scrollHolder.getViewScrollListener() == null) {
                    scrollHolder.setOnViewScrollListener(new ScrollPositionCacheListener(this));
                }
                // A template scrolled before gets its cached position restored; a new one gets
                // null.
                scrollHolder.setCachePotion(cacheDxMap.get(info)).setData(info);
                break;
            case 18:
                ((FightGoodsViewHolder) holder).setSingleInternalPadding(getItemViewType(position + 1) == 18).setDataInfo(info);
                break;
            case 25:
                ((NormalGoodsViewHolder) holder).setSingleInternalPadding(getItemViewType(position + 1) == 25).setDataInfo(info);
                break;
            case 1001:
                ((WebViewHolder) holder).setInfo(info);
                break;
            case TYPE_NOTICE:
                ((NoticeViewHolderSingleLine) holder).setNotice(multiActionItem);
                break;
            default:
                ((DefaultEmpViewHolder) holder).setEmptyView();
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return infoList == null ? 0 : infoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bound check lets onBindViewHolder look one position past the end without failing.
        if (position < 0 || position >= getItemCount()) {
            return TYPE_EMPTY;
        }
        Object data = infoList.get(position);
        if (data instanceof MarketProduct) {
            return TYPE_PRODUCT;
        }
        // Any other object gets the empty holder.
        if (!(data instanceof MaterialInfo)) {
            return TYPE_EMPTY;
        }
        MaterialInfo info = (MaterialInfo) data;
        int type = info.getMaterialType();
        boolean goods = type == 4 || type == 15 || type == 18 || type == 25 || type == 26;
        // Type 15 always scrolls. Other goods types scroll when the column has a fraction: a type
        // 4 template with column 2.5 gives (int) 2.5 = 2, which is not 2.5, so it becomes
        // TYPE_SCROLL. With column 2 it stays type 4.
        if (type == 15 || (goods && info.getColumn() != (int) info.getColumn())) {
            return TYPE_SCROLL;
        }
        switch (type) {
            case 0: case 3: case 4: case 5: case 6: case 7: case 13: case 18: case 25: case 1001: case TYPE_NOTICE:
                return type;
            // Type 26 shares the normal goods holder of type 25.
            case 26:
                return 25;
            default:
                return TYPE_EMPTY;
        }
    }

    @Override
    public boolean isPinnedItem(int position) {
        // Menu rows are the ones reported as pinned to the base adapter.
        return getItemViewType(position) == 6;
    }
}
