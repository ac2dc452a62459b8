/*
 * Reacts to the province wheel moving. It reads the new province, loads its cities under
 * "0,<province key>" and the first city's districts under "0,<province key>,<city key>", then
 * refills both wheels. Empty lists stand in for anything not found.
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
 * A new province fills the city wheel with its cities and the district wheel with the districts of its first city.
 */
class ProvinceChangingListener implements OnWheelChangedListener {
    final ModifyConsigneeInfoActivity activity;

    ProvinceChangingListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        ProvinceCity province = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
        // A null province gives null cities, which in turn leaves zoneData null.
        List<ProvinceCity> cityData = province == null ? null : AllCityDataUtil.getCityList("0," + province.getKey());
        List<ProvinceCity> zoneData = null;
        // Districts are loaded only when at least one city exists; this check also guarantees
        // province is non-null on the next line.
        if (cityData != null && cityData.size() != 0) {
            zoneData = AllCityDataUtil.getAreaList("0," + province.getKey() + "," + cityData.get(0).getKey());
        }
        activity.cityWheelView.setAdapter(new ProviceCityWhellAdapter(cityData == null ? new ArrayList<ProvinceCity>() : cityData));
        // Both wheels restart at index 0 because old indexes may not exist in the new lists.
        activity.cityWheelView.setCurrentItem(0);
        activity.zoneWheelView.setAdapter(new ProviceCityWhellAdapter(zoneData == null ? new ArrayList<ProvinceCity>() : zoneData));
        activity.zoneWheelView.setCurrentItem(0);
    }
}
