/*
 * Callbacks a receiver uses to report home-key presses and network changes.
 */
package com.hs.yjseller.common;

public interface CommonLisrener {
	void onHomeKeyPressed();
	void onHomeKeyLongPressed();
    void onNetworkChaged(NetStatus netStatus);
}
