/*
 * Creates one ShowTipsView up front. Each setter writes straight into that view's fields and
 * returns the builder for chaining, and build() hands back that same instance, which still has to
 * be shown with show(activity).
 */
package com.hs.yjseller.view.TipsView;

import android.app.Activity;
import android.view.View;

public class ShowTipsBuilder {
    private final ShowTipsView showtipsView;

    public ShowTipsBuilder(Activity activity) {
        showtipsView = new ShowTipsView(activity);
    }

    /**
     * A target is required: show() does nothing while targetView is null.
     */
    public ShowTipsBuilder setTarget(View v) {
        showtipsView.targetView = v;
        return this;
    }

    public ShowTipsBuilder setTaskCurrentIndex(int index) {
        showtipsView.taskCurrentIndex = index;
        return this;
    }

    public ShowTipsBuilder setNumber(String number) {
        showtipsView.number = number;
        return this;
    }

    public ShowTipsBuilder setTitle(String title) {
        showtipsView.title = title;
        return this;
    }

    public ShowTipsBuilder setDescription(String description) {
        showtipsView.description = description;
        return this;
    }

    /**
     * true (the default) swallows touches that fall outside the highlighted target.
     */
    public ShowTipsBuilder setInterceptTouchEvent(boolean intercept) {
        showtipsView.interceptTouchEvent = intercept;
        return this;
    }

    public ShowTipsBuilder setArrowDirecation(char direction) {
        showtipsView.arrowDirection = direction;
        return this;
    }

    /**
     * Milliseconds that show() waits before adding the overlay to the window.
     */
    public ShowTipsBuilder setDelay(int delay) {
        showtipsView.delay = delay;
        return this;
    }

    public ShowTipsBuilder setCallback(ShowTipsViewInterface callback) {
        showtipsView.callback = callback;
        return this;
    }

    /**
     * Repeated calls return the same view, so setters called after build() still change it.
     */
    public ShowTipsView build() {
        return showtipsView;
    }
}
