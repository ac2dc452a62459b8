package com.hs.yjseller.home;

import android.view.View;

/**
 * The top-left button of the message page opened as a screen of its own closes that screen.
 */
class BackClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    BackClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
