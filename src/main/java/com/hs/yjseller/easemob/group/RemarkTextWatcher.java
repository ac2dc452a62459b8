/*
 * Limits the remark field: afterTextChanged cuts any overflow through Util.getLimitSubstring and
 * writes the cut text back; otherwise it refreshes the counter and the clear icon on
 * PersonalRemarkActivity.
 */
package com.hs.yjseller.easemob.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

/**
 * Keeps the remark within 40 width units (a Chinese character counts 2), updates the "n/40" counter
 * and shows the clear icon while there is text.
 */
class RemarkTextWatcher implements TextWatcher {
    final PersonalRemarkActivity activity;

    RemarkTextWatcher(PersonalRemarkActivity activity) {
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
        ArrayList<Object> list = Util.getLimitSubstring(s.toString(), 40);
        String text = list.get(0).toString();
        // Setting the cut text fires this watcher again with text that now fits, and that second
        // pass updates the counter, so returning here avoids doing the update twice.
        if (!text.equals(s.toString())) {
            activity.et_remark_content.setText(text);
            activity.et_remark_content.setSelection(text.length());
            return;
        }
        int count = Math.min(40, (Integer) list.get(1) + (Integer) list.get(2));
        activity.tv_remark_word_count.setText(count + "/40");
        activity.clearContentImageView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
