/*
 * Sends a click to VDianCommunityActivity_.rightClick(), which does the share and holds its logic.
 */
package com.hs.yjseller.icenter;

import android.view.View;

final class VDianCommunityShareClickListener implements View.OnClickListener {

    private final VDianCommunityActivity_ activity;

    VDianCommunityShareClickListener(VDianCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
