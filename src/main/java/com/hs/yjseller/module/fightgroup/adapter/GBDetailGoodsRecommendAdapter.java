/*
 * Binds recommended MarketProduct entries into list rows showing a cover image, title and sale
 * price. getView creates a row and a ViewHolder only when no recycled view is passed in, and
 * otherwise reads the holder back from the view's tag. On every bind it sets the cover height from
 * the screen width, then loads the cover image with memory and disk caching.
 */
package com.hs.yjseller.module.fightgroup.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;

public class GBDetailGoodsRecommendAdapter extends BaseAdapter<MarketProduct> {

    public GBDetailGoodsRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.gb_detail_goods_item, null);
            holder.imgRecommendGoodsCover = (ImageView) convertView.findViewById(R.id.img_recommend_goods_cover);
            holder.tvRecommendGoodsTitle = (TextView) convertView.findViewById(R.id.tv_recommend_goods_title);
            holder.tvPriceTips = (TextView) convertView.findViewById(R.id.tv_price_tips);
            holder.tvGoodsPrice = (MoneyTextView) convertView.findViewById(R.id.tv_goods_price);

            // Storing the holder as the tag lets later calls that receive this recycled view skip
            // the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MarketProduct product = getItem(position);

        ViewGroup.LayoutParams params = holder.imgRecommendGoodsCover.getLayoutParams();
        // Three covers fit across the width less 80dp of margins; e.g. a 1080px screen at density
        // 3 gives (1080 - 240) / 3 = 280px. The context must be an Activity, or this cast throws
        // ClassCastException.
        params.height = (Util.getScreenWidth((Activity) context) - DisplayUtil.dip2px(context, 80)) / 3;
        holder.imgRecommendGoodsCover.setLayoutParams(params);

        // The default_goods drawable stands in while loading, when the image URI is empty and when
        // the load fails.
        DisplayImageOptions options = new Builder()
                .cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.default_goods).showImageForEmptyUri(R.drawable.default_goods)
                .showImageOnFail(R.drawable.default_goods).build();

        ImageLoaderUtil.displayImage(context, product.getIndex_image(), holder.imgRecommendGoodsCover,
                options);
        holder.tvRecommendGoodsTitle.setText(product.getTitle());

        if (product.getSellTypeInt() == 1) {
            holder.tvPriceTips.setVisibility(View.GONE);
            holder.tvGoodsPrice.setShowMoney(product.getSale_price());
        } else {
            holder.tvPriceTips.setVisibility(View.GONE);
            holder.tvGoodsPrice.setShowMoney(product.getSale_price());
        }

        return convertView;
    }

    /**
     * Holds a row's child views so rebinding a recycled row needs no lookups.
     */
    public class ViewHolder {

        public ImageView imgRecommendGoodsCover;
        public MoneyTextView tvGoodsPrice;
        public TextView tvPriceTips;
        public TextView tvRecommendGoodsTitle;
    }
}
