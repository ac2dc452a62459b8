package com.hs.yjseller.home;

import android.content.Intent;
import android.net.Uri;

/**
 * Runs once the My tab's login gate has passed: opens the dialer on the service hot line (the
 * same number the feedback screen calls).
 */
class ContactServiceClickCallback implements Runnable {

    final MyFragment fragment;

    ContactServiceClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }
}
