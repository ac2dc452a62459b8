/*
 * Callbacks ConfirmDialog invokes for its first row, second row and dismiss row.
 */
package com.hs.yjseller.view;

public interface ConfirmDialog$ConfirmCallback {
	public void frist();
	public void second();
    public void dismiss();
}
