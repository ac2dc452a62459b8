/*
 * Dialog that uses the bottom full-width style by default and docks its content at the bottom, at
 * full screen width and content height. show(gravity, width) places it by the given gravity and
 * width instead.
 */
package com.hs.yjseller.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hs.yjseller.R;

/**
 * Dialog docked at the bottom of the screen at full width (its content is set by the caller).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        this(context, R.style.dialog_bottom_full);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show(int gravity, int width) {
        getWindow().setGravity(gravity);
        show();
        // The width is applied after show(), so it replaces the full width set when the content
        // was set.
        setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setLayout(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
