/*
 * Runnable that the search screen posts 500 ms after setup to show the soft keyboard for its
 * search field.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import com.hs.yjseller.utils.InputMethodUtil;

class ShowSoftInputTask implements Runnable {
    
    final FxFdBankSearchActivity activity;

    ShowSoftInputTask(FxFdBankSearchActivity act) {
        this.activity = act;
    }

	@Override
	public void run() {
	    InputMethodUtil.showSoftInput(activity, activity.searchEdit);
	}
	
}
