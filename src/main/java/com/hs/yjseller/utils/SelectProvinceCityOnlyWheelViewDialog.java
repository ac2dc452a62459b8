/*
 * Shows a full-screen dialog with two wheels for picking a province and a city. Each showDialog
 * call builds a new Dialog and loads AllCityDataUtil's province list into the province wheel. It
 * also registers change listeners and a global layout listener, each given this instance. The
 * preset names come from setProvinceCity or setDefaultProviceCity and must be set before
 * showDialog. The getters read the names and keys of the wheels' current items.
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

public class SelectProvinceCityOnlyWheelViewDialog {
	Context context;
	Dialog selectWheelViewDialog;
	View rootView;
	WheelView provinceWheelView;
	WheelView cityWheelView;
	/**
	 * Province position parsed from AllCityDataUtil; it is kept at 0 or above.
	 */
	int currentProviceIndex;
	String currentProvinceKey;//当前省的key
	String currentCityKey;//当前市的key
	private int currentCityIndex;
	SelectProvinceCityOnlyWheelViewDialog$OnSelectWheelListener onSelectWheelListener;
	boolean isInited;

	public SelectProvinceCityOnlyWheelViewDialog(Context context) {
		this.context = context;
	}
	String province;
	String city;
	
	public void setProvinceCity(String province,String city) {
		this.province = province;
		this.city =city;
	}
	
	/**
	 * Sets only the province and leaves the city as it was. If the city is empty,
	 * initProvinceCityData replaces this province with the default.
	 */
	public void setProvinceCity(String province) {
		this.province = province;
	}

	/**
	 * Sets only the province; the city is left unchanged.
	 */
	public void setDefaultProviceCity() {
		String province0 = "北京";
		setProvinceCity(province0);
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
        rootView = LayoutInflater.from(context).inflate(R.layout.cascade_provice_city_only_select_view, null);
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        window.findViewById(R.id.close_iv).setOnClickListener(new ProvinceCityOnlyCloseClickListener(this));
     
		initWheelView(window);
		
		Button okBtn = (Button) window.findViewById(R.id.dialog_ok_btn);
		Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel_btn);
		cancelBtn.setOnClickListener(new ProvinceCityOnlyCancelClickListener(this));
		okBtn.setOnClickListener(new ProvinceCityOnlyOkClickListener(this));
		
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ProvinceCityOnlyLayoutListener(this));
		
		selectWheelViewDialog.show();
	}

	public void dismissDialog() {
		if(selectWheelViewDialog != null) {
			selectWheelViewDialog.dismiss();
		}
	}
	
	private void initWheelView(Window window) {
		provinceWheelView = (WheelView) window.findViewById(R.id.province_wheelview);
		// Text size is 6 dp converted to pixels, for example 12 px at density 2.
		provinceWheelView.setTextSize(dp2px(6));
		cityWheelView = (WheelView) window.findViewById(R.id.city_wheelview);
		cityWheelView.setTextSize(dp2px(6));
		initProvinceCityData(province, city);
	}
	
	/**
	 * Converts dp to pixels using the display density and truncates; for example, 6 dp at density
	 * 1.5 gives 9 px.
	 */
	private int dp2px(int dp) {
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,context.getResources().getDisplayMetrics());
		return px;
	}
	
	/**
	 * Created at construction. Every showDialog call attaches these same instances to the newly
	 * inflated wheels.
	 */
	private ProvinceCityOnlyProvinceChangedListener proviceWheelChangedListener = new ProvinceCityOnlyProvinceChangedListener(this);

	private ProvinceCityOnlyCityChangedListener cityWheelChangedListener = new ProvinceCityOnlyCityChangedListener(this);
	
	private void initProvinceCityData(String province, String city) {
		// If either name is empty, the province field is reset to the default. The lookup below
		// uses the field, not the parameter.
		if (Util.isEmpty(province) || Util.isEmpty(city)){
			setDefaultProviceCity();
		}
		List<ProvinceCity> provinceList = AllCityDataUtil.getProviceList();
		// Element 0 is the key; element 1 is the position as text.
		String[] provinceKeyAndPosition = AllCityDataUtil.getProvinceKeyAndPosition(this.province);
		currentProvinceKey = provinceKeyAndPosition[0];
		try {
			int currentProvinceIndex = Integer.valueOf(provinceKeyAndPosition[1]);
			// A negative position such as "-1" falls back to index 0. Text that cannot be parsed
			// leaves the previous index in place.
			if (currentProvinceIndex >= 0){
				this.currentProviceIndex = currentProvinceIndex;
			}else {
				this.currentProviceIndex = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the province wheel gets an adapter here; the city wheel gets none.
		provinceWheelView.setAdapter(new ProviceCityWhellAdapter(provinceList));
        
        provinceWheelView.addChangingListener(proviceWheelChangedListener);
        cityWheelView.addChangingListener(cityWheelChangedListener);
	}
	
	
	/**
	 * Scans the adapter for the first item whose name equals name. On a match, it scrolls there
	 * with animation, fires the changing listeners with that index and returns it; for example,
	 * names [A, B, C] and "B" give 1. With no adapter, an empty name or no match, it selects item
	 * 0 without firing the listeners and returns -1.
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
	 * Returns the name of the province wheel's current item, or null before showDialog has built
	 * the wheels.
	 */
	final String getProvince() {
		if(provinceWheelView == null) return null;
		int p = provinceWheelView.getCurrentItem();
		ProvinceCity item = 
				((ProviceCityWhellAdapter) provinceWheelView.getAdapter()).getItemObject(p);
		return item.getName();
	}

	/**
	 * Same lookup as getProvince, but returns the item's key.
	 */
	final String getProvinceKey() {
		if(provinceWheelView == null) return null;
		int p = provinceWheelView.getCurrentItem();
		ProvinceCity item =
				((ProviceCityWhellAdapter) provinceWheelView.getAdapter()).getItemObject(p);
		return item.getKey();
	}
	
	/**
	 * Reads the city wheel's current item, so the city wheel's adapter must already be set.
	 */
	final String getCity() {
		if(cityWheelView == null) return null;
		int p = cityWheelView.getCurrentItem();
		ProvinceCity item = 
				((ProviceCityWhellAdapter) cityWheelView.getAdapter()).getItemObject(p);
		return item.getName();
	}

	/**
	 * Key counterpart of getCity, with the same null result before showDialog.
	 */
	final String getCityKey() {
		if(cityWheelView == null) return null;
		int p = cityWheelView.getCurrentItem();
		ProvinceCity item =
				((ProviceCityWhellAdapter) cityWheelView.getAdapter()).getItemObject(p);
		return item.getKey();
	}
	
	public SelectProvinceCityOnlyWheelViewDialog$OnSelectWheelListener getOnSelectWheelListener() {
		return onSelectWheelListener;
	}

	public void setOnSelectWheelListener(
			SelectProvinceCityOnlyWheelViewDialog$OnSelectWheelListener onSelectWheelListener) {
		this.onSelectWheelListener = onSelectWheelListener;
	}
}
