/*
 * Click listener that forwards each click to FriendSearchActivity_'s clearImgClick; the clicked
 * view itself is ignored.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;

class FriendSearchClearClickListener implements View.OnClickListener {

    final FriendSearchActivity_ activity;

    FriendSearchClearClickListener(FriendSearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearImgClick();
    }
}
