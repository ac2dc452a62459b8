package com.hs.yjseller.easemob;

import com.hs.yjseller.R;
import com.hs.yjseller.httpclient.ImucGroupActionRestUsage;
import com.hs.yjseller.view.SplitBoxEditText;

/**
 * Once every box of the face-to-face number is filled, the group of that number is made (or found) where the user stands.
 */
class SplitBoxTextWatcher implements SplitBoxEditText.TextWatcherListener {
    final FaceToFaceActivity activity;

    SplitBoxTextWatcher(FaceToFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewText(String text) {
        SplitBoxEditText splitBox = (SplitBoxEditText) activity.findViewById(R.id.splitBoxTxt);
        if (text != null && text.length() == splitBox.getMaxCharacter()) {
            activity.showProgressDialog();
            ImucGroupActionRestUsage.createFace2FaceGroup(activity.CREATE_FACE_TO_FACE_TASK_ID, activity.getIdentification(), activity,
                    activity.longitude, activity.latitude, text);
        }
    }
}
