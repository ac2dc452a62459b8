/*
 * Any button of the dialog this listener is attached to closes SelfIntroduceActivity; which button
 * was pressed is not checked.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class SelfIntroduceFinishListener implements DialogInterface.OnClickListener {

    final SelfIntroduceActivity activity;

    SelfIntroduceFinishListener(SelfIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
