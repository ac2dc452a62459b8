/*
 * Forwards every click on the view it is attached to to function() on the AboutUsActivity_
 * instance given at construction.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class AboutUsFunctionClickListener implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    AboutUsFunctionClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.function();
    }
}
