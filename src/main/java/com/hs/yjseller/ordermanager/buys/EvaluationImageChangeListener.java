/*
 * Keeps a goods comment's local image path list in step with its DragLinearView, and limits the
 * strip to five photos by disabling the add button.
 */
package com.hs.yjseller.ordermanager.buys;

import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.view.DragLinearView;

class EvaluationImageChangeListener implements DragLinearView.OnItemChangeListener {
	private final BuyerEvaluationActivity activity;
	private final GoodsComment comment;
	private final DragLinearView imageLayout;
	private final ImageView addButton;

	EvaluationImageChangeListener(BuyerEvaluationActivity activity, GoodsComment comment,
			DragLinearView imageLayout, ImageView addButton) {
		this.activity = activity;
		this.comment = comment;
		this.imageLayout = imageLayout;
		this.addButton = addButton;
	}

	@Override
	public void onChange(int count) {
		// Rereads every path from the layout on each count change, so both added and removed
		// images reach the comment.
		comment.setLocalPathList(activity.getImgPathList(imageLayout));
		// At five or more images the button gets the disabled drawable and stops taking clicks;
		// dropping back to four restores both.
		if (count >= 5) {
			addButton.setBackgroundResource(R.drawable.add_photo_no);
			addButton.setClickable(false);
		} else {
      addButton.setBackgroundResource(R.drawable.add_photo_);
      addButton.setClickable(true);
		}
	}
}
