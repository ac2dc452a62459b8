/*
 * Wraps InputMethodManager to hide or show the soft keyboard. The activity forms find a view or
 * window themselves, while the view forms act on the view they are given.
 */
package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for an activity or a view. */
public class InputMethodUtil {

    public static void hiddenSoftInput(Activity activity) {
        // Hiding needs a window token; when nothing has focus, the decor view's token is used
        // instead, so the keyboard still closes.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hiddenSoftInput(activity, view);
    }

    public static void hiddenSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity) {
        // The visible input mode plus a forced toggle opens the keyboard without a focused view;
        // because it is a toggle, a keyboard already showing may close instead.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showSoftInput(Context context, View view) {
        // The view takes focus first, because the input method serves the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
