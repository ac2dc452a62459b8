/*
 * Wraps a full-screen Dialog holding an image, a text, an ok button and a checkbox, all configured
 * through setters. Clicks on the button and on the checkbox both go to onClick. The checkbox flips
 * isCheck, and the button dismisses the dialog. The constructor attaches a
 * TipDialogDismissListener, built from this object and the listener argument, to the dialog's
 * dismiss event. Back presses and outside taps cannot close the dialog, so it only ends through
 * the button or dismiss().
 */
package com.hs.yjseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;

public class TipDialog implements View.OnClickListener {

    private TipDialog$DialogDismissListener listener;
    private Activity activity;
    private Dialog dialog;
    private TextView txt;
    private ImageView image;
    private Button btn;
    /**
     * Starts false for each new TipDialog and is flipped on every checkbox click. It does not read
     * the CheckBox's own checked state.
     */
    boolean isCheck;

    public void setDialogDismissListener(TipDialog$DialogDismissListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is built eagerly here, so the setters and show() can be used right after
     * construction.
     */
    public TipDialog(Activity activity, TipDialog$DialogDismissListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity, R.style.yj_bg_dialog);
        dialog.setContentView(R.layout.tip_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window localWindow = dialog.getWindow();
        // Sizes the window attributes to the full screen width and height reported by Util.
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.width = Util.getScreenWidth(activity);
        localLayoutParams.height = Util.getScreenHeight(activity);
        localWindow.setWindowAnimations(R.style.popwin_anim_style);
        image = (ImageView) dialog.findViewById(R.id.image);
        txt = (TextView) dialog.findViewById(R.id.txt);
        btn = (Button) dialog.findViewById(R.id.ok);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.check);
        // Both views share this object as their click handler, and onClick tells them apart by
        // view id.
        checkBox.setOnClickListener(this);
        btn.setOnClickListener(this);
        dialog.setOnDismissListener(new TipDialogDismissListener(this, listener));
    }


    public void setText(String txt) {
        this.txt.setText(txt);
    }

    public void setButtonText(String s) {
        btn.setText(s);
    }

    /**
     * n is a drawable resource id.
     */
    public void setImage(int n) {
        image.setImageResource(n);
    }

    public void show() {
        // The isShowing guard makes repeated show() calls no-ops. dismiss() below uses the
        // mirror-image guard.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                if (dialog != null) {
                    // Dismissing here fires the dismiss listener installed in the constructor.
                    dialog.dismiss();
                }
                break;
            case R.id.check:
                isCheck = !isCheck;
                break;
            default:
                break;
        }
    }

}
