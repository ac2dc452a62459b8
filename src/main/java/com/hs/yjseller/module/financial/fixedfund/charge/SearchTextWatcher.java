/*
 * Debounces typing in the bank search field. After each edit, unless the mode is UNKNOWN, it
 * clears the results when the field is empty and posts a search 300 ms later with the trimmed
 * text.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

class SearchTextWatcher implements TextWatcher {

    final FxFdBankSearchActivity activity;

    SearchTextWatcher(FxFdBankSearchActivity act) {
        this.activity = act;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.currentModel != SearchModel.UNKNOWN) {
            if (Util.isEmpty(s)) {
                activity.bankListAdapter.getDataList().clear();
                activity.bankListAdapter.notifyDataSetChanged();
            }
            // Removing the pending runnable first means only the last edit within 300 ms sends a
            // request; typing three letters quickly sends one.
            activity.searchEdit.removeCallbacks(activity.searchSimilarRunnable);
            activity.searchEdit.postDelayed(activity.searchSimilarRunnable.withKeyword(s.toString().trim()),
                    300);
        }
    }
}
