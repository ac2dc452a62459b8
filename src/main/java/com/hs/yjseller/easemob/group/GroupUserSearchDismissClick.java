/*
 * Forwards a tap on the search screen's cancel label to the activity's back method; this listener
 * keeps no state of its own.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;

/** The cancel label: leaves the member search. */
class GroupUserSearchDismissClick implements View.OnClickListener {
    final GroupUserSearchActivity activity;

    GroupUserSearchDismissClick(GroupUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
