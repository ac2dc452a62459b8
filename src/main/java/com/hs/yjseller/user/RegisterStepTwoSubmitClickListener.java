/*
 * Forwards a click on the view it is set on to submit() of the RegisterStepTwoActivity_ it was
 * built with.
 */
package com.hs.yjseller.user;

import android.view.View;

final class RegisterStepTwoSubmitClickListener implements View.OnClickListener {

    private final RegisterStepTwoActivity_ activity;

    RegisterStepTwoSubmitClickListener(RegisterStepTwoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
