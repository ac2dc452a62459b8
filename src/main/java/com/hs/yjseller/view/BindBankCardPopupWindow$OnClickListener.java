/*
 * Callback that receives the view clicked inside BindBankCardPopupWindow.
 */
package com.hs.yjseller.view;

import android.view.View;

public interface BindBankCardPopupWindow$OnClickListener {
	public void onClick(View view);
}
