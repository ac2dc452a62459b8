/*
 * Stores the tapped position in the activity's adapter and redraws the list so the mark moves.
 * Taps are ignored while the adapter is still null. No result is returned and the screen stays
 * open.
 */
package com.hs.yjseller.icenter.bank;

import android.view.View;
import android.widget.AdapterView;

/** Tapping a card makes it the selected one. */
class ChooseBankCardItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseBankCardActivity activity;

	ChooseBankCardItemClickListener(ChooseBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.adapter != null) {
			activity.adapter.setSelectedPosition(position);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
