/*
 * Closes the VDianCommunityActivity_ screen it holds on any click of the attached view, with no
 * other check.
 */
package com.hs.yjseller.icenter;

import android.view.View;

final class VDianCommunityBackClickListener implements View.OnClickListener {

    private final VDianCommunityActivity_ activity;

    VDianCommunityBackClickListener(VDianCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
