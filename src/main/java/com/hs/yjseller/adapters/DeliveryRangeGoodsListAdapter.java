/*
 * Lists the titles of cart goods, ending every row except the last with a semicolon so the rows
 * read as one list. Constructors accept an Activity or a Fragment host.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.CartShopGoods;

public class DeliveryRangeGoodsListAdapter extends CustomBaseAdapter<CartShopGoods> {

    public DeliveryRangeGoodsListAdapter(Activity activity) {
        super(activity);
    }

    public DeliveryRangeGoodsListAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parentVG) {
        DeliveryRangeGoodsViewHolder holder;
        if (itemView == null) {
            holder = new DeliveryRangeGoodsViewHolder(this);
            itemView = inflater.inflate(R.layout.item_delivery_range_goods, null);
            holder.nameText = (TextView) itemView.findViewById(R.id.delivery_range_goods_name);
            itemView.setTag(holder);
        } else {
            holder = (DeliveryRangeGoodsViewHolder) itemView.getTag();
        }
        CartShopGoods shopGoods = dataList.get(position);
        // setText resets the text first, so the separator appended next never piles up on recycled
        // rows.
        holder.nameText.setText(shopGoods.getGoods_title());
        // The last row gets nothing appended: with three goods A, B and C the rows read 'A;', 'B;'
        // and 'C'.
        if (position == getCount() - 1) {
            holder.nameText.append("");
        } else {
            holder.nameText.append(";");
        }

        return itemView;
    }
}
