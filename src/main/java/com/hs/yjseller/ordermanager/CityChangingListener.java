/*
 * Reacts to the city wheel moving: it looks up the province selected on the province wheel and the
 * city at the new index, then refills the district wheel with that city's districts. It uses an
 * empty list when either lookup gives null.
 */
package com.hs.yjseller.ordermanager;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.utils.AllCityDataUtil;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A new city fills the district wheel with its districts.
 */
class CityChangingListener implements OnWheelChangedListener {
    final ModifyConsigneeInfoActivity activity;

    CityChangingListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        ProvinceCity province = ((ProviceCityWhellAdapter) activity.provinceWheelView.getAdapter()).getItemObject(activity.provinceWheelView.getCurrentItem());
        ProvinceCity city = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
        List<ProvinceCity> zoneData = null;
        if (province != null && city != null) {
            // The area key joins "0", the province key and the city key with commas; province key
            // p and city key c give "0,p,c".
            zoneData = AllCityDataUtil.getAreaList("0," + province.getKey() + "," + city.getKey());
        }
        activity.zoneWheelView.setAdapter(new ProviceCityWhellAdapter(zoneData == null ? new ArrayList<ProvinceCity>() : zoneData));
        // The wheel restarts at index 0 because the old index may lie past the end of the new
        // list.
        activity.zoneWheelView.setCurrentItem(0);
    }
}
