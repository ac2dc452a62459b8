/*
 * Global-layout callback that stores the target view's window position on the ShowTipsView reached
 * through a ShowTipsRunnable, then redraws it and builds its child views. A non-custom tip
 * recomputes on every layout pass until the target has a nonzero size. A custom tip waits for a
 * nonzero size and then runs once.
 */
package com.hs.yjseller.view.TipsView;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

class TipsLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final ShowTipsRunnable holder;

	TipsLayoutListener(ShowTipsRunnable paramShowTipsRunnable) {
		this.holder = paramShowTipsRunnable;
	}

	@Override
	public void onGlobalLayout() {
		// Once isMeasured is set, later layout passes do nothing.
		if (!holder.tipsView.isMeasured) {
			// A custom hint point is shifted by the target's location only once, when it is measured.
			if ((holder.tipsView.targetView.getHeight() > 0)
					&& (holder.tipsView.targetView.getWidth() > 0))
				holder.tipsView.isMeasured = true;
			else if (holder.tipsView.isCustom)
				return;
			// Non-custom: the hint point is the target's centre, e.g. a 100x40 view at (20,300)
			// gives point (70,320) and rect (20,300,120,340).
			if (!holder.tipsView.isCustom) {
				int[] location = new int[2];
				holder.tipsView.targetView
						.getLocationInWindow(location);
				int x = location[0]
						+ holder.tipsView.targetView.getWidth() / 2;
				int y = location[1]
						+ holder.tipsView.targetView.getHeight() / 2;
				holder.tipsView.showhintPoints = new Point(x, y);
				holder.tipsView.viewRect = new Rect(location[0],
						location[1], location[0]
								+ holder.tipsView.targetView.getWidth(),
						location[1] + holder.tipsView.targetView.getHeight());
				// Only a square target gets a circular radius of half its side; any other shape
				// uses radius 0.
				if (holder.tipsView.targetView.getWidth() == holder.tipsView.targetView
						.getHeight())
					holder.tipsView.radius = (Math.min(
							holder.tipsView.targetView.getWidth(),
							holder.tipsView.targetView.getHeight()) / 2);
				else
					holder.tipsView.radius = 0;
			} else {
				int[] location = new int[2];
				holder.tipsView.targetView
						.getLocationInWindow(location);
				// Custom: the stored point is read as relative to the target and becomes
				// window-absolute by adding its location.
				int x = location[0] + holder.tipsView.showhintPoints.x;
				int y = location[1] + holder.tipsView.showhintPoints.y;
				holder.tipsView.showhintPoints = new Point(x, y);
				holder.tipsView.viewRect = new Rect(location[0],
						location[1], location[0]
								+ holder.tipsView.targetView.getWidth(),
						location[1] + holder.tipsView.targetView.getHeight());
			}
			holder.tipsView.invalidate();
			// An OutOfMemoryError from createViews is caught and printed, so the layout callback
			// returns normally.
			try {
				holder.tipsView.createViews();
				return;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
	}
}
