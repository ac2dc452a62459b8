/*
 * Acts on the option picked in the viewer's long-press dialog. The index is looked up in the same
 * options array the dialog showed and matched by its label text: QR recognition processes
 * qrCodeStr, sending to a friend passes the image as a local or a remote URL according to
 * uri_type, and saving calls saveImg. Any other item, such as cancel, only closes the dialog.
 */
package com.hs.yjseller.common;

import android.content.DialogInterface;

import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;

class SaveTipDialogListener implements DialogInterface.OnClickListener {

    final ImageViewerActivity activity;
    final String[] options;

    SaveTipDialogListener(ImageViewerActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Checks that the index lies within the array; the dialog is dismissed in every case.
        if (which < options.length) {
            String item = options[which];
            if("识别图中二维码".equals(item)) {
                ResultUtils.processResult(activity,activity.qrCodeStr);
            }else if("发送给朋友".equals(item)){
                String localUrl = null;
                String remoteUrl = null;
                if(activity.uri_type == ImageViewerActivity.URI_TYPE_FILE){
                    localUrl  = activity.imgUrl;
                }else {
                    remoteUrl = activity.imgUrl;
                }
                SendToFriend.shareFriendBitmapByUrl(activity,localUrl,remoteUrl);
            }else if("保存图片".equals(item)) {
                activity.saveImg();
            }
        }
        dialog.dismiss();
    }

}
