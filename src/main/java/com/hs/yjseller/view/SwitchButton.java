package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch: a tap toggles it, and the OnCheckedChangeListener hears each change.
 */
public class SwitchButton extends CheckBox {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state after the current touch has been handled, so the tap's own toggle does not undo it. */
    public void setCheckedDelayed(final boolean checked) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                setChecked(checked);
            }
        });
    }
}
