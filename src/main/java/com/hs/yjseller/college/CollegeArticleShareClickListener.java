/*
 * Forwards a tap on the article screen's share view to the activity's rightClick method, keeping
 * no other state.
 */
package com.hs.yjseller.college;

import android.view.View;

final class CollegeArticleShareClickListener implements View.OnClickListener {

    private final CollegeArticleActivity_ activity;

    CollegeArticleShareClickListener(CollegeArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
