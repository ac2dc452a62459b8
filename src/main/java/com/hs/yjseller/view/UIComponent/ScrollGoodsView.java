/*
 * Builds a horizontally scrolling row of goods cards from a MaterialInfo. setGoodsList clears the
 * row, adds one card per goods entry sized from the screen width and the column count, and keeps
 * the cards so setGoodsNameTextAttr can restyle them later. Each card is tagged with its index and
 * given a click listener that holds this view. setOnItemClickListener stores the callback in a
 * field that listener can reach.
 */
package com.hs.yjseller.view.UIComponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ScrollGoodsView extends HorizontalScrollView {
    private Context context;
    /**
     * Screen width in pixels, read once in init; cards are sized against it, not against this
     * view's own width.
     */
    private int width = 0;
    private LinearLayout parentView;
    private List<VerticalGoodsInfoView> goodsInfoViews;
    OnItemClickListener listener;


    public ScrollGoodsView(Context context) {
        this(context, null);
    }

    public ScrollGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        this.setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView hosts a single child, so every card goes into this one row.
        parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.HORIZONTAL);
        parentView.setLayoutParams(params);
        parentView.setBackgroundResource(R.drawable.dotted_horizontal_shape);
        this.addView(parentView);
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }

    public void show() {

    }

    public void setGoodsList(MaterialInfo materialInfo, int commonSpace) {
        parentView.removeAllViews();
        // Each card is one column's share of the screen minus the spacing: a 1080 px screen with 3
        // columns and spacing 10 gives 350 px.
        int itemWidth = (int) (width / materialInfo.getColumn() - commonSpace);
        // With no goods list the row stays empty, and goodsInfoViews keeps the cards from the
        // previous call.
        if (materialInfo.getGoodsList() == null) return;
        goodsInfoViews = new ArrayList<VerticalGoodsInfoView>();
        for (int i = 0; i < materialInfo.getGoodsList().size(); i++) {
            VerticalGoodsInfoView item = new VerticalGoodsInfoView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every card gets spacing on its left and top; only the last also gets it on the
            // right, so the gaps between cards are not doubled.
            params.setMargins(commonSpace, commonSpace, i == materialInfo.getGoodsList().size() - 1 ? commonSpace : 0, 0);
            item.setLayoutParams(params);
            item.setGoodsImageRatioByWidth(itemWidth, 1);
            item.setSellInfoVisible(false);
            // Copies the sale price into the commission field of each goods entry, which changes
            // the caller's model.
            materialInfo.getGoodsList().get(i).setCommission(materialInfo.getGoodsList().get(i).getSale_price());
            // A last entry with no sale price is shown as the material itself, with the material's
            // picture taken from that entry's index image. Every other entry is shown as goods
            // with orange price styling.
            if (i == materialInfo.getGoodsList().size() - 1 && Util.isEmpty(materialInfo.getGoodsList().get(i).getSale_price())) {
                materialInfo.setPictureUrl(materialInfo.getGoodsList().get(i).getIndex_image());
                item.setGoodsInfo(materialInfo);
            } else {
                item.setGoodsInfo(materialInfo.getGoodsList().get(i));
                item.setLabelCommissionAttr(13, "#fd6847", 8);
                item.setMoneyViewAttr(10, "#fd6847", 14, "#fd6847", 10, "#fd6847");
                item.setInfoMargin(-Util.dpToPx(context.getResources(), 6), 0, 0, 0);
                item.setGoodsNameTextAttr(13, null);
            }
            item.needShowName(true).needShowSeperate(false).needShowCommissionLayout(true).setGoodsNameMaxLines(2);
            // The tag holds the card's position in the goods list.
            item.setTag(i);
            item.setOnClickListener(new GoodsItemClickListener(this));
            parentView.addView(item);
            goodsInfoViews.add(item);
        }
    }

    public void setGoodsNameTextAttr(float size, String color) {
        if (goodsInfoViews == null) return;
        for (int i = 0; i < goodsInfoViews.size(); i++) {
            goodsInfoViews.get(i).setGoodsNameTextAttr(size, color);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onGoodsItemClick(int index);
    }
}
