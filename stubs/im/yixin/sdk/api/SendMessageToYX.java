// Stand-in for the Yixin share SDK (not served on Maven Central): only the members this app calls.
package im.yixin.sdk.api;

public class SendMessageToYX {
    public static class Req {
        public String transaction;
        public YXMessage message;
        /** 0 a chat, 1 the timeline. */
        public int scene;
    }
}
