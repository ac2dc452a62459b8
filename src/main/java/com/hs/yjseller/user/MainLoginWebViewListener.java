/*
 * Reacts to the check in the fragment's web view dialog. A failure reloads the page for another
 * try. Success closes the dialog and toasts the codefrush string.
 */
package com.hs.yjseller.user;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.OnWebListener;

class MainLoginWebViewListener implements OnWebListener {

    final MainLoginFragment fragment;

    MainLoginWebViewListener(MainLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void checkFailed() {
        fragment.webViewDialog.getWebView().reload();
    }

    @Override
    public void checkSuccess() {
        fragment.webViewDialog.dismiss();
        ToastUtil.show(fragment.getActivity(), fragment.getString(R.string.codefrush));
    }
}
