package com.hs.yjseller.module.financial.fixedfund.profile;

/**
 * Runs once the login and card checks have passed: the profile (card state included) is read again.
 */
class LoginCheckCallback implements Runnable {
    final FxFdProfileActivity activity;

    LoginCheckCallback(FxFdProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getPersonalSummary();
    }
}
