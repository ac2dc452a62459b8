/*
 * Closes its RegisterStepTwoActivity_ via finish() when the back view is clicked, leaving the
 * second registration step.
 */
package com.hs.yjseller.user;

import android.view.View;

final class RegisterStepTwoBackClickListener implements View.OnClickListener {

    private final RegisterStepTwoActivity_ activity;

    RegisterStepTwoBackClickListener(RegisterStepTwoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
