/*
 * Dispatches taps on a product's popup menu entries to the adapter, by view id. bind must be
 * called before a tap to set the row position and progress bar that the actions use, and the
 * listener keeps only the last bound values.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.R;

class ShopManagerMenuClickListener implements View.OnClickListener {
	final ShopManagerGoodsAdapter adapter;

	private int position;
	private ProgressBar progressBar;

	ShopManagerMenuClickListener(ShopManagerGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	public void bind(int position, ProgressBar progressBar) {
		this.position = position;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.menu_edit:
			adapter.startEditGoods(position);
			adapter.dismissMenuDialog();
			break;
		case R.id.menu_del_on_sell:
			adapter.delDistriGoods(position, progressBar);
			adapter.dismissMenuDialog();
			break;
		case R.id.menu_top:
			adapter.pushTop(position, progressBar);
			adapter.dismissMenuDialog();
			break;
		case R.id.menu_down:
			adapter.downShelves(position, progressBar);
			adapter.dismissMenuDialog();
			break;
		// Copying the link is the only menu action that leaves the menu open.
		case R.id.menu_copy:
			adapter.copyLink(position);
			break;
		case R.id.menu_preview:
			adapter.preView(position);
			adapter.dismissMenuDialog();
			break;
		case R.id.menu_share:
			adapter.share(position);
			adapter.dismissMenuDialog();
			break;
		case R.id.menu_cancel:
			adapter.dismissMenuDialog();
			break;
		default:
			break;
		}
	}
}
