/*
 * Forwards every click to function() on the given AboutUsActivity_, the same call
 * AboutUsFunctionClickListener makes.
 */
package com.hs.yjseller.icenter.aboutus;

import android.view.View;

final class AboutUsNewFunctionClickListener implements View.OnClickListener {

    private final AboutUsActivity_ activity;

    AboutUsNewFunctionClickListener(AboutUsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.function();
    }
}
