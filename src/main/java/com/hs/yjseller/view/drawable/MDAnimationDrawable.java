package com.hs.yjseller.view.drawable;

import android.graphics.drawable.AnimationDrawable;

/**
 * Frame animation built in code from an animation-list resource (Util.getAnimationDrawable); it
 * starts running as soon as it is made visible.
 */
public class MDAnimationDrawable extends AnimationDrawable {

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        }
        return changed;
    }
}
