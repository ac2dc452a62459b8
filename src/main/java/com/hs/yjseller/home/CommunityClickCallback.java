/*
 * Opens the community screen.
 */
package com.hs.yjseller.home;

import android.content.Intent;

import com.hs.yjseller.icenter.VDianCommunityActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class CommunityClickCallback implements Runnable {

    final MyFragment fragment;

    CommunityClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have detached while the login gate ran, and then nothing opens.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), VDianCommunityActivity.class));
    }
}
