/*
 * Feeds a RecyclerView from one mixed list. ComponentInfo entries render as page components chosen
 * by their component type, and MarketProduct entries render as goods rows that share the
 * configurable goodsType. getItemViewType turns each entry into a number, onCreateViewHolder maps
 * that number to a layout and holder class, and onBindViewHolder casts the holder back by the same
 * number. It then hands the holder the entry along with channelId, componentId and listeners.
 * Horizontal scrolling rows get a scroll listener and a saved ViewPositionRecord from cacheDxMap
 * so their offset can be restored on rebind. The sort-menu holder is a single instance, kept so
 * callers can pin it and reach its menu view.
 */
package com.hs.yjseller.module.optimization.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.ViewPositionRecord;
import com.hs.yjseller.home.adapter.HViewHolder.DefaultEmpViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.CouponGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CommonGroupGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponOneViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponThreeViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponTwoViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.CouponViewHolderSingleLine$OnReceiveCouponListener;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.GroupGoodsViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SelectiveDoubleGoodViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SelectiveGoodsTabViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SelectiveGridGoodViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.SelectiveMenuViewViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.CategoryGoodsViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.ComponentTitleViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.CountDownOneViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.GalleryPictureViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.HorizontalGoodsViewHolderV2;
import com.hs.yjseller.module.optimization.adapter.viewholder.HorizontalPicViewHolderV2;
import com.hs.yjseller.module.optimization.adapter.viewholder.MultiGoodsViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.MultiPictureViewHolder;
import com.hs.yjseller.module.optimization.adapter.viewholder.SingleGoodsViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优选商品列表样式
 */
public class OptimizationAdapter extends BaseRecyclerViewAdapter {
    private Context context = null;

    /**
     * Mixed list of ComponentInfo and MarketProduct entries. It has no setter, so its contents
     * change through the reference getInfoList returns, and it is read on every count, type and
     * bind call. Entries of any other class get type 0 and have nothing bound.
     */
    List<Object> infoList = new ArrayList<>();
    /**
     * Saved scroll positions of horizontal rows, keyed by the ComponentInfo itself, so lookups
     * depend on that class's equals and hashCode. This class only reads and clears the map; it is
     * package-visible rather than private.
     */
    Map<ComponentInfo, ViewPositionRecord> cacheDxMap = new HashMap<>();
    private String channelId;
    /**
     * Handed to the coupon holders for types 501 to 503 in their constructors, so it must be set
     * before those rows are first created; holders already built keep the old value.
     */
    private CouponViewHolderSingleLine$OnReceiveCouponListener couponListener;
    /**
     * Read on every bind of types 207 and 209, so a new listener reaches those rows the next time
     * they are bound.
     */
    private CommonGroupGoodsViewHolderSingleLine.SecondKillRemindListener remindListener;
    /**
     * Component id passed to goods holders. Binding types 2, 5, 203, 301 or 204 overwrites it, so
     * a MarketProduct row gets the id of whichever of those components was bound last, or the
     * setCategoryComponentId value if none has been bound yet.
     */
    private String componentId;
    /**
     * View type shared by every MarketProduct row; the default 1 selects SingleGoodsViewHolder.
     */
    private int goodsType = 1;
    /**
     * Passed to the menu holder only when that holder is constructed, so setPinnedView must come
     * before the first type-204 creation.
     */
    private LinearLayout pinnedView;
    private RecyclerView recyclerView;
    /**
     * Captured when a type-204 row binds; it stays null until then.
     */
    private ForOrderSortTabView menuView;
    private SelectiveMenuViewViewHolder selectiveMenuViewViewHolder;
    /**
     * Root view of the most recently created banner holder; each later banner creation replaces
     * it.
     */
    private View bannerView;
    /**
     * Only stored and returned here; binding never reads it.
     */
    private ArrayList<ComponentInfo> componentList;
    public void setPinnedView(LinearLayout pinnedView) {
        this.pinnedView = pinnedView;
    }

    /**
     * onAttachedToRecyclerView also overwrites this field, and the menu holder receives whichever
     * value is stored when it is constructed.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Every gallery holder and banner holder that is created gets appended, and nothing here
     * removes them. The lists therefore grow with each creation and keep holders the RecyclerView
     * may no longer use.
     */
    private List<GalleryPictureViewHolder> galleryViewHolderList = new ArrayList<>();
    private List<BannerViewHolderSingleLine> bannerViewHolderSingleLine = new ArrayList<>();

    public List<Object> getInfoList() {
        return infoList;
    }

    public OptimizationAdapter(Context context) {
        this.context = context;
    }

    public void setOnReceiveCouponListener(CouponViewHolderSingleLine$OnReceiveCouponListener listener) {
        this.couponListener = listener;
    }

    public void setRemindListener(CommonGroupGoodsViewHolderSingleLine.SecondKillRemindListener listener) {
        this.remindListener = listener;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * This writes the same field that binding component types 2, 5, 203, 301 and 204 overwrites,
     * so the value lasts only until one of those rows binds.
     */
    public void setCategoryComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * Several view types share a holder class. For example, 101, 102, 103 and 1080 all build
     * MultiPictureViewHolder, and 200, 202 and 2061 build HorizontalGoodsViewHolderV2 on the same
     * layout that 104 and 1081 use. Any unlisted type, including the 0 that getItemViewType gives
     * for out-of-range or unknown entries, gets a DefaultEmpViewHolder on the title layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseViewHolder = null;
        View contentView = null;
        switch (viewType) {
            case 1:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_good_grid_one_line, parent, false);
                baseViewHolder = new SingleGoodsViewHolder(contentView, context);
                break;
            case 2:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_brand_grid_one_line, parent, false);
                baseViewHolder = new SelectiveGridGoodViewHolder(contentView, context);
                break;
            case 3:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_coupon_layout, parent, false);
                baseViewHolder = new CouponGoodsViewHolderSingleLine(contentView, context);
                break;
            // Type 4 serves MarketProduct rows when goodsType is set to 4, because
            // onBindViewHolder sends every product row whose type is not 1 to
            // CategoryGoodsViewHolder.
            case 4:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_count_down_web_content_layout, parent, false);
                baseViewHolder = new CategoryGoodsViewHolder(contentView, context);
                break;
            case 5:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_grid_one_line, parent, false);
                baseViewHolder = new SelectiveDoubleGoodViewHolder(contentView, context);
                break;
            case 100:
                // 轮播图
                contentView = LayoutInflater.from(context).inflate(R.layout.component_banner_single_line, parent, false);
                baseViewHolder = new BannerViewHolderSingleLine(contentView, context);
                bannerView = contentView;
                // Collected so callers can reach every banner holder built, not just the latest
                // one.
                bannerViewHolderSingleLine.add((BannerViewHolderSingleLine) baseViewHolder);
                break;

            case 101:
            case 102:
            case 103:
            case 1080:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_scroll_pictures, parent, false);
                baseViewHolder = new MultiPictureViewHolder(contentView, context);

                break;
            case 104:
            case 1081:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_dx_picture, parent, false);
                baseViewHolder = new HorizontalPicViewHolderV2(contentView, context);


                break;
            case 105:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_gallery_picture, parent, false);
                baseViewHolder = new GalleryPictureViewHolder(contentView, context);
                galleryViewHolderList.add((GalleryPictureViewHolder) baseViewHolder);
                break;
            case 200:
            case 202:
            case 2061:
                //商品滑动
                contentView = LayoutInflater.from(context).inflate(R.layout.component_dx_picture, parent, false);
                baseViewHolder = new HorizontalGoodsViewHolderV2(contentView, context);
                break;
            case 201:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_tab, parent, false);
                baseViewHolder = new SelectiveGoodsTabViewHolder(contentView, context);
                break;
            case 203:
            case 301:
                // 标题分组
                contentView = LayoutInflater.from(context).inflate(R.layout.component_title_info, parent, false);
                baseViewHolder = new ComponentTitleViewHolder(contentView, context);
                break;
            case 204:
                // 菜单 holder 只创建一次并复用
                if (selectiveMenuViewViewHolder == null) {
                    contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_v1, parent, false);
                    // The holder gets pinnedView, recyclerView and this adapter at construction.
                    // When the cached instance is returned, contentView stays null and nothing is
                    // inflated, so every type-204 request receives this same holder.
                    baseViewHolder = new SelectiveMenuViewViewHolder(contentView, context, pinnedView, recyclerView, this);
                    selectiveMenuViewViewHolder = (SelectiveMenuViewViewHolder) baseViewHolder;
                } else {
                    baseViewHolder = selectiveMenuViewViewHolder;
                }

                break;
            case 207:
            case 208:
            case 209:
                //拼团模板
                contentView = LayoutInflater.from(context).inflate(R.layout.component_group_good_one_line, parent, false);
                baseViewHolder = new GroupGoodsViewHolderSingleLine(contentView, context);
                break;
            case 401:
                //倒计时一
                contentView = LayoutInflater.from(context).inflate(R.layout.component_count_down_one, parent, false);
                baseViewHolder = new CountDownOneViewHolder(contentView, context,this);
                break;
            case 405:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_selective_tab_3, parent, false);
                baseViewHolder = new SelectiveGoodsTabViewHolder(contentView, context);
                break;
            case 501:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_coupon_one_line, parent, false);
                baseViewHolder = new CouponOneViewHolderSingleLine(contentView, context, couponListener);
                break;
            case 502:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_coupon_two_line, parent, false);
                baseViewHolder = new CouponTwoViewHolderSingleLine(contentView, context, couponListener);
                break;
            case 503:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_coupon_three_line, parent, false);
                baseViewHolder = new CouponThreeViewHolderSingleLine(contentView, context, couponListener);
                break;
            case 2060:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_multi_goods, parent, false);
                baseViewHolder = new MultiGoodsViewHolder(contentView, context);
                break;
            default:
                contentView = LayoutInflater.from(context).inflate(R.layout.component_title_info, parent, false);
                baseViewHolder = new DefaultEmpViewHolder(contentView, context);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder was built for getItemViewType(position), and each branch below casts it back
        // by that same number, so the entry at a position must not change type without a rebuild.
        Object object = infoList.get(position);
        if (object instanceof ComponentInfo) {
            ComponentInfo info = (ComponentInfo) object;
            // Horizontal goods rows first get a scroll listener, which is installed once per
            // holder, then the saved record for this component. The record is null until an entry
            // exists for it.
            if (holder.getItemViewType() == 2061 ||
                    holder.getItemViewType() == 200 ||
                    holder.getItemViewType() == 202) {
                cacheRecyclerViewDx((HorizontalGoodsViewHolderV2) holder);
                ViewPositionRecord record = cacheDxMap.get(info);
                ((HorizontalGoodsViewHolderV2) holder).setCachePotion(record).setDataInfo(info, channelId);
            } else if (holder.getItemViewType() == 104 ||
                    holder.getItemViewType() == 1081) {
                // Picture strips take the same path, but their setDataInfo receives no channelId.
                cacheRecyclerViewDx((HorizontalPicViewHolderV2) holder);
                ViewPositionRecord record = cacheDxMap.get(info);
                ((HorizontalPicViewHolderV2) holder).setCachePotion(record).setDataInfo(info);
            } else {
                switch (holder.getItemViewType()) {
                    case 2:
                        componentId = ((ComponentInfo) object).getComponentId();
                        ((SelectiveGridGoodViewHolder) holder).setGoodsInfo((ComponentInfo) object, componentId, channelId);
                        break;
                    case 3:
                        ((CouponGoodsViewHolderSingleLine) holder).setCouponGoods((ComponentInfo) object);
                        break;
                    case 5:
                        componentId = ((ComponentInfo) object).getComponentId();
                        ((SelectiveDoubleGoodViewHolder) holder).setGoodsInfo((ComponentInfo) object, componentId, channelId);
                        break;
                    case 100:
                        // 轮播图
                        ((BannerViewHolderSingleLine) holder).setBanner((ComponentInfo) object);
                        break;
                    case 101:
                    case 102:
                    case 103:
                    case 1080:
                        ((MultiPictureViewHolder) holder).setDataInfo((ComponentInfo) object);
                        break;
                    case 105:
                        ((GalleryPictureViewHolder) holder).setImages((ComponentInfo) object);
                        break;
                    case 201:
                        ((SelectiveGoodsTabViewHolder) holder).setGoodsTab((ComponentInfo) object);
                        break;
                    case 203:
                    case 301:
                        componentId = ((ComponentInfo) object).getComponentId();
                        ((ComponentTitleViewHolder) holder).setTitleInfo(((ComponentInfo) object).getTitleInfo());
                        break;
                    case 204:
                        componentId = ((ComponentInfo) object).getComponentId();
                        ((SelectiveMenuViewViewHolder) holder).setComponentId(componentId).setChannelId(channelId).setMenuData((ComponentInfo) object);
                        // Refreshed on every bind of the shared menu holder, so getAnchorsMenuView
                        // returns the view from the latest bind.
                        menuView = ((SelectiveMenuViewViewHolder) holder).getMenuView();
                        break;
                    // Type 207 wires three listeners, with the first and second built around this
                    // row's position at bind time. Type 209 sets only the third and second, and
                    // 208 sets none before its data.
                    case 207:
                        ((GroupGoodsViewHolderSingleLine) holder).setListener3(remindListener);
                        ((GroupGoodsViewHolderSingleLine) holder).setListener1(new GroupGoodsFirstListener(this, position));
                        ((GroupGoodsViewHolderSingleLine) holder).setListener2(new GroupGoodsSecondListener(this, position));
                        ((GroupGoodsViewHolderSingleLine) holder).setGoodsFive(position, (ComponentInfo) object);
                        break;
                    case 208:
                        ((GroupGoodsViewHolderSingleLine) holder).setGoodsSix(position, (ComponentInfo) object);
                        break;
                    case 209:
                        ((GroupGoodsViewHolderSingleLine) holder).setListener3(remindListener);

                        ((GroupGoodsViewHolderSingleLine) holder).setListener2(new GroupGoodsThirdListener(this, position));
                        ((GroupGoodsViewHolderSingleLine) holder).setGoodsSeven(position, (ComponentInfo) object);
                        break;
                    case 405:
                        ((SelectiveGoodsTabViewHolder) holder).setGoodsTab((ComponentInfo) object);
                        break;
                    case 401:
                        ((CountDownOneViewHolder) holder).setCountDownInfo((ComponentInfo) object);
                        break;
                    case 501:
                        ((CouponOneViewHolderSingleLine) holder).setCoupon((ComponentInfo) object, position);
                        break;
                    case 502:
                        ((CouponTwoViewHolderSingleLine) holder).setCoupon((ComponentInfo) object, position);
                        break;
                    case 503:
                        ((CouponThreeViewHolderSingleLine) holder).setCoupon((ComponentInfo) object, position);
                        break;
                    case 2060:
                        ((MultiGoodsViewHolder)holder).setDataInfo((ComponentInfo) object, channelId);
                        break;
                    default:
                        ((DefaultEmpViewHolder) holder).setEmptyView();
                        break;
                }
            }
        } else {
            // Product rows of type 1 use the single-goods holder with fixed arguments 1 and 3f.
            // Any other goodsType is cast to CategoryGoodsViewHolder, which onCreateViewHolder
            // builds for type 4.
            if (object instanceof MarketProduct) {
                if (holder.getItemViewType() == 1) {
                    ((SingleGoodsViewHolder) holder).setGoodsInfo((MarketProduct) object, 1, 3f, componentId, channelId);
                } else {
                    ((CategoryGoodsViewHolder) holder).setGoodsInfo((MarketProduct) object, componentId, channelId);
                }
            }
        }
    }


    /**
     * A new ScrollPositionCacheListener is created on each call but installed only if the holder
     * has none, so a holder keeps its first listener across rebinds. Holders of any other class
     * are left untouched.
     */
    private void cacheRecyclerViewDx(SingleLineRecyclerViewHolder holder) {
        ScrollPositionCacheListener listener = new ScrollPositionCacheListener(this);
        if (holder instanceof HorizontalGoodsViewHolderV2) {
            if (((HorizontalGoodsViewHolderV2) holder).getViewScrollListener() == null) {
                ((HorizontalGoodsViewHolderV2) holder).setOnViewScrollListener(listener);
            }
        }

        if (holder instanceof HorizontalPicViewHolderV2) {
            if (((HorizontalPicViewHolderV2) holder).getViewScrollListener() == null) {
                ((HorizontalPicViewHolderV2) holder).setOnViewScrollListener(listener);
            }
        }
    }

    /**
     * A null info and an info with no saved record both give null.
     */
    private ViewPositionRecord getCacheDx(MaterialInfo info) {
        ViewPositionRecord re = null;
        if (info != null) {
            re = cacheDxMap.get(info);
        }
        return re;
    }

    /**
     * 清除本地数据
     */
    public void clearLocalMapCache() {
        // Drops every saved offset, so horizontal rows bound afterwards receive a null record.
        if (cacheDxMap != null) {
            cacheDxMap.clear();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entries outside 0 to getItemCount()-1, and entries that are neither ComponentInfo nor
        // MarketProduct, give 0, which falls to the default holder.
        int type = 0;
        if (position >= 0 && position < getItemCount()) {
            Object object = infoList.get(position);
            if (object instanceof ComponentInfo) {
                type = ((ComponentInfo) object).getComponentType();
            } else if (object instanceof MarketProduct) {
                type = goodsType;
            }
        }
        return type;
    }

    @Override
    public boolean isPinnedItem(int position) {
        // No position is ever reported as pinned to the base adapter.
        return false;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the field starts as an empty list.
        return infoList == null ? 0 : infoList.size();
    }

    public int getPinnedPosition() {
        // Linear scan for the first type-204 row; for example, types [100, 203, 204, 1] give 2. It
        // returns -2 when no such row exists, so callers must check for that before using the
        // result as a position.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == 204) {
                return i;
            }
        }
        return -2;
    }

    public ForOrderSortTabView getAnchorsMenuView() {
        return menuView;
    }

    /**
     * Changes the type of every MarketProduct row at once. Only 1 and 4 create the holder classes
     * that the product branch of onBindViewHolder casts to.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Replaces any value from setRecyclerView with the list this adapter is attached to.
        this.recyclerView = recyclerView;
    }

    public List<GalleryPictureViewHolder> getGalleryViewHolderList() {
        return galleryViewHolderList;
    }

    public List<BannerViewHolderSingleLine> getBannerViewHolderSingleLine() {
        return bannerViewHolderSingleLine;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setComponentList(ArrayList<ComponentInfo> componentList) {
        this.componentList = componentList;
    }

    public ArrayList<ComponentInfo> getComponentList() {
        return componentList;
    }

    /**
     * Null until the first banner holder is created.
     */
    public View getBannerView() {
        return bannerView;
    }

    /**
     * Null until the first type-204 creation or a call to createPinnerViewHolder.
     */
    public SelectiveMenuViewViewHolder getSelectiveMenuViewViewHolder() {
        return selectiveMenuViewViewHolder;
    }

    public void createPinnerViewHolder(){
        // Builds the shared menu holder ahead of any type-204 bind, passing the stored
        // recyclerView as parent. The returned holder is dropped because onCreateViewHolder
        // already keeps it in selectiveMenuViewViewHolder, and later type-204 requests reuse it
        // without inflating.
        onCreateViewHolder(recyclerView, 204);
    }
}
