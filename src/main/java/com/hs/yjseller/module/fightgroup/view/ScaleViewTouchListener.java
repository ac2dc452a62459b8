/*
 * Implements pull-to-stretch on the scroll view's scaleView. A drag changes the view's layout
 * height by a damped amount, and lifting the finger animates it back to the height recorded when
 * the touch began.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ScaleViewTouchListener implements View.OnTouchListener {
	final GoodsDetailScrollView scrollView;
	public int startHeight;
	public float startY;
	ScaleViewTouchListener(GoodsDetailScrollView scrollView) {
		this.scrollView = scrollView;
		this.startHeight = 0;
		// -1 marks "no touch in progress", so a move that arrives without a recorded down can
		// start tracking itself.
		this.startY = -1.0F;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(scrollView.scaleView!=null){
			switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					this.startY = event.getY();
					this.startHeight = scrollView.scaleView.getHeight();
					break;
				case MotionEvent.ACTION_MOVE:
					if(this.startY == -1.0F) {
						this.startY = event.getY();
						this.startHeight = scrollView.scaleView.getHeight();
					}

					// The finger's movement is divided by 1.5 and truncated: a 30 px downward drag
					// grows the height by 20 px.
					float delta = (float) ((int) ((event.getY() - this.startY) / 1.5D));
					// startY moves on every event, so each delta covers only the latest step
					// rather than the whole drag.
					this.startY = event.getY();
					// Growth needs the scroll view to be ready for pull-down, and shrinking only
					// happens while the view is taller than its starting height.
					if(delta > 0.0F && scrollView.isReadyForPullDown() || delta < 0.0F && scrollView.scaleView.getHeight() > this.startHeight) {
						ViewGroup.LayoutParams params = scrollView.scaleView.getLayoutParams();
						params.height = (int) delta + scrollView.scaleView.getHeight();
						scrollView.scaleView.setLayoutParams(params);
					}
					break;
				case MotionEvent.ACTION_UP:
					// Resetting startY ends this gesture; a view left taller than its starting
					// height animates back down to it.
					this.startY = -1.0F;
					if(scrollView.scaleView.getHeight() > this.startHeight) {
						scrollView.scaleImageAnim(scrollView.scaleView, scrollView.scaleView.getHeight(), this.startHeight);
					}
			}
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
