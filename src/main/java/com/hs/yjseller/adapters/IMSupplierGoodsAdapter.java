/*
 * Binds MarketProduct items into selectable product rows. Each row's checkbox mirrors a selection
 * map owned by the hosting IMSupplierSelectGoodsActivity and keyed by wp_goods_id. getView
 * inflates a row only when no recycled view is given and caches its views in a
 * SupplierGoodsViewHolder. It also keeps one ProductCheckClickListener per row under a second,
 * keyed tag and rebinds that listener to the current position on every call. The search type set
 * through setCurrSearchType decides whether the divider or the struck-through market price is
 * shown.
 */
package com.hs.yjseller.adapters;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.easemob.IMSupplierSelectGoodsActivity;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.module.search.adapter.SearchResultAdapter;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import de.hdodenhof.circleimageview.CircleImageView;

public class IMSupplierGoodsAdapter extends
        SearchResultAdapter<MarketProduct> {
    /**
     * Null until setCurrSearchType is called; null is handled like any type other than the
     * distribution search type.
     */
    private SearchType currSearchType;

    public IMSupplierGoodsAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public IMSupplierGoodsAdapter setCurrSearchType(SearchType currSearchType) {
        this.currSearchType = currSearchType;
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCheckClickListener checkClick;
        SupplierGoodsViewHolder holder;
        if (convertView == null) {
            holder = new SupplierGoodsViewHolder(this);
            // Created only together with a new row and attached once to the content layout, so
            // each row view owns exactly one listener.
            checkClick = new ProductCheckClickListener(this);
            convertView = inflater.inflate(
                    R.layout.item_im_select_supplier_list,
                    parent, false);
            holder.rootView = convertView
                    .findViewById(R.id.item_seller_list_view);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_goods_select_cb);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.item_goods_rl);
            holder.picture = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.badge = (ImageView) convertView.findViewById(R.id.item_goods_tag_iv);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            holder.stockText = (TextView) convertView.findViewById(R.id.item_goods_stock_tv);
            holder.salesText = (TextView) convertView.findViewById(R.id.item_sales_price_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.item_aver_price_tv);
            holder.tagText = (TextView) convertView.findViewById(R.id.item_goods_tag_tv);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.item_sales_num_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.item_collection_number_tv);
            holder.statusText = (TextView) convertView.findViewById(R.id.item_goods_status_tv);
            holder.divider = convertView.findViewById(R.id.item_divider_view);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_goods_foreign_tv);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_goods_foregin_country_cir);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_goods_foreign_contanier_ll);
            holder.contentLayout.setOnClickListener(checkClick);
            convertView.setTag(holder);
            // This keyed tag lets the recycled-view branch recover the same listener. The key is
            // contentLayout's id from R.id, which meets View.setTag's rule that keys be
            // application resource ids.
            convertView.setTag(holder.contentLayout.getId(), checkClick);
        } else {
            holder = (SupplierGoodsViewHolder) convertView
                    .getTag();
            checkClick = (ProductCheckClickListener) convertView.getTag(holder.contentLayout.getId());
        }
        // Rebinding is required because a recycled row's listener would otherwise still point at
        // the item the row showed before.
        checkClick.bind(position, holder);
        MarketProduct mp = dataList.get(position);

        switchSelectedStatus(mp, holder);

        // Holder field names differ from what they show here: stockText holds the title, tagText
        // the stock, and nameText the struck-out market price. subtitleText holds the commission,
        // originalPriceText the sales count and countText the collection count.
        holder.stockText.setText(mp.getTitle());
        ImageLoaderUtil.displayGoodsTagImage(context, holder.stockText,
                mp.getTitle(), null, mp.getTagImgUrlList());
        // An empty stock shows as "0".
        String goodsStock = Util.isEmpty(mp.getStock()) ? "0" : mp.getStock();
        holder.tagText.setText(goodsStock);

        holder.salesText.setText("￥" + mp.getFormatSalePrice());

        holder.nameText.setText("￥" + mp.getFormatHighMarketPrice());
        // setFlags replaces all paint flags with just strike-through and anti-alias.
        holder.nameText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.subtitleText.setText("￥" + mp.getFormatGoodsCommission());
        holder.originalPriceText.setText(mp.getFormatGoodsSalesNum());
        holder.countText.setText(mp.getFormatGoodsCollection());
        // Only the distribution search type shows the divider and hides the market price; any
        // other type, or no type at all, does the reverse.
        if (currSearchType != null && currSearchType.getType() == VKConstants.IM_SHOP_INDEX_DISTRI_SEARCH_TYPE.getType()) {
            holder.divider.setVisibility(View.VISIBLE);
            holder.nameText.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.nameText.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtil.displayGoodsForeignLay(context, mp.isGlobalBuysGoodsType(), holder.container, holder.titleText,
                holder.avatar, mp.getOverseasTagName(), mp.getOverseasTagUrl(), getDisplayImageOptions());

        ImageLoaderUtil.displayImage(context, mp.getPic_url(),
                holder.picture, getDisplayImageOptions());

        return convertView;
    }

    /**
     * Checks the box only when the product has a non-empty wp_goods_id that is present in the
     * selection map. Every path sets the state explicitly, so a recycled row never keeps the
     * previous item's check.
     */
    final void switchSelectedStatus(MarketProduct mp, SupplierGoodsViewHolder holder) {
        if (!Util.isEmpty(mp.getWp_goods_id())) {
            if (getSelectedArrayGoodsMap().containsKey(mp.getWp_goods_id())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * When the context is not that activity, a new empty map is returned on each call, so nothing
     * shows as selected and nothing put into it is kept.
     */
    final ArrayMap<String, MarketProduct> getSelectedArrayGoodsMap() {
        return context instanceof IMSupplierSelectGoodsActivity ? ((IMSupplierSelectGoodsActivity) context)
                .getSelectedArrayGoodsMap() : new ArrayMap<>();
    }

}
