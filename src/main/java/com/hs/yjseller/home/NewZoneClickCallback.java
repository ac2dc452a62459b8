package com.hs.yjseller.home;


/**
 * Runs once the My tab's login gate has passed.
 */
class NewZoneClickCallback implements Runnable {

    final MyFragment fragment;

    NewZoneClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        // The newcomer offer is claimed by signing in; afterwards the signed-in pane shows.
        fragment.newUserImageView.setVisibility(android.view.View.GONE);
        fragment.changeStats();
    }
}
