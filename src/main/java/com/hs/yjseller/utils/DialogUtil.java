/*
 * Builds every AlertDialog through builder, which sets a non-empty title and a non-null message,
 * then buttons, which adds only the non-null labels, then show, which creates the dialog, sets its
 * cancelability and displays it. The public overloads differ mainly in the listener adapter they
 * wrap around the clicks, and each adapter tests the BUTTON_NEGATIVE or BUTTON_POSITIVE code to
 * pick a callback. At most one progress dialog and one popup are held in static fields; each show
 * call closes the previous one first, and the dismiss methods clear the field.
 */
package com.hs.yjseller.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.hs.yjseller.interfaces.onDialogListener;

/**
 * The app's alert, list and progress dialogs. Two-button dialogs put the first label on the
 * negative (left) button and the second on the positive (right) one; list dialogs report the
 * item index as "which"; a one-button dialog reports BUTTON_POSITIVE.
 */
public class DialogUtil {

    /**
     * Shared by showProgress, showProgressHorizontalLayout, updateProgressMessage and
     * dismissProgress; null whenever no tracked progress dialog exists.
     */
    private static ProgressDialog progressDialog;
    /**
     * The one popup from showPopUpWindow; replaced by each new call and cleared by
     * dismissPopUpWindow.
     */
    private static PopupWindow popupWindow;

    /** Receives the label of the clicked button. */
    public interface DialogListener {
        void call(String from);
    }

    /** One-button listener handed the dialog. */
    public static abstract class ConfirmListener implements DialogInterface.OnClickListener {
        public abstract void onConfirm(Dialog dialog);

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The cast holds because every dialog built here is an AlertDialog; which is ignored,
            // so any button or list item triggers onConfirm.
            onConfirm((Dialog) dialog);
        }
    }

    /** List listener that only needs the item index. */
    public static abstract class onIndexListener implements DialogInterface.OnClickListener {
        public abstract void onClick(int which);

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // For list dialogs which is the item position, for button dialogs it is a BUTTON_
            // code, so the caller must know which kind of dialog it is attached to.
            onClick(which);
        }
    }

    /** Two-button listener: confirm is the left button, cancel the right one. */
    public static abstract class CustomListener implements DialogInterface.OnClickListener {
        public abstract void confirm(View view);

        public abstract void cancel(View view);

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Left labels are set as negative buttons in buttons, so confirm runs for the left
            // button and cancel for any other code; the views passed are always null.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                confirm(null);
            } else {
                cancel(null);
            }
        }
    }

    /** Two-button listener told only of the left (ok) button. */
    public static abstract class DialogCallback implements DialogInterface.OnClickListener {
        public abstract void okButtonClick();

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The positive (right) button is ignored here, though the dialog still closes because
            // AlertDialog buttons dismiss it by default.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                okButtonClick();
            }
        }
    }

    /** Two-button listener: onOK is the right button, onCancel the left one. */
    public static abstract class ResultListener implements DialogInterface.OnClickListener {
        public abstract void onClick(boolean isComfirm);

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Gives true only for BUTTON_POSITIVE, the right label; the left label gives false.
            onClick(which == DialogInterface.BUTTON_POSITIVE);
        }
    }

    /** Two-button listener: onOK is the right button, onCancel the left one. */
    public interface onDialogOKCancelListener {
        void onOK();

        void onCancel();
    }

    /**
     * A null or empty title is skipped; the message is skipped only when null, so an empty string
     * still adds a message area.
     */
    private static AlertDialog.Builder builder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!Util.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        return builder;
    }

    /**
     * Cancelability is set on the created dialog; when false the back key does not close it and
     * the user must press a button.
     */
    private static AlertDialog show(AlertDialog.Builder builder, boolean cancelable) {
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    private static AlertDialog.Builder buttons(AlertDialog.Builder builder, String left, String right,
                                               DialogInterface.OnClickListener listener) {
        // A null label leaves its button out, e.g. left "Cancel" with right null gives a
        // one-button dialog whose click still reports BUTTON_NEGATIVE.
        if (left != null) {
            builder.setNegativeButton(left, listener);
        }
        if (right != null) {
            builder.setPositiveButton(right, listener);
        }
        return builder;
    }

    public static AlertDialog show(Context context, String message) {
        return show(context, null, message);
    }

    public static AlertDialog show(Context context, String title, String message) {
        return show(builder(context, title, message).setPositiveButton(android.R.string.ok, null), true);
    }

    public static AlertDialog show(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return show(builder(context, title, message).setPositiveButton(android.R.string.ok, listener), true);
    }

    public static AlertDialog show(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        return show(context, title, items, true, listener);
    }

    public static AlertDialog show(Context context, String title, String[] items, boolean cancelable,
                                   DialogInterface.OnClickListener listener) {
        // The message is null so only the items show; the listener gets the tapped item's index
        // and the dialog closes after the tap.
        return show(builder(context, title, null).setItems(items, listener), cancelable);
    }

    public static AlertDialog show(Context context, String title, String message, String button,
                                   DialogInterface.OnClickListener listener) {
        return show(builder(context, title, message).setPositiveButton(button, listener), true);
    }

    public static AlertDialog show(Context context, String title, String message, String left, String right,
                                   DialogInterface.OnClickListener listener) {
        return show(buttons(builder(context, title, message), left, right, listener), true);
    }

    public static AlertDialog show(Context context, boolean cancelable, String title, String message, String left,
                                   String right, DialogInterface.OnClickListener listener) {
        return show(buttons(builder(context, title, message), left, right, listener), cancelable);
    }

    /** The left button is the positive choice here. */
    public static AlertDialog show(Context context, String title, String message, String left, String right,
                                   final onDialogListener listener) {
        // Left (negative) maps to onPositiveListener and right to onNegativeListener, the reverse
        // of the onDialogOKCancelListener overload.
        AlertDialog dialog = show(context, title, message, left, right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.onPositiveListener();
                } else {
                    listener.onNegativeListener();
                }
            }
        });
        // Runs on every close, so also after either button callback and on a back-key cancel;
        // listener must be non-null for both handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismissListener();
            }
        });
        return dialog;
    }

    public static AlertDialog show(Context context, String title, String message, String left, String right,
                                   final onDialogOKCancelListener listener) {
        return show(context, title, message, left, right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any code other than BUTTON_POSITIVE, in practice the left button, goes to
                // onCancel; a back-key cancel calls neither.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onOK();
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    public static AlertDialog show(Context context, String title, String message, final String left, final String right,
                                   final DialogListener listener) {
        return show(context, title, message, left, right, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands back the label string itself, right for the positive button and left
                // otherwise, so callers compare labels rather than codes.
                listener.call(which == DialogInterface.BUTTON_POSITIVE ? right : left);
            }
        });
    }

    public static AlertDialog showCustom(Context context, String title, String message, String left, String right,
                                         DialogInterface.OnClickListener listener) {
        // Plain two-button show with the same left-negative, right-positive mapping.
        return show(context, title, message, left, right, listener);
    }

    public static AlertDialog showCustomHorizontal(Context context, String title, String message, String left,
                                                   String right, DialogInterface.OnClickListener listener) {
        return show(context, title, message, left, right, listener);
    }

    public static AlertDialog showCustomVerticalBtn(Context context, String message, String[] buttons,
                                                    boolean cancelable, DialogInterface.OnClickListener listener) {
        // The labels become list items and message becomes the title, so which is the chosen
        // label's index, not a BUTTON_ code.
        return show(context, message, buttons, cancelable, listener);
    }

    public static AlertDialog showCenterTitle(Context context, String title, String message, String button,
                                              boolean cancelable, DialogInterface.OnClickListener listener) {
        return show(builder(context, title, message).setPositiveButton(button, listener), cancelable);
    }

    public static AlertDialog showSingleChoose(Context context, String title, String[] items, int checkedItem,
                                               DialogInterface.OnClickListener listener) {
        // Tapping an item reports its index and checks it without closing the dialog, and no
        // buttons are added, so the user leaves with the back key or the listener closes it.
        return show(builder(context, title, null).setSingleChoiceItems(items, checkedItem, listener), true);
    }

    public static AlertDialog showError(Context context, String message) {
        return show(context, null, message);
    }

    public static AlertDialog showError(Context context, String value, String message) {
        // value is shown as the title.
        return show(context, value, message);
    }

    /** Offers to copy the text to the clipboard. */
    public static AlertDialog showCopyDialog(final Context context, final String text) {
        // The single item's index is ignored; tapping it copies text through the text-only
        // ClipboardManager and shows a short toast.
        return show(context, null, new String[]{"复制"}, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static Dialog getProgressDialog(Context context, String message) {
        return getProgressDialog(context, message, true);
    }

    public static Dialog getProgressDialog(Context context, String message, boolean cancelable) {
        // Built but neither shown nor stored in progressDialog, so dismissProgress cannot close a
        // dialog obtained here.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Outside touches never close it, even when cancelable lets the back key do so.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showProgress(Context context, String message) {
        // Closing the previous dialog first keeps a single tracked instance; otherwise the old one
        // would stay on screen with no reference to close it.
        dismissProgress();
        // Not cancelable, so only dismissProgress or hideProgressDialog removes it.
        progressDialog = (ProgressDialog) getProgressDialog(context, message, false);
        progressDialog.show();
    }

    public static void showProgressDialog(Context context, String message) {
        showProgress(context, message);
    }

    public static void showProgressLoading(Context context, String message) {
        showProgress(context, message);
    }

    /** A horizontal-bar progress dialog whose message updateProgressMessage changes. */
    public static void showProgressHorizontalLayout(Context context, String message) {
        dismissProgress();
        progressDialog = (ProgressDialog) getProgressDialog(context, message, false);
        // Indeterminate keeps the bar animating without a percentage, as nothing here sets
        // progress values.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    public static void updateProgressMessage(String message) {
        // Does nothing once dismissProgress has cleared the field.
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            // The field is cleared whether or not the dialog was still showing, so one already
            // closed elsewhere is dropped too.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public static void hideProgressDialog() {
        dismissProgress();
    }

    /** Shows toView in a popup at the top of fromView's window, sized by params when given. */
    public static void showPopUpWindow(View fromView, View toView, WindowManager.LayoutParams params) {
        dismissPopUpWindow();
        // Without params the popup spans the full width and wraps its content's height.
        int width = params != null ? params.width : WindowManager.LayoutParams.MATCH_PARENT;
        int height = params != null ? params.height : WindowManager.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(toView, width, height);
        // fromView only supplies the window; the popup sits at the top of that window with zero
        // offsets.
        popupWindow.showAtLocation(fromView, Gravity.TOP, 0, 0);
    }

    public static void dismissPopUpWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
