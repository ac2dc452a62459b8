/*
 * Text watcher for the friend search box that switches the UI between its empty and typed states.
 * It toggles the clear button and the cancel or search label, hides the progress bar, and keeps
 * focus on the editor.
 */
package com.hs.yjseller.easemob.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

class FriendSearchTextWatcher implements TextWatcher {

    final FriendSearchActivity activity;

    FriendSearchTextWatcher(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The visibility checks make each branch run only on a change of state. For example,
        // typing a second letter while the clear button is already visible changes nothing, and
        // focus is still requested.
        if (Util.isEmpty(s.toString()) && activity.clearImgBtn.getVisibility() == View.VISIBLE) {
            activity.clearImgBtn.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.searchCancelBtn.setText("取消");
        } else if (!Util.isEmpty(s.toString()) && activity.clearImgBtn.getVisibility() == View.GONE) {
            activity.progressBar.setVisibility(View.GONE);
            activity.clearImgBtn.setVisibility(View.VISIBLE);
            activity.searchCancelBtn.setText("搜索");
        }
        activity.searchEditTxt.requestFocus();
    }
}
