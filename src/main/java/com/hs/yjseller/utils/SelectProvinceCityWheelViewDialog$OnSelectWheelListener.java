/*
 * Callback receiving the chosen province, city and zone names, each with its key.
 */
package com.hs.yjseller.utils;

public interface SelectProvinceCityWheelViewDialog$OnSelectWheelListener {
		public void ok(String province,String provinceKey,String city,String cityKey,String zone,String zoneKey);
	}
