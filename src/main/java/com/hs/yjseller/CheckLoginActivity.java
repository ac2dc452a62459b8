/*
 * Gates an action behind sign-in. A caller starts this screen with either a target activity class
 * or a Runnable, which is held until GlobalHolder reports a signed-in user. If the user is already
 * signed in, onCreate performs the action and finishes at once. Otherwise it opens
 * MainLoginDialog, and the onResume that follows the dialog either performs the action or, if the
 * user is still not signed in, closes this screen.
 */
package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.holders.GlobalHolder;

public class CheckLoginActivity extends BaseActivity {

    private static Context srcContext = null;
    private static Runnable destRunnable = null;

    private static final String EXTRA_KEY_CLASS = "class";

    /**
     * True only from onCreate until the first onResume, so that first resume, which runs before
     * the login dialog covers this screen, does not finish it.
     */
    private boolean check = false;
    private Class<?> destClass = null;

    private void alreadySign() {
        if (srcContext == null && destRunnable == null) {
            finish();
        } else {
            // The Runnable entry point puts no class extra, so destClass is null on that path and
            // this branch is skipped.
            if (srcContext != null && destClass != null) {
                startActivity(new Intent(srcContext, destClass));
                srcContext = null;
                destClass = null;
            }
            if (destRunnable != null) {
                runOnUiThread(destRunnable);
                destRunnable = null;
            }
            finish();
        }
    }

    private void checkSign() {
        if (GlobalHolder.getHolder().hasSignIn()) {
            alreadySign();
        } else {
            startActivity(new Intent(CheckLoginActivity.this, MainLoginDialog.class));
        }
    }

    public static void startActivity(Context srcContext, Class<?> destClass) {
        CheckLoginActivity.srcContext = srcContext;
        Intent intent = new Intent(srcContext, CheckLoginActivity.class);
        intent.putExtra(EXTRA_KEY_CLASS, destClass);
        srcContext.startActivity(intent);
    }

    public static void startActivity(Context srcContext, Runnable destRunnable) {
        CheckLoginActivity.destRunnable = destRunnable;
        Intent intent = new Intent(srcContext, CheckLoginActivity.class);
        srcContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destClass = (Class<?>) this.getIntent().getSerializableExtra(EXTRA_KEY_CLASS);
        check = true;
        checkSign();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalHolder.getHolder().hasSignIn()) {
            alreadySign();
        }
        if (!check) {
            finish();
        }
        check = false;
    }

}
