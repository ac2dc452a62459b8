/*
 * Routes a click on the view it is set on to ShowAlbumsPhotoActivity.checkboxView and keeps no
 * state beyond the activity reference.
 */
package com.hs.yjseller.market;

import android.view.View;

class ArtworkCheckBoxClickListener implements View.OnClickListener {
    final ShowAlbumsPhotoActivity activity;

    ArtworkCheckBoxClickListener(ShowAlbumsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkboxView();
    }
}
