/*
 * Click handler that sends any click on its view to the card editing screen's back method.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class EditCardBackListener implements View.OnClickListener {

    final EditCardActivity activity;

    EditCardBackListener(EditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back();
    }

}
