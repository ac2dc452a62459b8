/*
 * Keeps a free-typed courier name in sync with the ExpressAdapter; only afterTextChanged acts, and
 * the other two callbacks do nothing.
 */
package com.hs.yjseller.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.entities.ExpressInfo;
import com.hs.yjseller.utils.Util;

class ExpressTextWatcher implements TextWatcher {
    final ExpressAdapter adapter;
    final ExpressViewHolder holder;

    ExpressTextWatcher(ExpressAdapter adapter, ExpressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text moves the selection back to position 0 and restores the fixed title of the
        // last entry. Non-empty text selects the last entry and uses the typed text as its title:
        // with 5 entries, typing "X" gives selectedPosition 4 and entry 4 titled "X". The adapter
        // must therefore hold at least one entry, and its last one serves as the free-text entry.
        if (Util.isEmpty(s.toString())) {
            adapter.selectedPosition = 0;
            adapter.dataList.get(adapter.getCount() - 1).setExpress_title("其他快递");
        } else {
            adapter.selectedPosition = adapter.getCount() - 1;
            adapter.dataList.get(adapter.getCount() - 1).setExpress_title(s.toString());
        }
        // The title view and otherExpressName copy the raw text in both cases, so both become
        // empty when the field is cleared.
        holder.titleText.setText(s.toString());
        adapter.otherExpressName = s.toString();
    }

}
