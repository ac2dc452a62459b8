package com.hs.yjseller.easemob;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Switches between the send button and the "+" button as the input fills or empties.
 */
class ContentTextWatcher implements TextWatcher {
    final SingleChatActivity activity;

    ContentTextWatcher(SingleChatActivity activity) {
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
        // With text to send the send button replaces the "+" button.
        boolean hasText = s.length() > 0;
        activity.sendBtn.setVisibility(hasText ? View.VISIBLE : View.GONE);
        activity.moreImgView.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }
}
