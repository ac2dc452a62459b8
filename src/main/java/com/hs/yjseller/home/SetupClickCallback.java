package com.hs.yjseller.home;

import com.hs.yjseller.icenter.settings.SettingActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class SetupClickCallback implements Runnable {

    final MyFragment fragment;

    SetupClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        SettingActivity.startActivity(fragment.getActivity());
    }
}
