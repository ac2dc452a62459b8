package com.hs.yjseller.home;

import android.content.Intent;
import android.view.MotionEvent;

import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.view.InterceptRelativeLayout;

/**
 * The top bar cover is shown while signed out: a tap on it asks the user to sign in.
 */
class MoreDropInterceptObserver implements InterceptRelativeLayout.InterceptObserver {
    final EarnFragment fragment;

    MoreDropInterceptObserver(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntercept(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && !GlobalHolder.getHolder().hasSignIn() && fragment.getActivity() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), MainLoginDialog.class));
        }
    }
}
