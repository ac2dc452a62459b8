/*
 * A View that reads text size, colour, text and maximum line count from XML attributes and
 * prepares an anti-aliased TextPaint from them. Each constructor runs initAttr before init, so the
 * paint is built with the parsed colour and size. Measuring is left to View, and each pass stores
 * the height spec in a field.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class UIHtmlView extends View{

    /**
     * Order matters: initAttr reads the TypedArray by index 0 to 3 in exactly this order.
     */
    private static int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.text,
            android.R.attr.maxLines,
    };

    private int textSize = 0;
    private int textColor = 0;
    private int maxLines = 0;

    private String text = null;

    private int heightMeasureSpec = 0;

    private Paint textPaint = null;

    public UIHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init();
    }

    @TargetApi(21)
    public UIHtmlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(context, attrs);
        init();
    }

    public UIHtmlView(Context context) {
        this(context, null);
    }

    public UIHtmlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttr(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);

        // The current field values, all 0, serve as defaults when an attribute is absent.
        textSize = typedArray.getDimensionPixelSize(0, textSize);
        textColor = typedArray.getColor(1, textColor);
        text = typedArray.getString(2);
        maxLines = typedArray.getInt(3, maxLines);

        // recycle hands the TypedArray back for reuse, so it must not be read after this.
        typedArray.recycle();
    }

    private void init(){
        initPaint();
    }

    private void initPaint(){
        textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        // A size of 0 means none was given, so the paint keeps its own default size.
        if(textSize > 0) {
            textPaint.setTextSize(textSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
