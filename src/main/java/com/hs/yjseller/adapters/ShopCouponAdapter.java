/*
 * Lists shop coupons and keeps the selection on each ShopCoupon object itself. setSelectedList
 * marks the items, and getView only reads isSelected.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.ShopCoupon;

import java.util.List;

/** The shop's coupons offered on the order confirmation; the coupons whose sn is in the selected list are marked. */
public class ShopCouponAdapter extends CustomBaseAdapter<ShopCoupon> {

    public ShopCouponAdapter(Activity context) {
        super(context);
    }

    /**
     * Every coupon is reset, so one left out of the new list becomes unmarked. A null list, or a
     * coupon without an sn, leaves it unmarked. For example, sns [A, B, C] with the list [B] mark
     * only B.
     */
    public void setSelectedList(List<String> selectedList) {
        for (ShopCoupon coupon : dataList) {
            coupon.setSelected(selectedList != null && coupon.getSn() != null && selectedList.contains(coupon.getSn()));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.shop_coupon_item, parent, false);
        }
        ShopCoupon coupon = getItem(position);
        ((TextView) convertView.findViewById(R.id.shop_coupon_title)).setText(coupon.getTitle());
        ((ImageView) convertView.findViewById(R.id.shop_coupon_check)).setVisibility(coupon.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
