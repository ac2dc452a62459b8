/*
 * Binds a list of sort sections, where each SortInfo row can show a section header above a line of
 * product cards. getView uses the holder pattern. The holder sits in the view's default tag, and
 * the header's ShopSearchClickListener sits under a second tag keyed by the title view's id, so a
 * recycled row rebinds both. A row whose rowIndex is 0 shows the header, and other rows hide it.
 * addGoodsInfo then reuses, hides or creates VerticalGoodsInfoView cards, and
 * initVerticalGoodsInfoView styles each card by the section's sort code, using the image width
 * that getView computes once.
 */
package com.hs.yjseller.adapters;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SortInfo;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

public class GoodStuffListAdapter2 extends CustomBaseAdapter<SortInfo> {
    String aId;
    /**
     * Number of cards per row. It divides the image width and sets the weight sum, so it must not
     * be zero, and it must be set before the first bind because imgWidth is computed only once.
     */
    int goodsColumn = 2;
    private int imgWidth;
    /**
     * Field initializers run after the superclass constructor, so these two dimension reads rely
     * on context being set there.
     */
    private int marginTop = context.getResources().getDimensionPixelSize(R.dimen.wp_sort_list_title_margintop);
    /**
     * Used as the top padding of non-header rows and, halved, as the horizontal gap between cards.
     */
    private int space = context.getResources().getDimensionPixelSize(R.dimen.wp_sort_list_title_space);

    public GoodStuffListAdapter2(Fragment _fragment) {
        super(_fragment);
    }

    public GoodStuffListAdapter2 setAid(String _aId) {
        this.aId = _aId;
        return this;
    }

    public GoodStuffListAdapter2 setGoodsColumn(int _goodsColumn) {
        this.goodsColumn = _goodsColumn;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodStuffViewHolder holder = null;
        ShopSearchClickListener listener;
        if (null == convertView) {
            holder = new GoodStuffViewHolder(this);
            listener = new ShopSearchClickListener(this);
            convertView = this.inflater.inflate(R.layout.goodsstuff_item_listview, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.more_goods);
            holder.priceView = (TextView) convertView.findViewById(R.id.goodsstuff_item_title);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.goodsstuff_item_rl);
            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.goodsstuff_item_layout);
            holder.priceView.setOnClickListener(listener);
            convertView.setTag(holder);
            // Storing the listener under a keyed tag lets a recycled view hand back the same
            // instance; only its sort info changes per bind.
            convertView.setTag(holder.priceView.getId(), listener);
        } else {
            holder = (GoodStuffViewHolder) convertView.getTag();
            listener = (ShopSearchClickListener) convertView.getTag(holder.priceView.getId());
        }
        SortInfo temp = this.dataList.get(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rightLayout.getLayoutParams();
        // rowIndex 0 marks a section's first row: it shows the header, pushes the cards down by
        // marginTop and points the header's listener at this section. Later rows collapse the
        // header and use the space padding instead.
        if (temp.getRowIndex() == 0) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            params.topMargin = this.marginTop;
            holder.rightLayout.setPadding(0, 0, 0, 0);
            holder.nameView.setText(temp.getSortName());
            listener.setSortInfo(temp);
        } else {
            params.topMargin = 0;
            holder.rightLayout.setPadding(0, this.space, 0, 0);
            holder.itemLayout.setVisibility(View.GONE);
        }
        // Computed once, on first bind: screen width minus 4dp, divided by the column count. For
        // example, 1080px at density 3 with 2 columns gives (1080 - 12) / 2 = 534px.
        if (this.imgWidth == 0) {
            this.imgWidth = (Util.getScreenWidth(this.fragment.getActivity()) - DensityUtil.dp2px(this.context, 4.0f)) / this.goodsColumn;
        }
        addGoodsInfo(temp, holder);
        return convertView;
    }

    private void addGoodsInfo(SortInfo temp, GoodStuffViewHolder holder) {
        holder.leftLayout.setWeightSum((float) this.goodsColumn);
        int i;
        // With no products, every existing card is hidden and none is created.
        if (temp.getMarketProductList() == null || temp.getMarketProductList().size() == 0) {
            int childCount = holder.leftLayout.getChildCount();
            for (i = 0; i < childCount; i++) {
                holder.leftLayout.getChildAt(i).setVisibility(View.GONE);
            }
            return;
        }
        int size = temp.getMarketProductList().size();
        int childCount = holder.leftLayout.getChildCount();
        // Every child is cast to VerticalGoodsInfoView before the visibility check, so leftLayout
        // must hold only those cards. Children past the product count are hidden, not removed, so
        // a recycled row keeps as many cards as it has ever needed.
        for (i = 0; i < childCount; i++) {
            View view = holder.leftLayout.getChildAt(i);
            VerticalGoodsInfoView verticalGoodsInfoView = (VerticalGoodsInfoView) view;
            if (i >= size) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                MarketProduct product = (MarketProduct) temp.getMarketProductList().get(i);
                initVerticalGoodsInfoView(verticalGoodsInfoView, temp, i, product);
            }
        }
        // create the item views that are not there yet
        if (size > childCount) {
            for (i = childCount; i < size; i++) {
                MarketProduct product = (MarketProduct) temp.getMarketProductList().get(i);
                VerticalGoodsInfoView verticalGoodsInfoView = new VerticalGoodsInfoView(context);
                initVerticalGoodsInfoView(verticalGoodsInfoView, temp, i, product);
                // Width 0, height WRAP_CONTENT (-2) and weight 1, so against a weight sum of
                // goodsColumn each card gets 1/goodsColumn of the row. For example, with size 3,
                // childCount 2 and 2 columns, index 2 lands in column 0 and gets only a right
                // margin.
                LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                // Each card takes half the spacing on its inner sides, so the gap between two
                // adjacent columns is the full space. For example, space 10 gives 5 + 5.
                int column = i % this.goodsColumn;
                if (column < this.goodsColumn - 1) {
                    vParams.rightMargin = this.space / 2;
                }
                if (column > 0) {
                    vParams.leftMargin = this.space / 2;
                }
                holder.leftLayout.addView(verticalGoodsInfoView, vParams);
            }
        }
    }

    private void initVerticalGoodsInfoView(VerticalGoodsInfoView verticalGoodsInfoView, SortInfo temp, int i, MarketProduct product) {
        verticalGoodsInfoView.setGoodsNameMaxLines(2).setLayoutsLines(2).needShowSeperate(true).setSellInfoVisible(true);
        verticalGoodsInfoView.setGoodsInfo(product);
        verticalGoodsInfoView.setGoodsNameTextAttr(0.0f, "#7a7a7a");
        // Sort code "2" shows a label built from the formatted sales number, "7" one from the
        // seller count and "4" one from the collected count, each with its own price colour; any
        // other code sets neither the label nor the price colour.
        if ("2".equals(temp.getSortCode())) {
            verticalGoodsInfoView.setSellNum("销量" + product.getFormatGoodsSalesNum() + "件");
            verticalGoodsInfoView.setTvPriceTextAttr(0.0f, "#7a7a7a");
        } else if ("7".equals(temp.getSortCode())) {
            verticalGoodsInfoView.setSellNum(product.getSellerCount() + "人在卖");
            verticalGoodsInfoView.setTvPriceTextAttr(0.0f, "#333333");
        } else if ("4".equals(temp.getSortCode())) {
            verticalGoodsInfoView.setSellNum(product.getCollectedCount() + "人收藏");
            verticalGoodsInfoView.setTvPriceTextAttr(0.0f, "#7a7a7a");
        }
        verticalGoodsInfoView.setActiveLabel(0.7f, product.getDoubleEleven());
        verticalGoodsInfoView.setGoodsImageRatioByWidth(this.imgWidth, 1.0f);
        // A new click listener is attached on every bind so it carries this card's current
        // section, index and product.
        verticalGoodsInfoView.setOnClickListener(new WpGoodsClickListener(this, temp, i, product));
    }
}
