/*
 * Text watcher that replaces ChatGroupNameActivity's group name with the first element of
 * Util.getLimitSubstring(text, 32) whenever that result differs from the text, then puts the
 * cursor at the end. An empty result leaves the text unchanged.
 */
package com.hs.yjseller.easemob.group;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

class GroupNameLengthWatcher implements TextWatcher {

    final ChatGroupNameActivity activity;

    GroupNameLengthWatcher(ChatGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // cut the group name down to the 32 length limit
        if (!Util.isEmpty(s) && !Util.isEmpty((String) Util.getLimitSubstring(s.toString(), 32).get(0))
                && !s.toString().equals((String) Util.getLimitSubstring(s.toString(), 32).get(0))) {
            // setText fires afterTextChanged again, but the shortened text then equals its own
            // limited form, so the second pass makes no change and the calls stop.
            activity.mEtGroupName.setText((String) Util.getLimitSubstring(s.toString(), 32).get(0));
            activity.mEtGroupName.setSelection(activity.mEtGroupName.getText().length());
        }
    }
}
