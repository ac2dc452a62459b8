/*
 * Binds MarketProduct items to cells showing an image, a title and a price in a MoneyTextView.
 * Each new cell gets one OrderRecommendGoodsClickListener, attached to the image and stored on the
 * cell under a keyed tag. On reuse, that same listener is fetched back and given the current
 * position, so a tap reports the item now shown. The image height is recomputed from the screen
 * width on every bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoneyTextView;

public class OrderRecommendGoodsAdapter extends
        CustomBaseAdapter<MarketProduct> {
    public OrderRecommendGoodsAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderRecommendGoodsViewHolder holder = null;
        // A listener is created only with a new cell; recycled cells reuse theirs through the
        // keyed tag.
        OrderRecommendGoodsClickListener clickListener = null;
        if (convertView == null) {
            holder = new OrderRecommendGoodsViewHolder(this);
            clickListener = new OrderRecommendGoodsClickListener(this);
            convertView = inflater.inflate(R.layout.list_goods_item, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.home_good_image);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.home_good_title);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.home_good_price);
            holder.moneyText = (MoneyTextView) convertView
                    .findViewById(R.id.home_good_money);
            holder.image.setOnClickListener(clickListener);
            convertView.setTag(holder);
            // The key is the image's resource id, which View.setTag(int, Object) requires to be an
            // application resource id. The holder stays in the plain tag, so the two values do not
            // overwrite each other.
            convertView.setTag(holder.image.getId(), clickListener);
        } else {
            holder = (OrderRecommendGoodsViewHolder) convertView.getTag();
            clickListener = (OrderRecommendGoodsClickListener) convertView
                    .getTag(holder.image.getId());
        }
        // The position must be updated on every bind, because the listener outlives the item it
        // was first created for.
        clickListener.setPosition(position);
        MarketProduct goodObject = getItem(position);
        // For example, if the screen is 1080 pixels wide and 80dp converts to 240 pixels, the
        // height is (1080 - 240) / 3 = 280 pixels.
        LayoutParams params = holder.image.getLayoutParams();
        // Three images per row across the screen, minus 80dp of margins
        params.height = (Util.getScreenWidth(context) - DisplayUtil.dip2px(
                context, 80)) / 3;
        holder.image.setLayoutParams(params);
        // default_goods_img is shown while loading, for an empty URI and on failure, and loaded
        // images are cached in memory and on disk.
        DisplayImageOptions options = new Builder()
                .showImageOnLoading(R.drawable.default_goods_img)
                .showImageForEmptyUri(R.drawable.default_goods_img).cacheInMemory(true)
                .cacheOnDisk(true).showImageOnFail(R.drawable.default_goods_img).build();

        ImageLoaderUtil.displayImage(context, goodObject.getIndex_image(),
                holder.image, options);
        holder.titleText.setText(goodObject.getTitle());
        // With a sell type of 1, the plain price text is hidden and the sale price goes to the
        // MoneyTextView; other sell types are handled the same way.
        if (goodObject.getSellTypeInt() == 1) {
            holder.priceText.setVisibility(View.GONE);
            holder.moneyText.setShowMoney(goodObject.getSale_price());
        } else {
            holder.priceText.setVisibility(View.GONE);
            holder.moneyText.setShowMoney(goodObject.getSale_price());
        }
        return convertView;
    }
}
