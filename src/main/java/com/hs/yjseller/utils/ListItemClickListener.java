package com.hs.yjseller.utils;

import android.view.View;
import android.widget.AdapterView;

/** A tapped entry becomes the selected one, the pop-up closes and the listener gets the entry. */
class ListItemClickListener implements AdapterView.OnItemClickListener {
	final OrderMenuListPopWindow popWindow;

	ListItemClickListener(OrderMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popWindow.setSelectedPosition(position);
		popWindow.dismissPopWin();
		if (popWindow.onItemClickListener != null) {
			popWindow.onItemClickListener.onItemClick(popWindow.orderFieldAdapter.getItem(position), position);
		}
	}
}
