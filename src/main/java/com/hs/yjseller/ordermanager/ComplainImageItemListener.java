package com.hs.yjseller.ordermanager;

import android.view.View;
import android.widget.ImageView;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;

/**
 * Shows complaint images, accepting both remote URLs and local file paths.
 */
class ComplainImageItemListener implements DragLinearView.OnItemViewListener {
    final ComplainCommitActivity activity;

    ComplainImageItemListener(ComplainCommitActivity complaincommitActivitypara) {
        super();
        activity = complaincommitActivitypara;
    }

    public void onAddItem(ImageView imageView, Object data) {
        if (Util.isEmpty(data)) {
            return;
        }
        com.d.a.b.f_2 builder = new com.d.a.b.f_2();
        if (data.toString().toLowerCase().startsWith("http://") || data.toString().toLowerCase().startsWith("https://")) {
            // Only remote URLs get this option; local files skip it.
            builder.c(true);
        } else {
            data = "file:///" + (data.toString().startsWith("/") ? data.toString().replaceFirst("/", "") : data.toString());
        }
        com.d.a.b.d_2 opt = builder.a(new com.hs.yjseller.utils.BitmapPreProcessor(imageView.getLayoutParams().width, imageView.getLayoutParams().height))
                .a(new com.d.a.b.c.b_2(200, true, true, false)).a(R.drawable.qg_default_10).b(R.drawable.qg_default_10).a();
        com.hs.yjseller.utils.ImageLoaderUtil.displayImage(activity, data.toString(), imageView, opt);
    }

    /**
     * Taps on complaint images do nothing.
     */
    public void onItemClick(View view, Object obj) {
    }
}
