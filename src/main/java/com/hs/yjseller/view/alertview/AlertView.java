/*
 * Builds the whole dialog in code: a centered title, a vertical layout that addExtView fills, and
 * a row of equal-width buttons. Every button does the same thing, which is to close the dialog, so
 * a caller learns of a press only through the dialog itself, such as a dismiss listener.
 */
package com.hs.yjseller.view.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框: 标题, 调用方加入的内容视图, 确认按钮(可选取消按钮); 按钮点击后关闭
 */
public class AlertView extends Dialog implements View.OnClickListener {

    private final LinearLayout extLayout;

    public AlertView(Context context, String title, String confirmText, boolean showCancel) {
        super(context);
        // Has to run before setContentView, as Android requires of window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setPadding(20, 30, 20, 20);
        root.addView(titleView);
        extLayout = new LinearLayout(context);
        extLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(extLayout);
        LinearLayout buttons = new LinearLayout(context);
        // The cancel button, when present, is added first and so sits to the left of the confirm
        // button.
        if (showCancel) {
            addButton(buttons, context.getString(android.R.string.cancel));
        }
        addButton(buttons, confirmText);
        root.addView(buttons);
        setContentView(root);
        // A transparent window background leaves only the white root visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void addButton(LinearLayout parent, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void addExtView(View view) {
        // Views stack below the title in the order they are added.
        extLayout.addView(view);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
