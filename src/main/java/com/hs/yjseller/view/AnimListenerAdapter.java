/*
 * Resets the two text blocks of AutoVerticalScrollLayout after each slide-up, then refills their
 * text so the content just scrolled into view stays on screen.
 */
package com.hs.yjseller.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimListenerAdapter extends AnimatorListenerAdapter{
	final AutoVerticalScrollLayout scrollLayout;

	public AnimListenerAdapter(AutoVerticalScrollLayout activity) {
		scrollLayout = activity;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		for (int i = 0; i < scrollLayout.infoLayout.length; i++) {
			scrollLayout.infoLayout[i].clearAnimation();
			// getY includes the -totalHeight translation left by the animator, so adding
			// totalHeight brings translationY back to 0.
			scrollLayout.infoLayout[i].setY(scrollLayout.infoLayout[i].getY() + scrollLayout.totalHeight);
		}
		// refreshNotice will consume two blocks of lines from the index; stepping back one block
		// makes the top block repeat what the bottom one showed. Example: 5 items, 1 line, index 2
		// becomes 1.
		scrollLayout.listIndex = (scrollLayout.listIndex - scrollLayout.lines + scrollLayout.datalist.size()) % scrollLayout.datalist.size();
		scrollLayout.refreshNotice();
	}

}
