/*
 * Callbacks for the next and cancel buttons of ColorBtnsDialog, each given the dialog before it is
 * dismissed.
 */
package com.hs.yjseller.view;

import android.app.Dialog;

public interface ColorBtnsDialog$OnColorDialogCallBack {
	public void next(Dialog dialog);
    public void cancel(Dialog dialog);
}
