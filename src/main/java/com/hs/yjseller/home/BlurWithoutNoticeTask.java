package com.hs.yjseller.home;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Shows the blurred header background saved earlier behind the sign-in cover of a signed-out
 * user (the picture taken without a notice line).
 */
class BlurWithoutNoticeTask implements Runnable {
    final EarnFragment fragment;
    final String srcPath;

    BlurWithoutNoticeTask(EarnFragment fragment, String srcPath) {
        this.fragment = fragment;
        this.srcPath = srcPath;
    }

    @Override
    public void run() {
        fragment.mistyView.setImageBitmap(BitmapFactory.decodeFile(srcPath));
        fragment.loginReLay.setVisibility(View.VISIBLE);
    }
}
