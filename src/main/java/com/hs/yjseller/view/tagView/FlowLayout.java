package com.hs.yjseller.view.tagView;

import android.content.Context;
import android.util.AttributeSet;

/** The tag list's flow layout: the same layout as com.hs.yjseller.view.FlowLayout. */
public class FlowLayout extends com.hs.yjseller.view.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
