/*
 * Asks the server whether the user has passed real-name verification, then continues to a
 * destination or prompts the user to verify. A static startActivity overload stores the source
 * context or a Runnable in static fields, and the target class travels as an intent extra.
 * onCreate requests risk info, and refreshUI treats success or code 201001 as verified.
 * alreadyNameAuth then opens the target class and/or runs the Runnable before clearing state and
 * finishing. A RESULT_OK for REQUEST_NAME_AUTH_CODE follows the same path.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.CheckLoginActivity;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;

public class CheckNameAuthActivity extends BaseActivity {

    final int REQUEST_NAME_AUTH_CODE = 101;
    private final int REQUEST_RISK_INFO_TASK_ID = 1001;
    private Class<?> destClass = null;
    private static final String EXTRA_KEY_CLASS = "class";
    /**
     * Static, so these values outlive the instance and are shared by every launch until clear
     * resets them.
     */
    private static Context srcContext = null;
    private static Runnable destRunnable = null;

    /**
     * Resets the state so a later launch does not reuse an earlier destination.
     */
    private void clear() {
        destRunnable = null;
        srcContext = null;
        destClass = null;
    }

    final void finishAndClear() {
        clear();
        showToastMsgAndFinish(null);
    }

    private void alreadyNameAuth() {
        // With neither a context nor a Runnable stored, there is nothing to continue to, so the
        // activity just finishes.
        if (srcContext == null && destRunnable == null) {
            finishAndClear();
        } else {
            // If a context is stored but the class extra is missing, nothing is started and the
            // activity simply finishes.
            if (srcContext != null && destClass != null) {
                final Intent mIntent = new Intent(srcContext, destClass);
                startActivity(mIntent);
            }
            if (destRunnable != null) {
                runOnUiThread(destRunnable);
            }
            finishAndClear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NAME_AUTH_CODE:
                if (resultCode == RESULT_OK) {
                    alreadyNameAuth();
                } else {
                    finishAndClear();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_KEY_CLASS);
        requestRiskInfo();
    }

    private void requestRiskInfo() {
        showProgressDialog();
        UserRestUsage.getRiskInfoNoTip(REQUEST_RISK_INFO_TASK_ID, getIdentification(), this);
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        switch (requestCode) {
            case REQUEST_RISK_INFO_TASK_ID:
                boolean alreadyAuth = false;
                // The reply counts as verified when it succeeds, or when it fails with code
                // "201001"; for example, isSuccess false with code 201001 still gives alreadyAuth
                // true.
                if (msg.getIsSuccess() || "201001".equals(msg.getCode())) {
                    alreadyAuth = true;
                }
                if (alreadyAuth) {
                    alreadyNameAuth();
                } else {
                    // Otherwise a two-button dialog is shown, and its clicks are handled by
                    // NameAuthClickListener.
                    D.show(this, getString(R.string.prompt), getString(R.string.gotoAuthNameHint), "\u77e5\u9053\u4e86", "\u53bb\u8ba4\u8bc1",
                            new NameAuthClickListener(this));
                }
                // Dismissed on both paths, after the dialog is shown or after finishing.
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Stores only the context; destRunnable keeps whatever value it had before.
     */
    public static void startActivity(Context context, Class<?> _class) {
        srcContext = context;
        final Intent mIntent = new Intent(context, CheckNameAuthActivity.class);
        mIntent.putExtra(EXTRA_KEY_CLASS, _class);
        context.startActivity(mIntent);
    }

    public static void startActivity(Context context, Runnable mRunnable) {
        destRunnable = mRunnable;
        final Intent mIntent = new Intent(context, CheckNameAuthActivity.class);
        context.startActivity(mIntent);
    }

    public static void startActivityCheckLoginAuth(Context context, Runnable mRunnable) {
        // Runs the login check first; LoginAuthCallback receives the context and Runnable to
        // continue with.
        CheckLoginActivity.startActivity(context, new LoginAuthCallback(context, mRunnable));
    }
}
