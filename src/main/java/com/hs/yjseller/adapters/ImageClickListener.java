/*
 * Opens a tapped chat image full screen without a title bar, and acts only for messages whose type
 * is "12".
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.common.ImageViewerActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.utils.TextUtils;

class ImageClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    ImageClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {// 图片
        if (!TextUtils.isEmpty(message.getType()) && message.getType().equals("12")) {
            // Status "2" opens the remote image_url, and does nothing when the URL is empty; any
            // other status opens the local image_uri. The status must be non-null, since equals is
            // called on it.
            if (message.getStatus().equals("2")) {
                if (!TextUtils.isEmpty(message.getImage_url())) {
                    ImageViewerActivity.startAvtivityNoTitleBarByUrl(adapter.context, message.getImage_url());
                }
            } else {
                ImageViewerActivity.startAvtivityNoTitleBarByLocal(adapter.context, message.getImage_uri());
            }
        }
    }
}
