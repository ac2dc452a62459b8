/*
 * Refreshes the GDetailSkuSelectDialog's SKU display through showSkuData whenever any tag in its
 * SkuTagListView is clicked.
 */
package com.hs.yjseller.module.fightgroup.view;

import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.view.tagView.TagView;

class SkuDialogTagClickListener implements SkuTagListView.OnTagClickListener {
	final GDetailSkuSelectDialog dialog;
	SkuDialogTagClickListener(GDetailSkuSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTagClick(TagView skuView, FilterTag filterTag) {
		dialog.showSkuData();
	}
}
