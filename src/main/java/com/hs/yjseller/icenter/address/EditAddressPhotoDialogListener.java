package com.hs.yjseller.icenter.address;

import android.content.DialogInterface;
import android.view.View;

import com.hs.yjseller.utils.ImageUtils;

class EditAddressPhotoDialogListener implements android.content.DialogInterface.OnClickListener {
	final EditAddressActivity activity;
	final View view;
	EditAddressPhotoDialogListener(EditAddressActivity activity,View view){this.activity=activity;this.view=view;}
	
	/**
	 * which 1 (从相册选择) opens the gallery and 0 (拍照) opens the camera. The view is stored so the result knows
	 * which photo slot to fill.
	 */
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 1:
			activity.currSelectPhotoLay = view;
			ImageUtils.openLocalImage(activity);
			break;
		case 0:
			//取图片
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
