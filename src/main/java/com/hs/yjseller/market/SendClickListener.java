package com.hs.yjseller.market;

import android.view.View;

/**
 * Forwards a view click to the generated albums activity's sendClick method, holding only that
 * activity.
 */
class SendClickListener implements View.OnClickListener {
    final AlbumsActivity_ activity;

    SendClickListener(AlbumsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendClick();
    }
}
