/*
 * Sizes the QR code image once the layout is first drawn. It measures layout_qrimage against the
 * exact screen width and height and passes the measured size to setBigIcon. It then removes itself
 * from topTitle's view tree observer so it runs only once.
 */
package com.hs.yjseller.shopmamager.settings;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.Util;

class QrImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopManagerQRCodeActivity activity;

    QrImageLayoutListener(ShopManagerQRCodeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        int screenWidth = Util.getScreenWidth(activity);
        int screenHeight = Util.getScreenHeight(activity);
        activity.layout_qrimage.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        activity.setBigIcon(activity.layout_qrimage.getMeasuredWidth(), activity.layout_qrimage.getMeasuredHeight());
        int sdkInt = Build.VERSION.SDK_INT;
        // removeOnGlobalLayoutListener exists from API 16. Older versions only offer the older
        // removeGlobalOnLayoutListener name.
        if (sdkInt >= 16) {
            activity.topTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.topTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
