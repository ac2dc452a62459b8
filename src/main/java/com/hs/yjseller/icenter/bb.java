package com.hs.yjseller.icenter;

import android.view.View;

final class bb implements View.OnClickListener {

    private final VDianCommunityActivity_ activity;

    bb(VDianCommunityActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightClick();
    }
}
