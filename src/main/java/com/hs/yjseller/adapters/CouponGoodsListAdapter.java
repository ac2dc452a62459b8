/*
 * Feeds a RecyclerView from a mixed list in which each entry is either a MarketProduct goods card
 * or a PictureInfo "link more" tile. getItemViewType picks the view type from the entry's runtime
 * class, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts
 * the entry at the same position and passes it to that holder. The list is kept by reference and
 * read on each call, so changes made through getInfoList appear on the next bind.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.ArrayList;
import java.util.List;

public class CouponGoodsListAdapter extends BaseRecyclerViewAdapter {
    public static final int COUPON_GOODS_LIST = 100;
    public static final int COUPON_GOODS_LINK_MORE = 101;

    Context mContext;
    private List<Object> infoList = new ArrayList<>();
    private String pageName;

    public CouponGoodsListAdapter(Context context) {
        mContext = context;
    }

    public List<Object> getInfoList() {
        return infoList;
    }

    /**
     * Stores the given list itself, not a copy; a null list makes getItemCount return 0.
     */
    public void setInfoList(List<Object> infoList) {
        this.infoList = infoList;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder vh = null;
        View view = null;
        // A view type other than the two constants, such as the 0 that getItemViewType gives an
        // unrecognised entry, leaves vh null, and null is returned.
        switch (viewType) {
            case COUPON_GOODS_LIST:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_goods_list, parent, false);
                vh = new CouponGoodsListViewHolder(this, view, mContext);
                break;

            case COUPON_GOODS_LINK_MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_heji_picture_link_more, parent, false);
                vh = new LinkMoreViewHolder(this, view, mContext);
                break;
        }
        // pageName is copied into each holder only when that holder is created, so a later
        // setPageName reaches only holders created afterwards.
        if(vh != null) {
            vh.pageName = pageName;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == COUPON_GOODS_LIST) {
            MarketProduct couponGoods = (MarketProduct) infoList.get(position);
            // The product records its list position as a string before the holder binds it;
            // position 3 sets index "3".
            couponGoods.setIndex(String.valueOf(position));
            ((CouponGoodsListViewHolder) holder).setCouponGoods(couponGoods, position);
        }
        if (holder.getItemViewType() == COUPON_GOODS_LINK_MORE) {
            PictureInfo linkMore = (PictureInfo) infoList.get(position);
            ((LinkMoreViewHolder) holder).setLinkMoreData(linkMore);
        }
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

    /**
     * No position is pinned.
     */
    @Override
    public boolean isPinnedItem(int position) {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries that are neither MarketProduct nor PictureInfo keep type 0.
        int itemType = 0;
        if (infoList.get(position) instanceof MarketProduct) {
            itemType = COUPON_GOODS_LIST;
        } else if (infoList.get(position) instanceof PictureInfo) {
            itemType = COUPON_GOODS_LINK_MORE;
        }
        return itemType;
    }
}
