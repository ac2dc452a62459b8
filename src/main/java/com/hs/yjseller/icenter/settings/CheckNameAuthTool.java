/*
 * Gates an action behind real-name authentication by querying the user's risk info. If the reply
 * succeeds or carries code 201001, the pending action runs; otherwise a dialog invites the user to
 * authenticate. The pending action is either a Runnable or an activity class, stored by the static
 * launchers before this activity starts. After the action runs, or when authentication fails,
 * finishAndClear resets the stored target and closes the screen.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.DialogUtil;

/**
 * 检测是否已经认证。
 *
 */
public class CheckNameAuthTool extends BaseActivity {

    private static final String EXTRA_KEY_CLASS = "class";

    private final int REQUEST_RISK_INFO_TASK_ID = 1001;

    private final int REQUEST_NAME_AUTH_CODE = 101;

    /**
     * These are static so the target survives the hop into this activity. They are shared by all
     * instances, reset in clear() and each launch clears the one it does not set.
     */
    private static Runnable destRunnable = null;

    private static Context srcContext = null;

    /**
     * Read from the intent extra in onCreate; stays null when the screen is launched with a
     * Runnable.
     */
    private Class<?> destClass = null;

    public static void startActivityCheckLoginAuth(Context context, Runnable runnable) {
        // Wraps the runnable in CheckNameAuthRunnable and hands it to CheckLoginTool.startActivity
        // instead of launching this screen directly.
        CheckLoginTool.startActivity(context, new CheckNameAuthRunnable(context, runnable));
    }

    public static void startActivity(Context context, Runnable destRunnable) {
        CheckNameAuthTool.destRunnable = destRunnable;
        srcContext = null;
        context.startActivity(new Intent(context, CheckNameAuthTool.class));
    }

    public static void startActivity(Context context, Class<?> destClass) {
        srcContext = context;
        destRunnable = null;
        Intent intent = new Intent(context, CheckNameAuthTool.class);
        // The class travels as a Serializable extra, since Class implements Serializable.
        intent.putExtra(EXTRA_KEY_CLASS, destClass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> clazz = (Class<?>)getIntent().getSerializableExtra(EXTRA_KEY_CLASS);
        destClass = clazz;
        requestRiskInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_NAME_AUTH_CODE:
                // Only REQUEST_NAME_AUTH_CODE is handled; any result code other than RESULT_OK
                // closes the screen without running the target.
                if (resultCode == RESULT_OK) {// 认证成功
                    alreadyNameAuth();
                } else {// 认证失败，关闭。
                    finishAndClear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQUEST_RISK_INFO_TASK_ID:
                boolean isAuth = false;
                // A failed reply whose code is 201001 is still treated as authenticated.
                if (msg.getIsSuccess() || "201001".equals(msg.getCode())) {
                    isAuth = true;
                }
                if (isAuth) {//已经认证
                    alreadyNameAuth();
                } else {//需要去认证
                    String title = getString(R.string.auth);
                    String msg_str = getString(R.string.go_auth);
                    String btn1 = "知道了";
                    String btn2 = "去认证";
                    NameAuthDialogListener listener = new NameAuthDialogListener(this);
                    // What the two buttons do is left to NameAuthDialogListener; this screen stays
                    // open until something calls finishAndClear.
                    DialogUtil.show(this, title, msg_str, btn1, btn2, listener);
                }
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 检测是否已经认证
     */
    private void requestRiskInfo() {
        showProgressDialog();
        UserRestUsage.getRiskInfoNoTip(REQUEST_RISK_INFO_TASK_ID, getIdentification(), this);
    }

    private void alreadyNameAuth() {
        // With no stored target, for example after state was already cleared, the screen just
        // closes.
        if (srcContext == null && destRunnable == null) {
            finishAndClear();
            return;
        }
        // A class target needs both the source context and the extra; if either is missing,
        // nothing is started.
        if (srcContext != null && destClass != null) {
            startActivity(new Intent(srcContext, destClass));
        }
        if (destRunnable != null) {
            // runOnUiThread runs the target on the main thread before this screen finishes.
            runOnUiThread(destRunnable);
        }
        finishAndClear();
    }

    final void finishAndClear() {
        // Clearing first stops a later launch from reusing this target.
        clear();
        showToastMsgAndFinish(null);
    }

    private void clear() {
        destRunnable = null;
        srcContext = null;
        destClass = null;
    }
}
