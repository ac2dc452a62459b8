package com.hs.yjseller.icenter;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.view.MoreDropDownView;

/** The title bar menu's default entries "消息" and "首页" open those tabs of the main screen. */
class HelpFeedbackMenuItemListener implements MoreDropDownView.OnItemClickListener {
	final HelpFeedbackActivity activity;

	HelpFeedbackMenuItemListener(HelpFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnItemClick(String item) {
		if ("消息".equals(item)) {
			VkerApplication.getInstance().goToMainActivityMessage();
		} else if ("首页".equals(item)) {
			VkerApplication.getInstance().goToMainActivityHomePage();
		}
	}
}
