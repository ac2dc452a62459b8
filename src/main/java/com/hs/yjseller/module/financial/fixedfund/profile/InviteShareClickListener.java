package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

import com.hs.yjseller.utils.ShareUtil;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;

/** With nobody invited yet, the link under the tips shares the invitation on the platforms it names. */
class InviteShareClickListener implements View.OnClickListener {
    final FxFdInviteListActivity activity;
    final WebShare webShare;

    InviteShareClickListener(FxFdInviteListActivity activity, WebShare webShare) {
        this.activity = activity;
        this.webShare = webShare;
    }

    @Override
    public void onClick(View v) {
        ShareUtil.directShare(activity, webShare.getShare());
    }
}
