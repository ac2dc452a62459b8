/*
 * Attached to the fade-in of the dimmed layer. Visibility is switched at the start, so the fade
 * can be seen.
 */
package com.hs.yjseller.search;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** The dimmed layer shows as it starts fading in. */
class ShowTopLayoutListener extends AnimatorListenerAdapter {
    final ISearchActivity activity;

    ShowTopLayoutListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.translate_layout.setVisibility(View.VISIBLE);
    }
}
