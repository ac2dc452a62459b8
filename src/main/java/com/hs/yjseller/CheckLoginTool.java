/*
 * Gates navigation behind sign-in. The static startActivity overloads park a target class or
 * runnable and open this activity, which shows MainLoginDialog when no user is signed in. Once
 * signed in, it launches the target or runs the runnable and finishes.
 */
package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.holders.GlobalHolder;

public class CheckLoginTool extends BaseActivity {

	private static final String EXTRA_KEY_CLASS = "class";

	private boolean check;
	/**
	 * Static, so the pending target is shared across instances until alreadySign clears it.
	 */
	private static Context srcContext = null;
	private static Runnable destRunnable = null;
	private Class<?> destClass = null;

	public CheckLoginTool() {
		super();
		check = false;
	}

	public static void startActivity(Context context, Class<?> cls) {
		srcContext = context;
		Intent intent = new Intent(context, CheckLoginTool.class);
		intent.putExtra(EXTRA_KEY_CLASS, cls);
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Runnable runnable) {
		destRunnable = runnable;
		Intent intent = new Intent(context, CheckLoginTool.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		destClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_KEY_CLASS);
		check = true;
		checkSign();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (GlobalHolder.getHolder().hasSignIn()) {
			alreadySign();
		}
		// check is true only for the resume that follows onCreate, so returning from the login
		// dialog without signing in finishes this screen.
		if (!check)
			finish();
		check = false;
	}

	private void checkSign() {
		if (GlobalHolder.getHolder().hasSignIn()) {
			alreadySign();
			return;
		}
		Intent intent = new Intent(this, MainLoginDialog.class);
		startActivity(intent);
	}

	private void alreadySign() {
		if (srcContext == null && destRunnable == null) {
			finish();
		} else {
			if (srcContext != null && destClass != null) {
				Intent intent = new Intent(srcContext, destClass);
				startActivity(intent);
				srcContext = null;
				destClass = null;
			}
			if (destRunnable != null) {
				// Reached from onCreate or onResume on the UI thread, so the runnable runs at
				// once, before finish.
				this.runOnUiThread(destRunnable);
				destRunnable = null;
			}
			finish();
		}
	}
}
