/*
 * Copies a tag button's checked state into the FilterTag stored as the button's tag, then forwards
 * the change to the SkuTagListView's listener, if one is set.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.widget.CompoundButton;

import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.view.tagView.TagView;

class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SkuTagListView view;
	TagCheckedChangeListener(SkuTagListView view) {
		this.view = view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((FilterTag)buttonView.getTag()).setChecked(isChecked);
		// The button is cast to TagView for the callback, so only TagView instances may carry this
		// listener.
		if(this.view.mOnTagCheckedChangedListener != null) {
			this.view.mOnTagCheckedChangedListener.onTagCheckedChanged((TagView)buttonView);
		}

	}
}
