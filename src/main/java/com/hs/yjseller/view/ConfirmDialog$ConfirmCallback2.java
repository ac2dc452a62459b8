/*
 * ConfirmDialog callbacks like ConfirmCallback, plus thrid for the third row.
 */
package com.hs.yjseller.view;

public interface ConfirmDialog$ConfirmCallback2 {
	public void frist();
	public void second();
	public void thrid();
    public void dismiss();
}
