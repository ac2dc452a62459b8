/*
 * Click listener bound to MessageSearchActivity. Its onClick body is empty, so clicks routed here
 * have no effect.
 */
package com.hs.yjseller.home.message;

import android.view.View;

class MessageSearchClickListener implements View.OnClickListener {
	
	MessageSearchClickListener(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final MessageSearchActivity activity;

	@Override
	public void onClick(View v) {
	}

}
