/*
 * Builds followed-shop rows from shop_attention_item, looking views up on each bind instead of
 * keeping a holder. Clicks are resolved through view tags. The shop area carries the row position,
 * and each goods picture carries a number that packs the row and the goods index together. The
 * click listeners, given this adapter, read those tags. Goods pictures are created fresh on each
 * bind into a cleared container.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopAttentionList;
import com.hs.yjseller.utils.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Followed shops: logo and name (a tap opens the shop) and a line of up to three goods pictures
 * (a tap opens the goods; the tag is shop position * 100 + goods index).
 */
public class ShopAttentionAdapter extends BaseAdapter<ShopAttentionList> {
    /**
     * Also divides the list width, so each picture is a square one third as wide.
     */
    private static final int MAX_GOODS = 3;

    public ShopAttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_attention_item, parent, false);
        }
        ShopAttentionList shop = list.get(position);
        View shopLayout = convertView.findViewById(R.id.shop_attention_shop_layout);
        shopLayout.setTag(position);
        shopLayout.setOnClickListener(new ShopAttentionClickListener(this));
        ImageLoaderUtil.displayImage(context, shop.getShop_logo(), (CircleImageView) convertView.findViewById(R.id.shop_attention_logo));
        ((TextView) convertView.findViewById(R.id.shop_attention_name)).setText(shop.getShop_name());
        LinearLayout goodsLayout = (LinearLayout) convertView.findViewById(R.id.shop_attention_goods);
        // Drops the previous shop's pictures from a recycled row before this shop's are added.
        goodsLayout.removeAllViews();
        // A null goods list counts as 0 pictures. For example, 5 goods give 3 pictures and 2 goods
        // give 2.
        int count = shop.getGoods_detail() == null ? 0 : Math.min(MAX_GOODS, shop.getGoods_detail().size());
        // Based on the parent's measured width, so 1080 px gives 360 px squares. Before the parent
        // is measured this is 0, and the pictures get zero size.
        int size = parent.getMeasuredWidth() / MAX_GOODS;
        for (int i = 0; i < count; i++) {
            ImageView goodsImage = new ImageView(context);
            goodsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For example, row 4 and goods 2 give 402. The row is tag / 100 and the index is tag %
            // 100, which holds because i stays below 3.
            goodsImage.setTag(position * 100 + i);
            goodsImage.setOnClickListener(new ShopAttentionGoodsClickListener(this));
            ImageLoaderUtil.displayImage(context, shop.getGoods_detail().get(i).getIndex_image(), goodsImage);
            goodsLayout.addView(goodsImage, new LinearLayout.LayoutParams(size, size));
        }
        return convertView;
    }
}
