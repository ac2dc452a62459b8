package com.hs.yjseller.easemob;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the input closes the face, more and phrase panels.
 */
class ContentTouchListener implements View.OnTouchListener {
    final SingleChatActivity activity;

    ContentTouchListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The keyboard comes up in place of the open panels, and the last message stays in view.
            activity.faceKeyBoardImgView.setVisibility(View.GONE);
            activity.imFaceViewpagerLinLay.setVisibility(View.GONE);
            activity.moreLinLay.setVisibility(View.GONE);
            activity.cyy_layout.setVisibility(View.GONE);
            activity.movePositionToLast();
        }
        return false;
    }
}
