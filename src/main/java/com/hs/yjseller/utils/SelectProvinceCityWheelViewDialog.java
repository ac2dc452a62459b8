/*
 * Lets the user pick a province, city and zone from three wheels in a full-screen dialog. Each
 * showDialog call builds a new Dialog and loads AllCityDataUtil's province list into the province
 * wheel. It also attaches change listeners and a global layout listener that each receive this
 * instance. Preset names from setProvinceCity or setDefaultProviceCity must be in place before
 * showDialog. The zone getters return empty strings when the zone wheel has no items.
 */
package com.hs.yjseller.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.view.wheelview.WheelView;

import java.util.List;

public class SelectProvinceCityWheelViewDialog {
	Context context;
	Dialog selectWheelViewDialog;
	View rootView;
	WheelView provinceWheelView;
	WheelView cityWheelView;
	WheelView zoneWheelView;
	int currentProviceIndex;
	String currentProvinceKey;//当前省的key
	String currentCityKey;//当前市的key
	/**
	 * Updated as a side effect of getZone; it becomes empty when the zone wheel has no items.
	 */
	private String currentZoneKey;//当前区县的key
	private int currentCityIndex;
	private int currentZoneIndex;
	SelectProvinceCityWheelViewDialog$OnSelectWheelListener onSelectWheelListener;
	boolean isInited;

	public SelectProvinceCityWheelViewDialog(Context context) {
		this.context = context;
	}
	String province;
	String city;
	String zone;
	
	/**
	 * All three names are stored as given. initProvinceCityData checks only the province and city
	 * for emptiness.
	 */
	public void setProvinceCity(String province,String city,String zone) {
		this.province = province;
		this.city =city;
		this.zone = zone;
	}
	

	/**
	 * Resets all three names to the default province, city and zone literals.
	 */
	public void setDefaultProviceCity() {
		String province0 = "北京";
		String city0 = "北京市";
		String zone0 = "东城区";
		setProvinceCity(province0,city0, zone0);
	}


	/**
	 * Builds a fresh Dialog and inflates the layout on every call. The preset names must already
	 * be set, because initWheelView reads them.
	 */
	public void showDialog() {
		selectWheelViewDialog = new Dialog(context, R.style.dialog_bottom_full_custom);
		selectWheelViewDialog.setCanceledOnTouchOutside(true);
		selectWheelViewDialog.setCancelable(false);
		Window window = selectWheelViewDialog.getWindow();
        rootView = LayoutInflater.from(context).inflate(R.layout.cascade_provice_city_select_view, null);
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        window.findViewById(R.id.close_iv).setOnClickListener(new ProvinceCityCloseClickListener(this));
     
		initWheelView(window);
		
		Button okBtn = (Button) window.findViewById(R.id.dialog_ok_btn);
		Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel_btn);
		cancelBtn.setOnClickListener(new ProvinceCityCancelClickListener(this));
		okBtn.setOnClickListener(new ProvinceCityOkClickListener(this));
		
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ProvinceCityLayoutListener(this));
		
		selectWheelViewDialog.show();
	}

	public void dismissDialog() {
		if(selectWheelViewDialog != null) {
			selectWheelViewDialog.dismiss();
		}
	}
	
	private void initWheelView(Window window) {
		provinceWheelView = (WheelView) window.findViewById(R.id.province_wheelview);
		// Size 12 is passed as is, with no dp conversion.
		provinceWheelView.setTextSize(12);
		cityWheelView = (WheelView) window.findViewById(R.id.city_wheelview);
		cityWheelView.setTextSize(12);
		zoneWheelView = (WheelView) window.findViewById(R.id.zone_wheelview);
		zoneWheelView.setTextSize(12);
		initProvinceCityData(province, city, zone);
	}
	
	/**
	 * Created at construction. Every showDialog call attaches these same instances to the newly
	 * inflated wheels.
	 */
	private ProvinceCityProvinceChangedListener proviceWheelChangedListener = new ProvinceCityProvinceChangedListener(this);

	private ProvinceCityCityChangedListener cityWheelChangedListener = new ProvinceCityCityChangedListener(this);
	
	private void initProvinceCityData(String province, String city, String zone) {
		// An empty province or city resets all three names to the defaults. The lookup below uses
		// the province field, not the parameter.
		if (Util.isEmpty(province) || Util.isEmpty(city)){
			setDefaultProviceCity();
		}
		List<ProvinceCity> provinceList = AllCityDataUtil.getProviceList();
		// Element 0 is the key; element 1 is the position as text.
		String[] provinceKeyAndPosition = AllCityDataUtil.getProvinceKeyAndPosition(this.province);
		currentProvinceKey = provinceKeyAndPosition[0];
		try {
			// The parsed position is stored without a range check. Text that cannot be parsed
			// leaves the previous index in place.
			this.currentProviceIndex = Integer.valueOf(provinceKeyAndPosition[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the province wheel gets an adapter here. The zone wheel gets no changing listener.
		provinceWheelView.setAdapter(new ProviceCityWhellAdapter(provinceList));
        
        provinceWheelView.addChangingListener(proviceWheelChangedListener);
        cityWheelView.addChangingListener(cityWheelChangedListener);
	}
	
	
	/**
	 * Selects the first item whose name equals name, animating and firing the changing listeners,
	 * and returns its index; for example, "B" in [A, B, C] gives 1. With no adapter, an empty name
	 * or no match, it selects item 0 without firing the listeners and returns -1.
	 */
	final int setCurrentByNameStr(WheelView wheel,String name) {
		ProviceCityWhellAdapter adapter = (ProviceCityWhellAdapter) wheel.getAdapter();
		if (adapter != null && !Util.isEmpty(name)) {
			ProvinceCity item = null;
			int total = adapter.getItemsCount();
			for (int i = 0; i < total; i++) {
				item = adapter.getItemObject(i);
				if (item != null && name.equals(item.getName())) {
					wheel.setCurrentItem(i, true);
					wheel.notifyChangingListeners(i);
					return i;
				}
			}
			
		}
		wheel.setCurrentItem(0);
		return -1; 
	}


	/**
	 * Returns the name of the current province item, or null before showDialog.
	 */
	final String getProvince() {
		if(provinceWheelView == null) return null;
		int p = provinceWheelView.getCurrentItem();
		ProvinceCity item = 
				((ProviceCityWhellAdapter) provinceWheelView.getAdapter()).getItemObject(p);
		return item.getName();
	}

	/**
	 * Returns the key of the current province item, or null before showDialog.
	 */
	final String getProvinceKey() {
		if(provinceWheelView == null) return null;
		int p = provinceWheelView.getCurrentItem();
		ProvinceCity item =
				((ProviceCityWhellAdapter) provinceWheelView.getAdapter()).getItemObject(p);
		return item.getKey();
	}
	
	/**
	 * Reads the current city item, so the city wheel must already have an adapter.
	 */
	final String getCity() {
		if(cityWheelView == null) return null;
		int p = cityWheelView.getCurrentItem();
		ProvinceCity item = 
				((ProviceCityWhellAdapter) cityWheelView.getAdapter()).getItemObject(p);
		return item.getName();
	}

	final String getCityKey() {
		if(cityWheelView == null) return null;
		int p = cityWheelView.getCurrentItem();
		ProvinceCity item =
				((ProviceCityWhellAdapter) cityWheelView.getAdapter()).getItemObject(p);
		return item.getKey();
	}

	/**
	 * Unlike the other getters, this one does not check the wheel for null, so it must run after
	 * showDialog. When the adapter has items, it returns the current item's name and stores its
	 * key in currentZoneKey. With no adapter or 0 items, both become empty strings.
	 */
	final String getZone() {
		int p = zoneWheelView.getCurrentItem();
		ProvinceCity item;
		if(zoneWheelView.getAdapter()!=null && zoneWheelView.getAdapter().getItemsCount()>0){
			item =((ProviceCityWhellAdapter) zoneWheelView.getAdapter()).getItemObject(p);
			currentZoneKey = item.getKey();
			return item.getName();
		}else{
			currentZoneKey = "";
			return "";
		}
	}

	/**
	 * Follows the same empty-string rule as getZone, but returns the key and leaves currentZoneKey
	 * untouched.
	 */
	final String getZoneKey() {
		int p = zoneWheelView.getCurrentItem();
		ProvinceCity item;
		if(zoneWheelView.getAdapter()!=null && zoneWheelView.getAdapter().getItemsCount()>0){
			item =((ProviceCityWhellAdapter) zoneWheelView.getAdapter()).getItemObject(p);
			return item.getKey();
		}else{
			return "";
		}
	}

	public SelectProvinceCityWheelViewDialog$OnSelectWheelListener getOnSelectWheelListener() {
		return onSelectWheelListener;
	}

	public void setOnSelectWheelListener(
			SelectProvinceCityWheelViewDialog$OnSelectWheelListener onSelectWheelListener) {
		this.onSelectWheelListener = onSelectWheelListener;
	}

	/**
	 * Converts dp to pixels using the display density and truncates; for example, 6 dp at density
	 * 1.5 gives 9 px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,context.getResources().getDisplayMetrics());
	}

}
