/*
 * Callback for a tip dialog's dismissal, carrying one boolean flag named isCheck.
 */
package com.hs.yjseller.view;

public interface TipDialog$DialogDismissListener {
    public void dismiss(boolean isCheck);
}
