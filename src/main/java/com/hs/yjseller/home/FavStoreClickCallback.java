/*
 * Opens the followed-shops screen.
 */
package com.hs.yjseller.home;

import android.content.Intent;

import com.hs.yjseller.icenter.ShopAttentionActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class FavStoreClickCallback implements Runnable {

    final MyFragment fragment;

    FavStoreClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have detached while the login gate ran, and then nothing opens.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), ShopAttentionActivity.class));
    }
}
