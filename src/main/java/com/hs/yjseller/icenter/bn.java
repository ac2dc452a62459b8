package com.hs.yjseller.icenter;

import android.view.View;

class bn implements View.OnClickListener {

    final VDianUseHelpActivity_ activity;

    bn(VDianUseHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topLeft();
    }
}
