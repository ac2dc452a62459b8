/*
 * EditText that, while centring is on, shifts its whole drawing so the left compound drawable and
 * the text sit centred as one block. When the text is empty, the hint is used in its place.
 * SearchView turns centring off on focus and back on after a cancel.
 */
package com.hs.yjseller.view.searchView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索使用的Edittext，本身改变为支持Hint放置于最中央的功能
 */
public class SearchEditText extends EditText{

    private  boolean bHorizontalCenter = true;

    public void setHorizontalCenter(boolean bHorizontalCenter) {
        this.bHorizontalCenter = bHorizontalCenter;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        // Centring needs a left drawable; without one, or with centring off, the view draws
        // normally.
        if (drawables != null && drawables[0] != null && bHorizontalCenter) {
            String hint = this.getText().toString();
            if (hint == null || hint.isEmpty())
            {
                if(getHint() != null)
                    hint = getHint().toString();
                else
                    hint = "";
            }
            float textWidth = this.getPaint().measureText(hint);
            float bodyWidth = textWidth + drawables[0].getIntrinsicWidth() + this.getCompoundDrawablePadding();
            // Shifts right by half the free width. For example, a 300px view with 100px of text, a
            // 20px icon and 4px padding shifts by (300 - 124) / 2 = 88px.
            canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
