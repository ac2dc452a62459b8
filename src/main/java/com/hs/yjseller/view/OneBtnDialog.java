/*
 * Turns the shared two-button color dialog layout into a one-button dialog by hiding its cancel
 * view and labelling the next view as confirm; this object is that button's click listener.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

/**
 * Title, content and one confirm button; the button tells the callback (with the dialog) and then
 * dismisses the dialog.
 */
public class OneBtnDialog implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView titleTxtView;
    private final TextView contentTxtView;
    private final OnOneBtnDialogCallBack callBack;

    public interface OnOneBtnDialogCallBack {
        void confirm(Dialog dialog);
    }

    public OneBtnDialog(Activity activity, OnOneBtnDialogCallBack callBack) {
        this.callBack = callBack;
        dialog = new Dialog(activity, R.style.global_dialog);
        dialog.setContentView(R.layout.view_color_btns_dialog);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        titleTxtView = (TextView) dialog.findViewById(R.id.color_dialog_title);
        contentTxtView = (TextView) dialog.findViewById(R.id.color_dialog_content);
        dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
        TextView okTxtView = (TextView) dialog.findViewById(R.id.next);
        okTxtView.setText("确定");
        okTxtView.setOnClickListener(this);
    }

    public void setText(String title, String content) {
        // An empty title hides the title row; the content is set whatever its value.
        titleTxtView.setVisibility(Util.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTxtView.setText(title);
        contentTxtView.setText(content);
    }

    public void show() {
        // Keeps show from being called on a dialog that is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The callback gets the dialog while it is still showing. The dialog is dismissed after
        // the callback returns, and also when no callback was given.
        if (callBack != null) {
            callBack.confirm(dialog);
        }
        dialog.dismiss();
    }
}
