package com.hs.yjseller.home;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;

import com.hs.yjseller.utils.FastBlur;
import com.hs.yjseller.utils.FileUtil;

/**
 * No saved background yet: blurs what the header shows under the sign-in cover, shows it, and
 * saves it (with or without the notice line) for the next start.
 */
class BlurBackgroundTask implements Runnable {
    final EarnFragment fragment;
    final boolean withNotice;

    BlurBackgroundTask(EarnFragment fragment, boolean withNotice) {
        this.fragment = fragment;
        this.withNotice = withNotice;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        int[] location = new int[2];
        fragment.mistyCropView.getLocationInWindow(location);
        Rect src = new Rect(location[0], location[1], location[0] + fragment.mistyCropView.getWidth(), location[1] + fragment.mistyCropView.getHeight());
        Bitmap bitmap = FastBlur.takeCurrBlurByFrame(fragment.getActivity(), src, new Rect(0, 0, src.width(), src.height()));
        fragment.mistyView.setImageBitmap(bitmap);
        fragment.loginReLay.setVisibility(View.VISIBLE);
        FileUtil.saveBitmap(Environment.getExternalStorageDirectory() + "/vker/image/" + (withNotice ? "bgWithNotice.jpg" : "bgWithoutNotice.jpg"),
                bitmap, Bitmap.CompressFormat.JPEG, 90);
    }
}
