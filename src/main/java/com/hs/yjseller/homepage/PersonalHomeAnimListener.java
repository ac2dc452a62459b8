package com.hs.yjseller.homepage;

class PersonalHomeAnimListener extends com.c.a.c_2 {
    final PersonalHomeActivity activity;

    PersonalHomeAnimListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.c.a.a_2 animation) {
        activity.isAniming = true;
    }

    @Override
    public void b(com.c.a.a_2 animation) {
        activity.isAniming = false;
        // 4 is View.INVISIBLE, so the triangle icon is hidden but still keeps its layout space.
        activity.iconTriangleImgView.setVisibility(4);
    }
}
