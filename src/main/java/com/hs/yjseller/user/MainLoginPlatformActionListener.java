/*
 * Handles ShareSDK third-party authorisation results for MainLoginFragment. On success it sets a
 * new mThird and runs the uuid check on the UI thread. Error and cancel only show a toast there.
 * Every path first checks that the fragment still has an activity.
 */
package com.hs.yjseller.user;

import android.app.Activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.hs.yjseller.entities.Model.account.CheckThirdLogin;
import com.hs.yjseller.utils.ToastUtil;

class MainLoginPlatformActionListener implements PlatformActionListener {

    final MainLoginFragment fragment;

    MainLoginPlatformActionListener(MainLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
        Activity activity = fragment.getActivity();
        // A fragment no longer attached to an activity returns null here, and the result is then
        // dropped.
        if (activity == null) {
            return;
        }
        // The platform reports off the main thread; the uuid check touches the views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh CheckThirdLogin is set before the check, so that check starts from a new
                // object.
                fragment.mThird = new CheckThirdLogin();
                fragment.checkThirdPartUUid(platform);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        showToast("授权失败");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        showToast("授权已取消");
    }

    private void showToast(final String text) {
        // If the fragment is detached, no toast is shown.
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(activity, text);
                }
            });
        }
    }
}
