/*
 * Refreshes the GDetailSkuSelectDialogOld's SKU display through showSkuData on every tag click,
 * whichever tag was clicked.
 */
package com.hs.yjseller.module.fightgroup.view;

import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.view.tagView.TagListView;
import com.hs.yjseller.view.tagView.TagView;

class OldSkuDialogTagClickListener implements TagListView.OnTagClickListener {
	final GDetailSkuSelectDialogOld dialog;
	OldSkuDialogTagClickListener(GDetailSkuSelectDialogOld dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTagClick(TagView skuView, FilterTag filterTag) {
		dialog.showSkuData();
	}
}
