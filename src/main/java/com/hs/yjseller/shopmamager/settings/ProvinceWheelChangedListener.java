/*
 * Rebuilds the city wheel whenever the province wheel changes. The chosen province's key fetches
 * its cities, a new adapter replaces the old one, the wheel returns to its first item, and the
 * address text is refreshed.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A new province fills the second wheel with its cities, or for a municipality with the areas of its one city.
 */
class ProvinceWheelChangedListener implements OnWheelChangedListener {
    final ShopSettingSzdActivity activity;

    ProvinceWheelChangedListener(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        ProvinceCity province = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
        List<ProvinceCity> list = new ArrayList<ProvinceCity>();
        // A null province leaves the list empty, which clears the city wheel.
        if (province != null) {
            list = AllCityDataUtil.getCityList(province.getKey());
            String name = province.getName();
            // For the four municipalities, the areas of their first city replace the city list.
            // The size check keeps get(0) from failing on an empty list.
            if (list.size() != 0 && ("北京".equals(name) || "上海".equals(name) || "天津".equals(name) || "重庆".equals(name))) {
                list = AllCityDataUtil.getAreaList(list.get(0).getKey());
            }
        }
        activity.cityWheelView.setAdapter(new ProviceCityWhellAdapter(list));
        activity.cityWheelView.setCurrentItem(0);
        activity.updateTextViewByWhell();
    }
}
