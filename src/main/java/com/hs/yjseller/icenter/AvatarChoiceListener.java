package com.hs.yjseller.icenter;

import android.content.DialogInterface;

import com.hs.yjseller.utils.ImageUtils;

/** The avatar picker: index 0 takes a photo, 1 picks one from the gallery, cancel only dismisses. */
class AvatarChoiceListener implements DialogInterface.OnClickListener {

	final CenterSettingActivity activity;

	AvatarChoiceListener(CenterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				ImageUtils.openCameraImage(activity);
				break;
			case 1:
				ImageUtils.openLocalImage(activity);
				break;
		}
		dialog.dismiss();
	}
}
