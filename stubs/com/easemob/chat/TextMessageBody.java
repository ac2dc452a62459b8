// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
