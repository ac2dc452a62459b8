/*
 * Callback taking the adapter position of the goods row to modify.
 */
package com.hs.yjseller.adapters;

public interface DistMgrAddCommissionAdapter$OnModifyListener {
	public void onModify(int position);
}
