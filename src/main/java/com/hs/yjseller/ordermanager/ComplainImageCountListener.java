/*
 * Enables or disables the camera button of ComplainCommitActivity by the number of images the
 * DragLinearView holds, with five as the cap.
 */
package com.hs.yjseller.ordermanager;

import com.hs.yjseller.R;
import com.hs.yjseller.view.DragLinearView;

class ComplainImageCountListener implements DragLinearView.OnItemChangeListener {
    final ComplainCommitActivity activity;

    ComplainImageCountListener(ComplainCommitActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onChange(int count) {
        // At five or more images the button gets its normal drawable and stops taking clicks;
        // below five it is clickable again, so removing one of five images re-enables it.
        if (count >= 5) {
            activity.cameraImgView.setBackgroundResource(R.drawable.complain_submit_photo_normal);
            activity.cameraImgView.setClickable(false);
        } else {
            activity.cameraImgView.setBackgroundResource(R.drawable.complain_submit_photo);
            activity.cameraImgView.setClickable(true);
        }
    }
}
