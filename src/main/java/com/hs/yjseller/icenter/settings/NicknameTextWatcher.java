/*
 * Watches the nickname field of NicknameActivity. After each edit it refreshes the button state,
 * then cuts overlong input back to the first element returned by Util.getLimitSubstring.
 */
package com.hs.yjseller.icenter.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

import java.util.List;

class NicknameTextWatcher implements TextWatcher {

    final NicknameActivity activity;

    NicknameTextWatcher(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    private String text;

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        text = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.btnStatus(s.toString());
        if (!Util.isEmpty(text)) {
            // The limit passed is 40. When the returned content differs from the text, the field
            // is replaced and the cursor moved to its end. That setText re-enters this watcher.
            int length = 40;
            List<?> list = Util.getLimitSubstring(text, length);
            String content = (String) list.get(0);
            if (!Util.isEmpty(content) && !content.equals(text)) {
                activity.et_nickname.setText(content);
                activity.et_nickname.setSelection(content.length());
            }
        }
    }
}
