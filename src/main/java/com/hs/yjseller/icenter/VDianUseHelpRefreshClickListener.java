/*
 * Sends a click to VDianUseHelpActivity_.topRight(), which reloads the page the web view is
 * showing.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class VDianUseHelpRefreshClickListener implements View.OnClickListener {

    final VDianUseHelpActivity_ activity;

    VDianUseHelpRefreshClickListener(VDianUseHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topRight();
    }
}
