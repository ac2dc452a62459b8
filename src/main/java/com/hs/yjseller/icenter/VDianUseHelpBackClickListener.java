/*
 * Sends a click to VDianUseHelpActivity_.topLeft(), so back steps through the web history before
 * it closes the screen.
 */
package com.hs.yjseller.icenter;

import android.view.View;

class VDianUseHelpBackClickListener implements View.OnClickListener {

    final VDianUseHelpActivity_ activity;

    VDianUseHelpBackClickListener(VDianUseHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topLeft();
    }
}
