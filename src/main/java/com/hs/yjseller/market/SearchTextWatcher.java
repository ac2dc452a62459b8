/*
 * Keeps the search activity's buttons in step with the search box. After each edit it shows the
 * clear button and the "搜索" label when there is text; with empty text it hides the clear button,
 * sets the label to "取消" and shows the history. Only afterTextChanged does any work.
 */
package com.hs.yjseller.market;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.hs.yjseller.utils.Util;

/** An empty box shows the history and a "取消" button; typed text shows the clear button and "搜索". */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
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
        if (Util.isEmpty(s.toString())) {
            activity.clearImgBtn.setVisibility(View.GONE);
            activity.searchCancelBtn.setText("取消");
            activity.showHistroy();
        } else {
            activity.clearImgBtn.setVisibility(View.VISIBLE);
            activity.searchCancelBtn.setText("搜索");
        }
    }
}
