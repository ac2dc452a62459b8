/*
 * Callback the hosting context implements to learn whether all rows share one check state, and the
 * flag passed with the change.
 */
package com.hs.yjseller.adapters;

public interface CouponInactivedNumberOnCheckboxClickListener {
	public void statusChange(boolean isAllChecked,boolean isChecked);
}
