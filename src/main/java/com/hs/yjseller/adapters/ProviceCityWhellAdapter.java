/*
 * Feeds a list of ProvinceCity entries to a wheel picker as their names. A null list counts as
 * zero items. An index out of range gives a null object from getItemObject and an empty string
 * from getItem.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

import java.util.List;

public class ProviceCityWhellAdapter implements WheelAdapter {

    private List<ProvinceCity> provinceCitieList;
    
    public ProviceCityWhellAdapter(List<ProvinceCity> provinceCitieList) {
	this.provinceCitieList = provinceCitieList;
    }
    
    @Override
    public int getItemsCount() {
	return provinceCitieList == null ? 0 : provinceCitieList.size();
    }

    @Override
    public String getItem(int index) {
	ProvinceCity obj=getItemObject(index);
	return obj!=null ? obj.getName() : "";
    }
    public ProvinceCity getItemObject(int index) {
	return provinceCitieList!=null&& index>=0 && index<provinceCitieList.size() ? provinceCitieList.get(index) : null;
    }

    @Override
    public int getMaximumLength() {
	// A fixed maximum length of 5 is reported to the wheel for every item.
	return 5;
    }

}
