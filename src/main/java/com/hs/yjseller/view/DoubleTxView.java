/*
 * Two text labels placed side by side in code. The left one is red on white and its text is set by
 * the caller; the right one is white on red and always reads 去开团. Both labels share one click
 * handler, which tells the listener which side was tapped; when no listener is set, taps are
 * ignored.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左右两段的标签 (如 "3人团" | "去开团"), 两段分别可点
 */
public class DoubleTxView extends LinearLayout implements View.OnClickListener {

    private final TextView leftTxt;
    private final TextView rightTxt;
    private OnTagClickListener onTagClickListener;

    public DoubleTxView(Context context) {
        this(context, null);
    }

    public DoubleTxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTxt = new TextView(context);
        leftTxt.setTextColor(Color.parseColor("#ff534c"));
        leftTxt.setBackgroundColor(Color.WHITE);
        // Padding is given in raw pixels, not dp.
        leftTxt.setPadding(12, 6, 12, 6);
        leftTxt.setOnClickListener(this);
        addView(leftTxt);
        rightTxt = new TextView(context);
        rightTxt.setTextColor(Color.WHITE);
        rightTxt.setBackgroundColor(Color.parseColor("#ff534c"));
        rightTxt.setPadding(12, 6, 12, 6);
        rightTxt.setText("去开团");
        rightTxt.setOnClickListener(this);
        addView(rightTxt);
    }

    public void setLeftTxt(String text) {
        leftTxt.setText(text);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onTagClickListener == null) {
            return;
        }
        // Any view other than the left label counts as the right one, since only these two labels
        // use this class as their click listener.
        if (v == leftTxt) {
            onTagClickListener.onLeftTagClick();
        } else {
            onTagClickListener.onRightTagClick();
        }
    }

    public interface OnTagClickListener {
        void onLeftTagClick();

        void onRightTagClick();
    }
}
