/*
 * Passes each event that reaches onInterceptTouchEvent to the observer, then answers as
 * RelativeLayout does, so the observer only watches and never takes the touch from the children.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells an observer about every touch that reaches it, before its children
 * handle it.
 */
public class InterceptRelativeLayout extends RelativeLayout {

    private InterceptObserver observer;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObserver(InterceptObserver observer) {
        this.observer = observer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Events stop coming here once no child takes the down or a child disallows intercepting,
        // so the observer may see only the down of a gesture.
        if (observer != null) {
            observer.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptObserver {
        void onIntercept(MotionEvent ev);
    }
}
