package com.hs.yjseller.view;

import android.view.View;
import android.widget.TextView;

/**
 * "展开更多" appends the remaining rows and moves itself below them as "收起"; tapped again it
 * collapses the whole table.
 */
class ExpandMoreClickListener implements View.OnClickListener {
	final GoodsSkuListLayout layout;

	ExpandMoreClickListener(GoodsSkuListLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (layout.isLoadAll) {
			layout.hiddenAnim(layout.arrowView);
			layout.arrowDown();
		} else {
			layout.topLayout.removeView(v);
			layout.addMoreView();
			((TextView) v).setText("收起");
			layout.topLayout.addView(v);
		}
	}
}
