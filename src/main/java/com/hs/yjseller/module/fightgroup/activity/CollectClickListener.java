/*
 * Routes taps on the collect control through CheckLoginTool.startActivity, passing a
 * CollectRunnable that reads the activity back through this listener.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;

class CollectClickListener implements View.OnClickListener {

	final BaseGoodsDetActivityOld activity;
	
	CollectClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View arg0) {
		CheckLoginTool.startActivity(activity, new CollectRunnable(this));
	}

}
