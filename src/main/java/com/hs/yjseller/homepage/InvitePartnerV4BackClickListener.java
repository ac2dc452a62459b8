/*
 * Routes a click on the attached view to InvitePartnerV4Activity.backBtn, which decides what going
 * back does.
 */
package com.hs.yjseller.homepage;

import android.view.View;

class InvitePartnerV4BackClickListener implements View.OnClickListener {
    final InvitePartnerV4Activity activity;

    InvitePartnerV4BackClickListener(InvitePartnerV4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backBtn();
    }
}
