/*
 * Click handler that closes the card info completion screen by calling finish on it, whichever
 * view was clicked.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class CompleteCardFinishListener implements View.OnClickListener {
    
    final CompleteCardInfoActivity activity;
    
    CompleteCardFinishListener(CompleteCardInfoActivity act) {
        this.activity = act;
    }

	@Override
	public void onClick(View v) {
	    activity.finish();
	}

}
