/*
 * Maps the detail tabs to the lower fragments: rb_left shows fragment 0, and any other checked id
 * shows fragment 1, including -1 when the group is cleared.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.widget.RadioGroup;

import com.hs.yjseller.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final BaseGoodsDetActivityOld activity;


	TabCheckedChangeListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId==R.id.rb_left) {
			activity.showDownFragment(0);
		}else {
			activity.showDownFragment(1);
		}
	}

}
