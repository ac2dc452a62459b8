package com.hs.yjseller.interfaces;

/** Two-button dialog callbacks, and the dialog's dismissal. */
public interface onDialogListener {
    void onPositiveListener();

    void onNegativeListener();

    void onDismissListener();
}
