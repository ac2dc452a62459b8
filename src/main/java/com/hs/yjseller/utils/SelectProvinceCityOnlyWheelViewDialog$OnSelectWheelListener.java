/*
 * Callback receiving the chosen province and city names along with their keys.
 */
package com.hs.yjseller.utils;

public interface SelectProvinceCityOnlyWheelViewDialog$OnSelectWheelListener {
		public void ok(String province,String provinceKey,String city,String cityKey);
	}
