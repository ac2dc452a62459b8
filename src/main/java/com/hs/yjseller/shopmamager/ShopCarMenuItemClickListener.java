/*
 * Maps the drop-down menu text to a fragment: shop_car_menu_first calls fragmentChange(1),
 * shop_car_menu_second calls fragmentChange(0), and any other item does nothing.
 */
package com.hs.yjseller.shopmamager;

import com.hs.yjseller.R;
import com.hs.yjseller.view.MoreDropDownView;

class ShopCarMenuItemClickListener implements MoreDropDownView.OnItemClickListener {
    final ShopCarActivity activity;

    ShopCarMenuItemClickListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemClick(String item) {
        if (activity.getString(R.string.shop_car_menu_first).equals(item)) {
            activity.fragmentChange(1);
        } else if (activity.getString(R.string.shop_car_menu_second).equals(item)) {
            activity.fragmentChange(0);
        }
    }
}
