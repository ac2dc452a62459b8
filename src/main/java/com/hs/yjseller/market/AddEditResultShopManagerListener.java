/*
 * Forwards each click to goShopManagerClick on the held activity and ignores which view was
 * clicked.
 */
package com.hs.yjseller.market;

import android.view.View;

class AddEditResultShopManagerListener implements View.OnClickListener {
    final AddEditProductResultActivity_ activity;
    AddEditResultShopManagerListener(AddEditProductResultActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.goShopManagerClick();
    }
}
