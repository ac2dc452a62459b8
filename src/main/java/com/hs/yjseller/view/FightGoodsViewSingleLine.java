/*
 * Places a two-part tag in the bottom right corner on top of the layout built by
 * NormalGoodsSingleLine. The two methods only pass the left text and the click listener on to that
 * tag.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 拼团商品大图: 普通商品大图加右下角的 "N人团 | 去开团" 标签
 */
public class FightGoodsViewSingleLine extends NormalGoodsSingleLine {

    private final DoubleTxView doubleTxView;

    public FightGoodsViewSingleLine(Context context) {
        this(context, null);
    }

    public FightGoodsViewSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        doubleTxView = new DoubleTxView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The 20 px margins are raw pixels, not dp.
        params.setMargins(0, 0, 20, 20);
        // Added after the superclass constructor has built its views, so the tag is drawn above
        // them.
        addView(doubleTxView, params);
    }

    public void setLeftTagTxT(String text) {
        doubleTxView.setLeftTxt(text);
    }

    public void setOnTagClickListener(DoubleTxView.OnTagClickListener listener) {
        doubleTxView.setOnTagClickListener(listener);
    }
}
