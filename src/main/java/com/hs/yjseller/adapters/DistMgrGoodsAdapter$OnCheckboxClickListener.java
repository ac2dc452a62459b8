/*
 * Callbacks for editing the goods row at a position and for checkbox state changes.
 */
package com.hs.yjseller.adapters;

public interface DistMgrGoodsAdapter$OnCheckboxClickListener {
	public void editGoods(int position);

	public void statusChange(boolean status);
}
