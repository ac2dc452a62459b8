package com.hs.yjseller.homepage;

import android.view.View;

class PersonalHomeViewAnimatorListener extends com.c.a.c_2 {
    final PersonalHomeActivity activity;
    final View view;

    PersonalHomeViewAnimatorListener(PersonalHomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a(com.c.a.a_2 animation) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    @Override
    public void b(com.c.a.a_2 animation) {
        // Both b and c clear isAniming, so the flag is released by either.
        activity.isAniming = false;
    }

    @Override
    public void c(com.c.a.a_2 animation) {
        activity.isAniming = false;
    }
}
