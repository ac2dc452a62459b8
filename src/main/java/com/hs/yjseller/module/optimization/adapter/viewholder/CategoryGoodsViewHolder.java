/*
 * Binds one product into a grid cell, sizing the cell and image from the holder's inherited width,
 * then filling title, formatted sale price, market price and sales count. The product's index and
 * count, parsed as integers, pick the padding side and decide whether the cell gets the 0xFFEEEEEE
 * filler style with an emptied image. The product is left as the item view's tag, and a click
 * listener built from this holder, page name and page id is attached last.
 */
package com.hs.yjseller.module.optimization.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.DynamicRecyclerViewHolder;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.UIComponent.GoodsMaskFrescoView;

import java.math.BigDecimal;

public class CategoryGoodsViewHolder extends DynamicRecyclerViewHolder {
	GoodsMaskFrescoView goodsMaskView;
	TextView tvGoodsTitle;
	MoneyTextView tvSalePrice;
	MoneyTextView tvMarketPrice;
	private final RelativeLayout layoutMoney;

	TextView tvSells;

	public CategoryGoodsViewHolder(View itemView, Context context) {
		super(itemView, context);
		goodsMaskView = (GoodsMaskFrescoView)itemView.findViewById(R.id.goods_mask_view);
		tvGoodsTitle = (TextView) itemView.findViewById(R.id.tv_goods_title1);
		tvSalePrice =(MoneyTextView)itemView.findViewById(R.id.tv_sale_price);
		tvMarketPrice = (MoneyTextView)itemView.findViewById(R.id.tv_market_price);
		layoutMoney = (RelativeLayout)itemView.findViewById(R.id.layout_money);
		tvSells = (TextView)itemView.findViewById(R.id.tv_address);
	}

	public void setGoodsInfo(MarketProduct mp, String pageId, String pageName) {
		//根据宽度设置高度
		ViewGroup.LayoutParams lp = itemView.getLayoutParams();
		// Height is half the width plus 100 dp; for example, a width of 540 px gives 270 px plus
		// whatever dip2px returns for 100.
		lp.height = (int) (width * 0.5 + DisplayUtil.dip2px(context,100));
		itemView.setLayoutParams(lp);
		//根据宽高，比例设置图片高度
		goodsMaskView.setGoodsImageRatioByWidth(width, 0.5f);

        goodsMaskView.setGoods(mp);
        goodsMaskView.setActiveLabel(0.5f,mp.getDoubleEleven());

		if(mp.getTagImgUrlList() != null && mp.getTagImgUrlList().size() > 0) {
			ImageLoaderUtil.displayGoodsTagImage(context, tvGoodsTitle, mp.getTitle(), mp.getTagImgUrlList());
		} else {
			tvGoodsTitle.setText(mp.getTitle());
		}

		//格式化卖价
        String sale = mp.getSale_price();
        try {
            // Rounds half up to two places, so "12.345" becomes "12.35"; a null or non-numeric
            // price throws, the exception is swallowed, and the raw string is shown.
            sale = new BigDecimal(sale).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }catch (Exception e) {

        }
        tvSalePrice.setShowMoney(sale);

        //显示原价
        tvMarketPrice.setShowMoney(mp.getHighMarketPrice());

		if (mp.getSales() != null && !Util.isEmpty(mp.getSales())){
			tvSells.setVisibility(View.VISIBLE);
			tvSells.setText("已团" + mp.getSales() + "件");
		} else {
			tvSells.setVisibility(View.GONE);
		}

		// Backgrounds are reset to white on every bind so a recycled holder does not keep the
		// filler style from an earlier bind.
		goodsMaskView.setBackgroundColor(Color.WHITE);
		tvGoodsTitle.setBackgroundColor(Color.WHITE);
		layoutMoney.setBackgroundColor(Color.WHITE);
		// Both parseInt calls throw NumberFormatException out of this method if the index or count
		// is null or not an integer.
		int position = Integer.parseInt(mp.getIndex()); //当前位置
		int size = Integer.parseInt(mp.getCount()); //共有个数
		int margin = DisplayUtil.dip2px(context, 3); //外边距
		//左右两列不同边距
		if(position % 2 == 0) {
			// Even indexes pad on the right and odd indexes on the left; the margin is 3 dp and
			// the bottom gap is twice that.
			itemView.setPadding(0, 0, margin, margin * 2);
		} else {
			itemView.setPadding(margin, 0, 0, margin * 2);
			// Only an odd index that equals the count gets the filler style.
			if(size == position) { //最后一个
				goodsMaskView.setBackgroundColor(0xFFEEEEEE);
				tvGoodsTitle.setBackgroundColor(0xFFEEEEEE);
				layoutMoney.setBackgroundColor(0xFFEEEEEE);
				goodsMaskView.setImageEmpty();
			}
		}

		//商品点击
		itemView.setTag(mp);
		itemView.setOnClickListener(new CategoryGoodsClickListener(this, pageName, pageId));
	}
}
