/*
 * Binds grid goods cells and hands add-to-cart taps to the OnAddShopCarListener given to
 * setOnAddShopCarListener. Each inflated cell gets one AddShopCarClickListener, and every bind
 * writes the cell's position into the button's tag, so a recycled cell reports the item it shows
 * now.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.ImageLoaderUtil;

/**
 * Goods in a grid: picture, title, price and an add-to-cart button that reports its position to the listener.
 */
public class GridGoodsAdapter extends CustomBaseAdapter<MarketProduct> {
    /**
     * Null until setOnAddShopCarListener is called.
     */
    OnAddShopCarListener listener;

    public interface OnAddShopCarListener {
        void addShopCar(int position);
    }

    public GridGoodsAdapter(Activity context) {
        super(context);
    }

    public void setOnAddShopCarListener(OnAddShopCarListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The button listener is made only once per cell. The other views are looked up again
            // on every bind, since there is no holder.
            convertView = inflater.inflate(R.layout.grid_goods_item, null);
            convertView.findViewById(R.id.grid_goods_add_cart).setOnClickListener(new AddShopCarClickListener(this));
        }
        MarketProduct product = dataList.get(position);
        ImageLoaderUtil.displayImage(context, product.getIndex_image(), (ImageView) convertView.findViewById(R.id.grid_goods_image), getDisplayImageOptions());
        ((TextView) convertView.findViewById(R.id.grid_goods_title)).setText(product.getTitle());
        ((TextView) convertView.findViewById(R.id.grid_goods_price)).setText("￥" + product.getFormatGoodsSalePrice());
        // The position tag is rewritten on every bind; the button's listener reads it when tapped.
        convertView.findViewById(R.id.grid_goods_add_cart).setTag(position);
        return convertView;
    }
}
