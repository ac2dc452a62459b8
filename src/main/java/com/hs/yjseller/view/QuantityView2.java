/*
 * Compact quantity stepper: an EditText with minus and plus images that step the number between
 * minCountNum (default 1) and maxCountNum (default 100). The layout comes from the quantityView2
 * "resource" attribute and defaults to view_quantity_small, so init must run initAttributes before
 * inflating. onClick lets an optional OnAddSubClickListener veto the default step by returning
 * false. It then runs doSub or doAdd, which read the value through getNumInt; that method writes
 * the minimum back when the text does not parse. There is no dialog, statistics or toast, and both
 * steps stop silently at the bounds.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hs.yjseller.R;

/**
 * 带数量增加减少的自定义view
 */
public class QuantityView2 extends FrameLayout implements android.view.View.OnClickListener {
    private final int DEFAULT_RESOURCE_ID = R.layout.view_quantity_small;
    private final int MIN_COUNT_NUM = 1;
    private final int MAX_COUNT_NUM = 100;
    private ImageView subImgView;
    private ImageView addImgView;
    private EditText contentEditTxt;
    private int layoutResId;
    private int minCountNum = MIN_COUNT_NUM;
    private int maxCountNum = MAX_COUNT_NUM;
    private QuantityView2$OnAddSubClickListener onAddSubClickListener;
    QuantityView2$OnTextWatcherListener onTextWatcherListener;


    public QuantityView2(Context context) {
        super(context);
        init(context, null);
    }

    public QuantityView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QuantityView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        initAttributes(context, attrs);

        // Any custom layout must contain quantity_sub, quantity_add and quantity_content, since
        // the lookups below are used without null checks.
        LayoutInflater.from(getContext()).inflate(layoutResId, this);

        subImgView = (ImageView) findViewById(R.id.quantity_sub);
        addImgView = (ImageView) findViewById(R.id.quantity_add);
        contentEditTxt = (EditText) findViewById(R.id.quantity_content);

        // The watcher is attached before the initial setText, so it also sees the starting value.
        contentEditTxt.addTextChangedListener(new QuantityView2TextChangedWatcher(this));
        contentEditTxt.setText(minCountNum + "");


        subImgView.setOnClickListener(this);
        addImgView.setOnClickListener(this);

    }


    private void initAttributes(Context context, AttributeSet attrs) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.quantityView2);

        try {
            // The default layout applies whenever the attribute is not set, including when attrs
            // is null.
            layoutResId = attributes.getResourceId(R.styleable.quantityView2_resource, DEFAULT_RESOURCE_ID);
        } finally {

            // recycle sits in finally, so the TypedArray is returned even if reading the attribute
            // throws.
            attributes.recycle();

        }

    }

    public String getNumStr() {
        return contentEditTxt.getText().toString();
    }

    public void setNum(int num) {
        contentEditTxt.setText(num + "");
    }

    public void setNumStr(String num) {
        try {
            // Parses only to validate: unparsable text becomes the minimum, while parsable numbers
            // are kept even outside min or max.
            Integer.parseInt(num);
            contentEditTxt.setText(num);
        } catch (Exception e) {

            contentEditTxt.setText(String.valueOf(minCountNum));
        }
    }

    public int getNumInt() {

        // 解析失败时重置为最小数量

        int ret;

        try {

            ret = Integer.parseInt(getNumStr());

        } catch (Exception e) {

            e.printStackTrace();

            // E.g. empty text returns 1 and rewrites the field to "1", which fires the text
            // watcher again.
            ret = minCountNum;

            contentEditTxt.setText(String.valueOf(minCountNum));

        }

        return ret;

    }

    /**
     * 数量减一
     */
    private void doSub() {
        int num = getNumInt();
        // At or below the minimum, the tap does nothing; with min 1, "1" stays "1".
        if (num > minCountNum) {
            num--;
            contentEditTxt.setText(num + "");
        }

    }

    /**
     * 数量增一
     */
    private void doAdd() {
        int num = getNumInt();
        // Silent cap: with max 100, "99" becomes "100", and further taps change nothing and show
        // nothing.
        if (num < maxCountNum) {
            num++;
            contentEditTxt.setText(num + "");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quantity_sub:
                if (onAddSubClickListener != null) {
                    boolean flag = onAddSubClickListener.onAddSubClickListener(false);
                    // A false return skips the default step; the plus branch below works the same
                    // way.
                    if (!flag) {
                        return;
                    }

                }

                doSub();
                break;
            case R.id.quantity_add:

                if (onAddSubClickListener != null) {
                    boolean flag = onAddSubClickListener.onAddSubClickListener(true);

                    if (!flag) {
                        return;
                    }

                }
                doAdd();
                break;
        }
    }


    public QuantityView2$OnTextWatcherListener getOnTextWatcherListener() {
        return onTextWatcherListener;
    }

    public void setOnTextWatcherListener(QuantityView2$OnTextWatcherListener onTextWatcherListener) {
        this.onTextWatcherListener = onTextWatcherListener;
    }

    public QuantityView2$OnAddSubClickListener getOnAddSubClickListener() {
        return onAddSubClickListener;
    }

    public void setOnAddSubClickListener(QuantityView2$OnAddSubClickListener onAddSubClickListener) {
        this.onAddSubClickListener = onAddSubClickListener;
    }


    public int getMaxCountNum() {
        return maxCountNum;
    }

    public void setMaxCountNum(int maxCountNum) {
        // The bound setters do not revalidate the current text; the new limits apply from the next
        // step.
        this.maxCountNum = maxCountNum;
    }

    public int getMinCountNum() {
        return minCountNum;
    }

    public void setMinCountNum(int minCountNum) {
        this.minCountNum = minCountNum;
    }
}
