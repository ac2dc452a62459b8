/*
 * Opens the personal home page of the signed-in user's shop.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.homepage.PersonalHomeActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class HeadClickLoginCallback implements Runnable {

    final MyFragment fragment;

    HeadClickLoginCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        // The shop id is read from the user held by GlobalHolder at tap time.
        PersonalHomeActivity.startActivity(fragment.getActivity(), GlobalHolder.getHolder().getUser().shop_id);
    }
}
