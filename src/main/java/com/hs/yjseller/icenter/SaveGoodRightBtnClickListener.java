package com.hs.yjseller.icenter;

import android.view.View;

/** "批量"/"完成": flips batch mode and shows or hides the rows' check marks with it. */
class SaveGoodRightBtnClickListener implements View.OnClickListener {
	final SaveGoodActivity activity;

	SaveGoodRightBtnClickListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveGoodAdapter.setBatch(activity.refreshRightBtn());
	}
}
