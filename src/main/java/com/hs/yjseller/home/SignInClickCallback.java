package com.hs.yjseller.home;


/**
 * Runs once the My tab's login gate has passed.
 */
class SignInClickCallback implements Runnable {

    final MyFragment fragment;

    SignInClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        // Signed in now: swap the signed-out pane for the shop-owner pane.
        fragment.changeStats();
    }
}
