package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.hs.yjseller.entities.Model.account.WeikeThirdLogin;
import com.hs.yjseller.user.AccountBaseActivity;
import com.hs.yjseller.user.BindPhoneFragment;
import com.hs.yjseller.user.MainLoginFragment;
import com.hs.yjseller.user.PasswordLoginFragment;

/**
 * The login gate: hosts the SMS-code login, the password login and the phone binding of a
 * third-party login. A successful login saves the session here and the fragments then close every
 * account page, this one included.
 */
public class MainLoginDialog extends AccountBaseActivity {

    private String headImgUrl;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainLoginDialog.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login_dialog);
        switchFragment(2001, null);
    }

    public void setHeadInfo(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * 2001 SMS-code login, 2002 password login, 2003 phone binding for the WeikeThirdLogin in extra.
     */
    public void switchFragment(int page, Object extra) {
        Fragment fragment;
        if (page == 2002) {
            fragment = PasswordLoginFragment.newInstance(headImgUrl);
        } else if (page == 2003) {
            fragment = BindPhoneFragment.newInstance((WeikeThirdLogin) extra, headImgUrl);
        } else {
            fragment = MainLoginFragment.newInstance(headImgUrl);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_login_container, fragment).commitAllowingStateLoss();
    }
}
