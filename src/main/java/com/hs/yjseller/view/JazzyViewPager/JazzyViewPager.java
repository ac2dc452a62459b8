package com.hs.yjseller.view.JazzyViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose pages move with a transition effect while swiped.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect { Standard, Stack }

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, effect == TransitionEffect.Stack ? new PageTransformer() {
            /** The leaving page stays in place under the one sliding over it; a page further left (at rest: the previous one) stays off screen. */
            public void transformPage(View page, float position) {
                page.setTranslationX(position < 0 && position > -1 ? -position * page.getWidth() : 0);
            }
        } : null);
    }
}
