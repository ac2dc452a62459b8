package com.hs.yjseller.ordermanager.buys;

import android.content.DialogInterface;

/** Actions of the custom dialogs shown through D. */
public interface ICustomDialogAction {

    /** Two-button (horizontal) dialog: left is the negative button, right the positive one. */
    abstract class IHorizontalAction implements DialogInterface.OnClickListener {
        public abstract void onLeftActionListener();

        public abstract void onRightActionListener();

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                onLeftActionListener();
            } else {
                onRightActionListener();
            }
        }
    }
}
