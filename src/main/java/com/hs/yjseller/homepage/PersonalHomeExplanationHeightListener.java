package com.hs.yjseller.homepage;

import android.widget.RelativeLayout;

import com.c.a.ap;
import com.c.a.aw;

class PersonalHomeExplanationHeightListener implements aw {
    final PersonalHomeActivity activity;

    PersonalHomeExplanationHeightListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ap animator) {
        // parseInt of the string form: a fractional value such as "12.5" throws
        // NumberFormatException.
        int height = Integer.parseInt(animator.l().toString());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.explanationTxtView.getLayoutParams();
        layoutParams.height = height;
        activity.explanationTxtView.setLayoutParams(layoutParams);
        // The adapter is notified on every height step, not just the last.
        activity.personHomeAdapter.notifyDataSetChanged();
    }
}
