/*
 * Shows one of three bundled HTML pages chosen by bPolicy: 1 gives register_policy.html, 2 gives
 * secret_policy.html and 3 gives movehome.htm. Each has its own title string resource, and the
 * page is loaded into the WebView as UTF-8. back finishes the activity.
 */
package com.hs.yjseller.icenter.aboutus;

import android.webkit.WebView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.utils.L;

public class PolicyActivity extends BaseActivity {
	int bPolicy;
	WebView webView;
	private static final String REGISTER_POLICY = "RegisterPolicy";

	void back() {
		finish();
	}

	void init() {
		this.showTopLeftArrow();
		String fileName = null;
		int title = 0;
		if (bPolicy == 1) {
			title = R.string.policy_activity_text_2;
			fileName = "register_policy.html";
		} else if (bPolicy == 2) {
			title = R.string.policy_activity_text_3;
			fileName = "secret_policy.html";
		}
		else if (bPolicy == 3) {
			title = R.string.policy_activity_text;
			fileName = "movehome.htm";
		}
		topTitle.setText(title);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// The asset URL is the fixed prefix joined with the chosen file name.
		webView.loadUrl("file:///android_asset/" + fileName);
		
		L.e("保存升级标志:"+GlobalSimpleDB.getBooleanFalse(this, "UPDATE_VIEWS"));
	}

}
