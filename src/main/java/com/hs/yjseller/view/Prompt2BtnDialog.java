/*
 * Reuses the color dialog layout with both of its buttons shown. This object listens to both
 * buttons and tells them apart by comparing the clicked view with okTxtView.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

/**
 * Prompt with two buttons: the first (left) calls ok, the second calls cancel; either then
 * dismisses the dialog.
 */
public class Prompt2BtnDialog implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView titleTxtView;
    private final TextView contentTxtView;
    private final TextView okTxtView;
    private final TextView cancelTxtView;
    private final IBtnClick btnClick;

    public interface IBtnClick {
        void ok();

        void cancel();
    }

    public Prompt2BtnDialog(Activity activity, IBtnClick btnClick) {
        this.btnClick = btnClick;
        dialog = new Dialog(activity, R.style.global_dialog);
        dialog.setContentView(R.layout.view_color_btns_dialog);
        dialog.setCanceledOnTouchOutside(false);
        titleTxtView = (TextView) dialog.findViewById(R.id.color_dialog_title);
        contentTxtView = (TextView) dialog.findViewById(R.id.color_dialog_content);
        // okTxtView holds the layout's view with id cancel and cancelTxtView holds its next view,
        // so ok() answers taps on the view with id cancel.
        okTxtView = (TextView) dialog.findViewById(R.id.cancel);
        cancelTxtView = (TextView) dialog.findViewById(R.id.next);
        okTxtView.setOnClickListener(this);
        cancelTxtView.setOnClickListener(this);
    }

    public void setText(String title, String content, String ok, String cancel) {
        // All four texts are set on each call; an empty title hides the title row.
        titleTxtView.setVisibility(Util.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTxtView.setText(title);
        contentTxtView.setText(content);
        okTxtView.setText(ok);
        cancelTxtView.setText(cancel);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before either callback runs, and it is dismissed even when no
        // callback was given.
        dialog.dismiss();
        if (btnClick != null) {
            // Only the two button views are registered, so any click that is not on okTxtView is
            // on the cancel view.
            if (v == okTxtView) {
                btnClick.ok();
            } else {
                btnClick.cancel();
            }
        }
    }
}
