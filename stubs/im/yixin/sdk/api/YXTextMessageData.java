// Stand-in for the Yixin share SDK (not served on Maven Central): only the members this app calls.
package im.yixin.sdk.api;

public class YXTextMessageData implements YXMessage.YXMessageData {
    public String text;
}
