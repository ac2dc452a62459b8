/*
 * Adds nothing to ViewFlipper; which views it flips, and when, is decided by the code that adds
 * its children and starts it.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 夺宝通知栏, 轮流显示 NoticeAdapter 建出的各条通知
 */
public class IndNoticeView extends ViewFlipper {

    public IndNoticeView(Context context) {
        super(context);
    }

    public IndNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
