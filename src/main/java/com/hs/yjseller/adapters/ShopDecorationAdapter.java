/*
 * Shows GoodStuffPage rows, each holding up to two MarketProducts for the left and right cells of
 * good_stuff_list_item. getView walks CELL_IDS and fills cell i from product i of the page,
 * looking views up on every bind.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.GoodStuffPage;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * Hot products of the shop decoration screen, two a row (a GoodStuffPage): picture, title and price of each; the
 * right cell of an odd last row is hidden.
 */
public class ShopDecorationAdapter extends CustomBaseAdapter<GoodStuffPage> {
    /**
     * The order matters: index 0 is the left cell and 1 the right, matching the product index in
     * the page.
     */
    private static final int[] CELL_IDS = {R.id.goods_left_lay, R.id.goods_right_lay};

    public ShopDecorationAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.good_stuff_list_item, parent, false);
        }
        GoodStuffPage page = dataList.get(position);
        for (int i = 0; i < CELL_IDS.length; i++) {
            View cell = convertView.findViewById(CELL_IDS[i]);
            // A null product list hides both cells, and a page with one product hides the right
            // cell. INVISIBLE keeps the hidden cell's space, so the left cell keeps its width.
            if (page.getMarketProductList() == null || i >= page.getMarketProductList().size()) {
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            // Set visible again because a recycled row may have hidden this cell.
            cell.setVisibility(View.VISIBLE);
            MarketProduct product = page.getMarketProductList().get(i);
            ((TextView) cell.findViewById(R.id.goods_title_txt)).setText(product.getTitle());
            ((TextView) cell.findViewById(R.id.goods_price_txt)).setText("￥" + product.getPrice());
            // The picture comes from getPic_url, which differs from the index image the other
            // adapters use.
            ImageLoaderUtil.displayImage(context, product.getPic_url(), (ImageView) cell.findViewById(R.id.goods_thumb_img), getDisplayImageOptions());
        }
        return convertView;
    }
}
