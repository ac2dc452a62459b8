/*
 * Jumps to the details section: it selects the left tab when the divider exists, scrolls the split
 * layout to its bottom part and logs a "twdetails" tap.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class DetailsTabClickListener2 implements View.OnClickListener {
	private final BaseGoodsDetActivityOld activity;


	DetailsTabClickListener2(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// middleDividerView may be null, and in that case the scroll and the statistic still run.
		if (activity.middleDividerView!=null) {
			activity.middleDividerView.check(R.id.rb_left);
		}
		activity.scrollUpAndDownLayout.scrollToBottom();
        IStatistics.getInstance(activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "twdetails",
                "tap", activity.segue);
	}
}
