/*
 * Turns the launching intent into a confirm dialog: the "message" extra becomes its text and the
 * "segue" extra is kept in params. The OK and cancel buttons each get a listener that holds this
 * activity.
 */
package com.hs.yjseller;

import android.app.AlertDialog;
import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

public class ActiveAlarmActivity extends BaseActivity {

	BaseSegueParams params = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String message = getIntent().getStringExtra("message");
		params = (BaseSegueParams) getIntent().getSerializableExtra("segue");
		new AlertDialog.Builder(this).setTitle(R.string.alert_title)
				.setMessage(message)
				.setPositiveButton(R.string.ok, new AlarmPositiveListener(this))
				.setNegativeButton(R.string.cancel, new AlarmNegativeListener(this)).create().show();
	}
}
