/*
 * Routes taps to a ConsultLoginRunnable through CheckLoginTool.startActivity; the runnable reaches
 * the activity through this listener's field.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;

class LoginConsultClickListener implements View.OnClickListener{
	
	final BaseGoodsDetActivity activity;
	
	LoginConsultClickListener(BaseGoodsDetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		CheckLoginTool.startActivity(activity, new ConsultLoginRunnable(this));
	}

}
