/*
 * Routes a tap on an earn-page channel entry by the int type set beforehand. Type 0 opens the
 * shared-profit activity. Type 1 opens ChannelActivity with segue params holding a channel whose
 * Pn is "HiHome". Any other type does nothing.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.module.earn.highcommission.ChannelActivity;
import com.hs.yjseller.module.earn.sharedprofit.ShareProActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.MkChannel;

class ChannelClickListener implements View.OnClickListener {
    final FragmentEarnAdapter adapter;
    private int type;

    ChannelClickListener(FragmentEarnAdapter adapter) {
        this.adapter = adapter;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // type defaults to 0, so a listener never given setType opens the shared-profit screen.
        switch (type) {
            case 0:
                ShareProActivity.startActivity(adapter.context);
                break;
            case 1:
                // The channel is wrapped in BaseSegueParams through setMc, and those params are
                // the launch data handed to BaseActivity.startActivity.
                BaseSegueParams segueParams = new BaseSegueParams();
                MkChannel channel = new MkChannel();
                channel.setPn("HiHome");
                segueParams.setMc(channel);
                BaseActivity.startActivity(adapter.context,
                        ChannelActivity.class, segueParams);
                break;
        }
    }
}
