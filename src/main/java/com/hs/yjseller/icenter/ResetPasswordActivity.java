/*
 * An empty AfterViews hook, which ResetPasswordActivity_ calls after binding views.
 */
package com.hs.yjseller.icenter;

import com.hs.yjseller.base.BaseActivity;

public class ResetPasswordActivity extends BaseActivity {

    void AfterViews() {
    }
}
