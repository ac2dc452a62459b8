// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }
}
