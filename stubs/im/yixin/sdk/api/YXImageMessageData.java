// Stand-in for the Yixin share SDK (not served on Maven Central): only the members this app calls.
package im.yixin.sdk.api;

import android.graphics.Bitmap;

import im.yixin.sdk.util.BitmapUtil;

public class YXImageMessageData implements YXMessage.YXMessageData {
    public String imagePath;
    public byte[] imageData;

    public YXImageMessageData() {
    }

    public YXImageMessageData(Bitmap bitmap) {
        imageData = BitmapUtil.bmpToByteArray(bitmap, false);
    }
}
