package com.hs.yjseller.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost of the older main screen, whose tab bar slides out of sight and back.
 */
public class IFragmentTabHost extends FragmentTabHost {

    public IFragmentTabHost(Context context) {
        super(context);
    }

    public IFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True once the tab bar has slid away: its tabs then take no taps until it is back. */
    public void setDragTabShow(boolean dragTabShow) {
        getTabWidget().setEnabled(!dragTabShow);
    }
}
