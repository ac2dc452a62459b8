// Stand-in for the Yixin share SDK (not served on Maven Central): only the members this app calls.
package im.yixin.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** The API hands a share to the Yixin app, when installed, as a plain text/image send intent. */
public class YXAPIFactory {
    private static final String YIXIN = "im.yixin";

    public static IYXAPI createYXAPI(final Context context, String appId) {
        return new IYXAPI() {
            public boolean registerApp() {
                return isYXAppInstalled();
            }

            public boolean isYXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(YIXIN, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            public boolean sendRequest(SendMessageToYX.Req req) {
                if (!isYXAppInstalled()) {
                    return false;
                }
                YXMessage.YXMessageData data = req.message.messageData;
                String text = data instanceof YXWebPageMessageData ? ((YXWebPageMessageData) data).webPageUrl
                        : data instanceof YXTextMessageData ? ((YXTextMessageData) data).text : req.message.description;
                Intent send = new Intent(Intent.ACTION_SEND).setPackage(YIXIN).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, req.message.title).putExtra(Intent.EXTRA_TEXT, text)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (data instanceof YXImageMessageData && ((YXImageMessageData) data).imagePath != null) {
                    send.setType("image/*").putExtra(Intent.EXTRA_STREAM,
                            android.net.Uri.fromFile(new java.io.File(((YXImageMessageData) data).imagePath)));
                }
                context.startActivity(send);
                return true;
            }
        };
    }
}
