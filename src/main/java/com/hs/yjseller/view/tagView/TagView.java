/*
 * Toggle button used as a tag: its label starts blank, and its checked state can be locked off.
 */
package com.hs.yjseller.view.tagView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * 可选中的标签; 不可选时保持未选中
 */
public class TagView extends ToggleButton {

    private boolean mCheckEnable = true;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Null on/off texts stop ToggleButton replacing the label with on/off words each time it
     * toggles.
     */
    private void init() {
        setTextOn(null);
        setTextOff(null);
        setText("");
    }

    public void setCheckEnable(boolean checkEnable) {
        mCheckEnable = checkEnable;
        setEnabled(checkEnable);
        if (!checkEnable) {
            // super is called directly because the overridden setChecked would ignore this once
            // mCheckEnable is false.
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // While disabled, every request is ignored, including toggle(), which goes through this
        // method.
        if (mCheckEnable) {
            super.setChecked(checked);
        }
    }
}
