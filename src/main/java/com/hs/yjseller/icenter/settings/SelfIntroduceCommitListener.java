/*
 * The message field's current text is read at click time and handed as a plain string to
 * SelfIntroduceActivity.doSave.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class SelfIntroduceCommitListener implements View.OnClickListener {

    final SelfIntroduceActivity activity;

    SelfIntroduceCommitListener(SelfIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSave(activity.et_message.getText().toString());
    }
}
