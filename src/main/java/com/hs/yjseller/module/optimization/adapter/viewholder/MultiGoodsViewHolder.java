/*
 * Lays out a component's goods as a grid in a FlowLayout, rebuilt from scratch on each setDataInfo
 * call, with the component's column count setting cell width. Each product cell is an inflated
 * view filled by a new SingleGoodsViewHolder. An optional "more" link picture is appended as the
 * last cell, sized by its own ratio and wired to MultiGoodsClickListener. Two-column grids get 5dp
 * gaps over a grey background, while other column counts use gapless white cells.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.module.optimization.view.ComponentTitleView;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.Fresco.FrescoUtil;
import com.hs.yjseller.view.FlowLayout;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

public class MultiGoodsViewHolder extends SingleLineRecyclerViewHolder {

    FlowLayout flowLayout;
    ComponentTitleView titleView;

    public MultiGoodsViewHolder(View view, Context context) {
        super(view, context);
        flowLayout = (FlowLayout) view.findViewById(R.id.fl_goods_layout);
        titleView = (ComponentTitleView) view.findViewById(R.id.ctv_goods_title);
    }

    public void setDataInfo(ComponentInfo componentinfo, String source) {
        titleView.setTitleInfo(componentinfo.getTitleInfo());
        // Cells from the previous bind are dropped before rebuilding.
        flowLayout.removeAllViews();
        // Kept as float so the cell-width divisions below are not integer divisions.
        float multiplenum = componentinfo.getColumn();// 组件中一行中商品数量
        int dp = DisplayUtil.dip2px(context, 5);
        int goodItemWith;
        if (multiplenum == 2) {//每列分开做自己的样式
            flowLayout.setHorizontalSpacing(dp);
            flowLayout.setVerticalSpacing(dp);
            flowLayout.setBackgroundColor(0xffeeeeee);
            // Example: width 1080 and 5dp = 15 px gives (1080 - 15) / 2 = 532 px per cell, with
            // the grey background showing through the 15 px gap.
            goodItemWith = (int) ((width - dp * (multiplenum - 1)) / multiplenum);
        } else {
            flowLayout.setHorizontalSpacing(0);
            flowLayout.setVerticalSpacing(0);
            flowLayout.setBackgroundColor(0xffffffff);
            // No gaps: three columns on 1080 px give 360 px cells.
            goodItemWith = (int) (width / multiplenum);
        }
        List<MarketProduct> listGoods = componentinfo.getGoodsList();
        for (int i = 0; i < listGoods.size(); i++) {
            MarketProduct product = listGoods.get(i);
            // Inflated against flowLayout without attaching, so the XML layout params resolve;
            // addView then attaches it with the computed width.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_picture_small_goods_v2, flowLayout, false);
            SingleGoodsViewHolder singleGoodsViewHolder = new SingleGoodsViewHolder(view, context);
    		// Each product gets its own SingleGoodsViewHolder on the inflated view, with the
    		// column count, component id and source passed along.
    		singleGoodsViewHolder.setGoodsInfo(product, 2060, multiplenum, componentinfo.getComponentId(), source);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(goodItemWith, ViewGroup.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(view, params);
        }
        PictureInfo moreInfo = componentinfo.getLinkMore();
        if (moreInfo != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_general_picture, null, false);
            // Picture height follows the link's own ratio: a 532 px cell with ratio 0.5 gives 266
            // px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(goodItemWith, (int) (moreInfo.getRatio() * goodItemWith));
            SimpleDraweeView goods_img = (SimpleDraweeView) view.findViewById(R.id.img_goods);
            goods_img.setLayoutParams(layoutParams);
            // Fresco is asked for the same size as the view, so the decode matches the cell.
            FrescoUtil.showImage(context, goods_img, moreInfo.getPictureUrl(), goodItemWith, (int) (moreInfo.getRatio() * goodItemWith));
            TextView tvName = (TextView) view.findViewById(R.id.tv_picture_name);
            tvName.setVisibility(View.GONE);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(goodItemWith, FlowLayout.LayoutParams.WRAP_CONTENT);
            flowLayout.addView(view, params);
            // The link picture is tagged on the cell for the click listener, which gets only this
            // holder.
            view.setTag(moreInfo);
            view.setOnClickListener(new MultiGoodsClickListener(this));
        }
    }


}
