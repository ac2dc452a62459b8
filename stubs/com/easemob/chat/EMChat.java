// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    /** The app is ready for events: those received so far reach the event listeners now. */
    public void setAppInited() {
        EMChatManager.getInstance().setAppInited();
    }
}
