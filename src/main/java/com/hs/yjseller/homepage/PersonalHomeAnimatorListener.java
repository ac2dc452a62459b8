package com.hs.yjseller.homepage;

class PersonalHomeAnimatorListener extends com.c.a.c_2 {
    final PersonalHomeActivity activity;

    PersonalHomeAnimatorListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animation) {
        activity.isAniming = true;
    }

    @Override
    public void b(com.c.a.a_2 animation) {
        // Unlike PersonalHomeAnimListener, this leaves the triangle icon visible.
        activity.isAniming = false;
    }
}
