// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
