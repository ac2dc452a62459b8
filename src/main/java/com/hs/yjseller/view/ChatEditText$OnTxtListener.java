/*
 * Callback that ChatEditText calls when a typed "@" starts a mention.
 */
package com.hs.yjseller.view;

public interface ChatEditText$OnTxtListener {
	public void onAt();
}
