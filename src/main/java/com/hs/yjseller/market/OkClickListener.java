package com.hs.yjseller.market;

import android.view.View;

/**
 * Forwards a view click to the generated albums activity's okClick method, holding only that
 * activity.
 */
class OkClickListener implements View.OnClickListener {
    final AlbumsActivity_ activity;

    OkClickListener(AlbumsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.okClick();
    }
}
