/*
 * Picks the largest pixel text size at which the whole text fits the view's inner width and
 * applies it on every text change. onTextChanged stores the new text and calls refresh, which
 * measures with a private copy of the view's Paint from 1000 px down one step at a time until the
 * text fits or the size reaches 10.
 */
package com.hs.yjseller.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

/**
 * 已弃用
 */
@Deprecated
public class AutoTextView extends TextView {

    private static final int MAX_SIZE = 1000;
    private static final int MIN_SIZE = 10;
    private String newText;
    private Paint paint;
    private Context context;

    public AutoTextView(Context context) {
        super(context);
        init(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint();
        // The copy carries the view's typeface and flags, so trial sizes are measured the same way
        // without touching the view's own paint.
        paint.set(this.getPaint());
    }

    private void refresh() {
        // TextView's constructor can deliver text before init runs, while paint is still null, so
        // that first change is skipped.
        if (paint != null) {
            L.d("开始刷新：View 宽度：" + getWidth());
            // Before layout getWidth is 0, so any non-empty text never fits and the loop stops at
            // the 10 px floor.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            L.d("开始刷新：可用宽度：" + width);
            int currentSize = MAX_SIZE;
            paint.setTextSize(currentSize);
            while ((paint.measureText(newText) > (float) width) && (currentSize > MIN_SIZE)) {
                L.d("调整后实际宽度：" + paint.measureText(newText));
                paint.setTextSize(--currentSize);
            }
            L.d("结束 实际大小：" + currentSize);
            L.d("结束 实际大小：" + Util.px2sp(context, currentSize));
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        newText = text.toString();
        refresh();
    }
}
