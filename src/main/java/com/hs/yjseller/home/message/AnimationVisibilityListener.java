package com.hs.yjseller.home.message;

import android.view.View;

class AnimationVisibilityListener implements com.c.a.b_2 {

	AnimationVisibilityListener(MessageSearchActivity activity,
			View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	final MessageSearchActivity activity;
	final View view;

	@Override
	public void a(com.c.a.a_2 animator) {
		// isAniming stays true from here until b runs, with the view visible meanwhile.
		activity.isAniming = true;
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(com.c.a.a_2 animator) {
		// INVISIBLE rather than GONE, so the view keeps its layout space.
		activity.isAniming = false;
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void c(com.c.a.a_2 animator) {

	}

	@Override
	public void d(com.c.a.a_2 animator) {

	}

}
