package com.hs.yjseller.icenter.address;

import android.content.DialogInterface;
import android.view.View;

import com.hs.yjseller.utils.ImageUtils;

class CreateAddressPhotoDialogListener implements android.content.DialogInterface.OnClickListener {
	final CreateAddressActivity activity;
	final View view;
	CreateAddressPhotoDialogListener(CreateAddressActivity activity,View view){this.activity=activity;this.view=view;}
	
	/**
	 * which 0 and 2 (从相册选择) open the gallery and 1 opens the camera. The view is stored so the result knows
	 * which photo slot to fill.
	 */
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
		case 2:
			activity.currSelectPhotoLay = view;
			ImageUtils.openLocalImage(activity);
			break;
		case 1:
			activity.currSelectPhotoLay = view;
			// The millisecond timestamp gives each capture its own file name.
			activity.cameraImageFileName = System.currentTimeMillis() + ".jpg";
			ImageUtils.openCameraImage(activity, activity.cameraImageFileName);
			break;
		default:
			break;
		}
		dialog.dismiss();
	}
}
