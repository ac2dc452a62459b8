/*
 * Listens to the animation of the sort activity's value layout and acts only when an animation
 * starts; repeat, cancel and end callbacks are empty.
 */
package com.hs.yjseller.contacts;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ValueLayoutAnimListener implements AnimatorListener {
	final ContactsSortActivity contactsActivity;

	ValueLayoutAnimListener(ContactsSortActivity contactsActivity1) {
		contactsActivity = contactsActivity1;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// The layout becomes visible as the animation starts so the animation can be seen; the end
		// callback leaves visibility unchanged.
		contactsActivity.valueLayout.setVisibility(View.VISIBLE);
	}
}
