/*
 * Shows an amount as a currency symbol, an integer part and a fraction, each in its own TextView
 * inside a horizontal LinearLayout, with an optional thin grey line drawn across them. The
 * constructors build every child once through init and initView, and the setters then restyle
 * those children and return this so calls can be chained. setText removes a trailing symbol,
 * checks that the text parses as a float, and formats it through checkValue and withDEC, where
 * values of 10000 and up are divided by 10000 and given a "万" suffix. It then splits the result
 * after the decimal point, so the point uses preSize and the digits after it use postSize. The
 * decimal settings only affect setText calls made after them.
 */
package com.hs.yjseller.view.UIComponent;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import java.math.BigDecimal;

public class MoneyView extends RelativeLayout {

    private final String RMB_SYMBOL = "¥";
    private final int DEFAULT_DECIMAL_NUM = 2;
    /**
     * Scale used by withDEC when needDicimalNum is true, rounded HALF_UP: with the default 2,
     * "3.456" becomes "3.46".
     */
    private int decimalNum = DEFAULT_DECIMAL_NUM;
    /**
     * When false, withDEC trims trailing zeros (floatTrans) instead of fixing the number of
     * decimals.
     */
    private boolean needDicimalNum = true;
    /**
     * Stored flag; only a true value changes the line's visibility.
     */
    private boolean needStrikeThrough = false;

    private final float DEFAULT_SMALL_SIZE = 14f;
    private final float DEFAULT_BIG_SIZE = 20f;

    /**
     * Sizes are in sp, since they go to TextView.setTextSize(float); preSize is for the integer
     * part and the point, postSize for the digits after it.
     */
    private float symbolSize = DEFAULT_SMALL_SIZE;
    private float preSize = DEFAULT_BIG_SIZE;
    private float postSize = DEFAULT_SMALL_SIZE;

    /**
     * Default colour shared by the symbol and both number parts until setAttr replaces it.
     */
    private final int ORANGE = Color.parseColor("#ff534c");

    private int symbolColor = ORANGE;
    private int preColor = ORANGE;
    private int postColor = ORANGE;

    private Context context = null;
    private LinearLayout layoutParent = null;
    private TextView symbol = null;
    private TextView preText = null;
    private TextView postText = null;
    private View strikeThrough = null;

    public MoneyView(Context context) {
        this(context, null);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // White by default; setBackground can replace it.
        setBackgroundColor(Color.WHITE);

        initView();
    }

    /**
     * Order matters: the parent must exist before the three texts are added to it, and the line's
     * layout rule refers to the parent's id.
     */
    private void initView() {
        createParentView();

        createSymbolTextView();

        createPreTextView();

        createPostTextView();

        addStrikeThrough();
    }

    private void createParentView() {
        layoutParent = new LinearLayout(context);
        // A generated id is needed so the line can use ALIGN_RIGHT against this layout inside the
        // RelativeLayout.
        layoutParent.setId(ViewUtils.generateViewId());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParent.setLayoutParams(layoutParams);
        layoutParent.setOrientation(LinearLayout.HORIZONTAL);
        addView(layoutParent);
    }

    private void createSymbolTextView() {
        symbol = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom gravity keeps the smaller symbol and fraction level with the bottom of the larger
        // integer part.
        params.gravity = Gravity.BOTTOM;
        symbol.setLayoutParams(params);
        symbol.setGravity(Gravity.BOTTOM);
        symbol.setText(RMB_SYMBOL);
        symbol.setTextSize(symbolSize);
        symbol.setTextColor(symbolColor);
        layoutParent.addView(symbol);
    }

    private void createPreTextView() {
        preText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        preText.setLayoutParams(params);
        preText.setGravity(Gravity.BOTTOM);
        preText.setTextSize(preSize);
        preText.setSingleLine(true);
        preText.setTextColor(preColor);
        layoutParent.addView(preText);
    }

    private void createPostTextView() {
        postText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        postText.setLayoutParams(params);
        postText.setGravity(Gravity.BOTTOM);
        postText.setTextSize(postSize);
        postText.setSingleLine(true);
        postText.setTextColor(postColor);
        layoutParent.addView(postText);
    }

    private void addStrikeThrough() {
        strikeThrough = new View(context);
        // 1dp tall, converted to pixels; its right edge is aligned with the number layout, and it
        // is centred vertically in this view.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, Util.dpToPx(context.getResources(), 1));
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, layoutParent.getId());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        strikeThrough.setLayoutParams(layoutParams);
        strikeThrough.setBackgroundColor(Color.parseColor("#9a9a9a"));
        addView(strikeThrough);

        // Hidden until isNeedStrikeThrough(true) is called.
        strikeThrough.setVisibility(View.GONE);
    }

    /**
     * A size of zero or less keeps the current size. Colours are always applied, so passing 0
     * gives fully transparent text.
     */
    public MoneyView setAttr(float symbolSize, int symbolColor, float preSize, int preColor, float postSize, int postColor) {
        if (symbolSize > 0) {
            this.symbolSize = symbolSize;
            symbol.setTextSize(symbolSize);
        }
        this.symbolColor = symbolColor;
        symbol.setTextColor(symbolColor);

        if (preSize > 0) {
            this.preSize = preSize;
            preText.setTextSize(preSize);
        }
        this.preColor = preColor;
        preText.setTextColor(preColor);

        if (postSize > 0) {
            this.postSize = postSize;
            postText.setTextSize(postSize);
        }
        this.postColor = postColor;
        postText.setTextColor(postColor);

        return this;
    }

    public MoneyView setBackground(String color) {
        // An empty string keeps the current background. Any other string goes to Color.parseColor,
        // which throws IllegalArgumentException on an unknown format.
        if (!Util.isEmpty(color)) {
            setBackgroundColor(Color.parseColor(color));
        }

        return this;
    }

    public MoneyView isNeedDecimalNum(boolean needDicimalNum) {
        this.needDicimalNum = needDicimalNum;
        return this;
    }

    /**
     * Takes effect on the next setText, not on the text already shown.
     */
    public MoneyView setDecimalNum(int decimalNum) {
        this.decimalNum = decimalNum;
        return this;
    }

    /**
     * Passing false stores the flag but leaves a line that is already visible on screen.
     */
    public MoneyView isNeedStrikeThrough(boolean needStrikeThrough) {
        this.needStrikeThrough = needStrikeThrough;
        if (this.needStrikeThrough) {
            strikeThrough.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Has a side effect: when parsing fails, it puts the raw text into preText and clears
     * postText, so something like "abc" is shown unchanged after the symbol.
     */
    private boolean isNumber(String text) {
        boolean numFlag = false;
        try {
            Float.parseFloat(text);
            numFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
            // 非数字内容原样显示
            preText.setText(text);
            postText.setText(null);
            numFlag = false;
        }

        return numFlag;
    }

    /**
     * If parsing fails, temp stays 0. Negative values are always below 10000, so they are never
     * scaled.
     */
    private String checkValue(String text) {
        float temp = 0.0f;
        try {
            temp = Float.parseFloat(text);
        } catch (Exception e) {}

        // Example: "25000" gives 2.5, which becomes "2.50" with two decimals and then "2.50万";
        // "9999" stays unscaled as "9999.00".
        return (temp < 10000) ? withDEC(temp) : (withDEC(temp/10000) + "万");
    }

    private String withDEC(float temp) {
        String value;
        if (!needDicimalNum) {
            value = floatTrans(temp);
        } else {
            try {
                // The float is turned into a string first, so BigDecimal sees the float's short
                // decimal form. Strings such as "NaN" make BigDecimal throw, and the catch then
                // gives zero at the same scale, for example "0.00".
                value = new BigDecimal(temp+"").setScale(decimalNum, BigDecimal.ROUND_HALF_UP).toString();
            } catch (Exception e) {
                value = new BigDecimal("0").setScale(decimalNum, BigDecimal.ROUND_HALF_UP).toString();
            }
        }

        return value;
    }

    /**
     * Example: 2.50f prints as "2.5" and stays "2.5"; 3.0f prints as "3.0", becomes "3." once the
     * zero is removed, then "3" once the point is removed.
     */
    private String floatTrans(float temp) {
        String str = String.valueOf(temp);
        if ((str.length() > 0) && (str.indexOf(".") > 0)) {
            //正则表达 
            str = str.replaceAll("0+?$", "");//去掉多余的0  
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉  
        }
        return str;
    }

    public void setText(float num) {
        setText(String.valueOf(num));
    }

    public void setText(String text) {
        // Empty input goes through setText(0) and shows "0.00" with the default settings.
        if (Util.isEmpty(text)) {
            setText(0);
        } else {
            if (text.contains(RMB_SYMBOL)) {
                // The pattern is anchored at the end, so only a symbol at the end of the text is
                // removed.
                text = text.replaceAll(String.format("%s$", RMB_SYMBOL), "");
            }

            if (isNumber(text)) {
                String newValue = checkValue(text);
                // Splits after the point: "12.50" shows "12." large and "50" small, and "2.50万"
                // shows "2." and "50万". A result without a point goes wholly into preText.
                int index = newValue.indexOf(".");
                if (index > 0) {
                    preText.setText(newValue.substring(0, index+1));
                    postText.setText(newValue.substring(index+1, newValue.length()));
                } else {
                    preText.setText(newValue);
                    postText.setText(null);
                }
            }

        }
    }
}
