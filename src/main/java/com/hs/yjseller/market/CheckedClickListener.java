package com.hs.yjseller.market;

import android.view.View;

/**
 * Routes a click on its view to the generated albums activity's isCheaked method.
 */
class CheckedClickListener implements View.OnClickListener {
    final AlbumsActivity_ activity;

    CheckedClickListener(AlbumsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.isCheaked();
    }
}
