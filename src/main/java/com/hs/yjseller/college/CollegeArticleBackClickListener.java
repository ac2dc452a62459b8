/*
 * Closes the article screen when its back view is tapped, by calling finish on the activity.
 */
package com.hs.yjseller.college;

import android.view.View;

final class CollegeArticleBackClickListener implements View.OnClickListener {

    private final CollegeArticleActivity_ activity;

    CollegeArticleBackClickListener(CollegeArticleActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
