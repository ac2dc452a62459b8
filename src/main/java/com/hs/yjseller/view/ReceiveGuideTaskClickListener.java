/*
 * Click listener created with a ReceiveGuideTaskLayout; its onClick takes no action.
 */
package com.hs.yjseller.view;

import android.view.View;

class ReceiveGuideTaskClickListener implements View.OnClickListener {
    final ReceiveGuideTaskLayout receiveGuideTaskLayout;

    ReceiveGuideTaskClickListener(ReceiveGuideTaskLayout receiveGuideTaskLayout) {
        this.receiveGuideTaskLayout = receiveGuideTaskLayout;
    }

    @Override
    public void onClick(View v) {
    }
}
