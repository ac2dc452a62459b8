/*
 * Callback that receives the position of a clicked list row.
 */
package com.hs.yjseller.adapters;

public interface ContactsAddAdapter$OnButtonCLicker {
	public void clickPosition(int position);
}
