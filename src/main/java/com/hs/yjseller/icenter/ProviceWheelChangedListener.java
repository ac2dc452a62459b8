/*
 * Keeps the city wheel in step with the province wheel: each province change replaces the whole
 * city adapter.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.utils.CityDataUtil;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

/**
 * A new province fills the city wheel of BindBankCardActivity with its cities.
 */
class ProviceWheelChangedListener implements OnWheelChangedListener {

    final BindBankCardActivity activity;

    ProviceWheelChangedListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The wheel's adapter is taken to be a ProviceCityWhellAdapter, and newValue is the index
        // of the newly selected province.
        ProvinceCity province = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
        // With no province at that index, the city wheel is left as it was.
        if (province != null) {
            activity.cityWheelView.setAdapter(new ProviceCityWhellAdapter(CityDataUtil.getCityList(province.getKey())));
            // Every province change resets the city to the first one; for example, moving from the
            // third to the sixth province shows the sixth's cities starting at index 0.
            activity.cityWheelView.setCurrentItem(0);
        }
    }
}
