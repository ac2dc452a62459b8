/*
 * init fills the title bar from string fields set before onCreate, submit opens VkerHomeActivity_,
 * and back finishes this screen.
 */
package com.hs.yjseller.user;

import com.hs.yjseller.home.VkerHomeActivity_;

public class LoginCaptchaActivity extends AccountBaseActivity {

	void init() {
		topLeft.setText(shangyibu);
		topTitle.setText(denglu);
		showTopLeftArrow();
	}

	void submit() {
		VkerHomeActivity_.intent(this).start();
	}

	void back() {
		finish();
	}

	void resendCaptcha() {

	}
}
