package com.hs.yjseller.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Shows an amount as "¥" and the amount with two decimals, the decimals smaller; text that is not a number is
 * shown after the symbol as it is.
 */
public class MoneyTextView extends TextView {

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMoney(float money) {
        setShowMoney(String.valueOf(money));
    }

    public void setShowMoney(String money) {
        String amount = money == null ? "" : money.trim();
        try {
            amount = new DecimalFormat("0.00").format(new BigDecimal(amount));
        } catch (NumberFormatException e) {
            setText("¥" + amount);
            return;
        }
        SpannableString text = new SpannableString("¥" + amount);
        text.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.75f), text.length() - 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
