/*
 * Two-button dialog wrapper that builds a styled Dialog from a layout and lets callers set the
 * title, content and button labels. It routes the cancel and next buttons to a single callback and
 * then dismisses. The IBtnClick constructor adapts ok and btn2 to that callback and defers to the
 * main constructor. The set methods return nothing, while the init variants return this wrapper or
 * the underlying Dialog.
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

public class ColorBtnsDialog implements OnClickListener {

    private Activity activity;
    private Dialog dialog;

    private TextView dialogTitleTxtView;
    private TextView dialogContentTxtView;
    private TextView cancelTxtView;
    private TextView nextTxtView;

    private ColorBtnsDialog$OnColorDialogCallBack callBack;

    public interface IBtnClick {
        void ok();

        void btn2();

        void btn3();
    }

    /** The next button calls ok and the cancel button btn2. */
    public ColorBtnsDialog(Activity activity, final IBtnClick btnClick) {
        // Delegation keeps layout and click wiring in one constructor; btnClick is final so the
        // anonymous class can capture it.
        this(activity, new ColorBtnsDialog$OnColorDialogCallBack() {
            public void next(Dialog dialog) {
                btnClick.ok();
            }

            public void cancel(Dialog dialog) {
                btnClick.btn2();
            }
        });
    }

    public ColorBtnsDialog(Activity activity, ColorBtnsDialog$OnColorDialogCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        dialog = new Dialog(activity, R.style.global_dialog);
        dialog.setContentView(R.layout.view_color_btns_dialog);
        // Outside taps do nothing, but the back key still cancels. A back-key cancel closes the
        // dialog without calling the callback, since only onClick calls it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        dialogTitleTxtView = (TextView) dialog.findViewById(R.id.color_dialog_title);
        dialogContentTxtView = (TextView) dialog.findViewById(R.id.color_dialog_content);
        cancelTxtView = (TextView) dialog.findViewById(R.id.cancel);
        nextTxtView = (TextView) dialog.findViewById(R.id.next);

        // This object handles both buttons and tells them apart by view id in onClick.
        cancelTxtView.setOnClickListener(this);
        nextTxtView.setOnClickListener(this);
    }

    public void show() {
        // The isShowing guard turns repeated show calls into no-ops.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Likewise, dismiss does nothing when the dialog is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setText(String title, String content, String cancel, String next) {
        // When Util.isEmpty reports the title empty, the title view becomes GONE and takes no
        // space. A non-empty title makes it visible again, undoing an earlier GONE.
        if (Util.isEmpty(title)) {
            dialogTitleTxtView.setVisibility(View.GONE);
        } else {
            dialogTitleTxtView.setVisibility(View.VISIBLE);
            dialogTitleTxtView.setText(title);
        }
        // Content and labels are applied as given, with no empty check.
        dialogContentTxtView.setText(content);
        cancelTxtView.setText(cancel);
        nextTxtView.setText(next);
    }

    public ColorBtnsDialog initText(String title, String content, String cancel, String next) {
        if (Util.isEmpty(title)) {
            dialogTitleTxtView.setVisibility(View.GONE);
        } else {
            dialogTitleTxtView.setVisibility(View.VISIBLE);
            dialogTitleTxtView.setText(title);
        }
        dialogContentTxtView.setText(content);
        cancelTxtView.setText(cancel);
        nextTxtView.setText(next);
        // Returning this lets a caller chain show() directly after initText.
        return this;
    }

    public void setDialogTitle(String txt) {
        if (Util.isEmpty(txt)) {
            dialogTitleTxtView.setVisibility(View.GONE);
        } else {
            dialogTitleTxtView.setVisibility(View.VISIBLE);
            dialogTitleTxtView.setText(txt);
        }
    }

    public Dialog initDialogTitle(String txt) {
        if (Util.isEmpty(txt)) {
            dialogTitleTxtView.setVisibility(View.GONE);
        } else {
            dialogTitleTxtView.setVisibility(View.VISIBLE);
            dialogTitleTxtView.setText(txt);
        }
        // Returns the Dialog itself rather than this wrapper, so the caller can use Dialog methods
        // directly.
        return dialog;
    }

    public void setDialogContent(String txt) {
        dialogContentTxtView.setText(txt);
    }

    public Dialog initDialogContent(String txt) {
        dialogContentTxtView.setText(txt);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.cancel:
            // The callback runs before dismiss, so it receives the dialog while it is still
            // showing.
            callBack.cancel(dialog);
            break;
        case R.id.next:
            callBack.next(dialog);
            break;
        }

        // Every button click ends with a dismiss, whatever the callback did, even if the callback
        // already dismissed it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
