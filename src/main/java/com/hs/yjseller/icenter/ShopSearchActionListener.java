package com.hs.yjseller.icenter;

import android.text.Editable;
import android.view.View;

import com.hs.yjseller.view.ClearEditTextView;

/**
 * Search box of the followed shops: typed text turns the cancel button into "搜索", focus shows the
 * stored history, and the keyboard's search action runs the search like that button.
 */
class ShopSearchActionListener implements ClearEditTextView.SearchActionListener {
	final ShopAttentionActivity activity;

	ShopSearchActionListener(ShopAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(activity.cancelBtn);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.initHistoryListView();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.cancelBtn.setText(s.toString().trim().length() > 0 ? "搜索" : "取消");
	}
}
