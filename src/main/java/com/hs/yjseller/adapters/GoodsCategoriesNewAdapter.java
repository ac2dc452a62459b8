/*
 * Feeds a RecyclerView from a list of MaterialInfo items, where each item's material type also
 * serves as its view type. getItemViewType reads that type, onCreateViewHolder inflates a
 * single-line text, single-line banner, category multi-goods or empty holder for types 0, 13, 14
 * and anything else, and onBindViewHolder casts the holder back by the same type and hands it the
 * item. The list, a level-one title and a left width are set from outside, and the left width is
 * pushed into each multi-goods holder on every bind.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.home.adapter.HViewHolder.DefaultEmpViewHolder;
import com.hs.yjseller.market.shoppingguide.viewholders.CategoryMultiGoodsViewHolder;
import com.hs.yjseller.market.shoppingguide.viewholders.SingleTextRecyclerViewHolder;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BannerViewHolderSingleLine;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.BaseRecyclerViewHolder;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoriesNewAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private String levelOneTitle;
    private int leftWidth = 0;
    /**
     * Starts as an empty list so counts and lookups work before setInfoList is called; setInfoList
     * may replace it with null, which getItemCount reports as zero rows.
     */
    private List<MaterialInfo> infoList = new ArrayList<MaterialInfo>();

    public GoodsCategoriesNewAdapter(Context context){
        this.context = context;
    }

    public void setLevelOneTitle(String levelOneTitle){
        this.levelOneTitle = levelOneTitle;
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so a new or changed
     * list shows only after the caller refreshes the adapter.
     */
    public void setInfoList(List<MaterialInfo> infoList){
        this.infoList = infoList;
    }

    public List<MaterialInfo> getInfoList(){
        return infoList;
    }

    public int getLeftWidth(){
        return leftWidth;
    }

    public void setLeftWidth(int leftWidth){
        this.leftWidth = leftWidth;
    }

    @Override
    public boolean isPinnedItem(int position){
        // Only position 6 is pinned; every other position, including ones past the end of the
        // list, returns false.
        if(position == 6){
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        View view;
        // These cases must match the material types handled in onBindViewHolder, because binding
        // casts the holder to the class created here; a type such as 7 falls to the empty holder
        // on both sides.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_single_line_text, parent, false);
                holder = new SingleTextRecyclerViewHolder(view, context);
                break;
            case 13:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_banner_single_line, parent, false);
                holder = new BannerViewHolderSingleLine(view, context);
                break;
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_category_multi_goods, parent, false);
                holder = new CategoryMultiGoodsViewHolder(view, context);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_holder_emp, parent, false);
                holder = new DefaultEmpViewHolder(view, context);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialInfo info = infoList.get(position);
        // A null entry gets view type 0 from getItemViewType, because null fails the instanceof
        // test, and is left unbound here, so its single-text holder keeps whatever it last showed.
        if(info != null){
            switch (info.getMaterialType()) {
                case 0:
                    ((SingleTextRecyclerViewHolder) holder).setData(info);
                    break;
                case 13:
                    ((BannerViewHolderSingleLine) holder).pageName = "category";
                    ((BannerViewHolderSingleLine) holder).setBanner(info);
                    break;
                case 14:
                    ((CategoryMultiGoodsViewHolder) holder).pageName = "category";
                    ((CategoryMultiGoodsViewHolder) holder).setLeftWidth(leftWidth);
                    ((CategoryMultiGoodsViewHolder) holder).setData(info);
                    break;
                default:
                    ((DefaultEmpViewHolder) holder).setEmptyView();
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list report type 0 instead of throwing.
        if (position >= 0 && position < getItemCount()) {
            Object obj = infoList.get(position);
            if (obj instanceof MaterialInfo) {
                return ((MaterialInfo) obj).getMaterialType();
            } else if (obj instanceof MarketProduct) {
                return 100;
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }

}
