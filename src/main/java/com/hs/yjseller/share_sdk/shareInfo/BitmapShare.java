/*
 * Saves the bitmap to a file once, at construction. MutiShareFields then calls setSelf for each
 * platform, and setSelf copies the same path and bitmap into that platform's fields. For the
 * friend platform, the filled fields are also handed to SendToFriend.
 */
package com.hs.yjseller.share_sdk.shareInfo;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

import com.hs.yjseller.share_sdk.sendToFriend.SendToFriend;
import com.hs.yjseller.utils.FileHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Shares one picture: it is saved to a file once and handed to every platform as path and data.
 */
public class BitmapShare implements ICustomShareFields {
    public static final String NAME = BitmapShare.class.getSimpleName();
    private MutiShareFields mutiFields;
    private Bitmap bitmap;
    private String imagePath;

    public BitmapShare(List<Platform> list, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Must run before initData below, because setSelf reads imagePath and bitmap.
        this.imagePath = FileHelper.saveBitmap(bitmap);
        mutiFields = new MutiShareFields(this);
        mutiFields.initData(list);
    }

    @Override
    public void setSelf(String platformName, BaseShareFields fields) {
        fields.setImagePath(imagePath);
        fields.setImageData(bitmap);
        if (SendToFriend.NAME.equals(platformName)) {
            // By this point fields already holds the path and the bitmap.
            SendToFriend.setObject(fields);
        }
    }

    @Override
    public HashMap<String, BaseShareFields> getMutiMap() {
        return mutiFields.getMutiMap();
    }
}
