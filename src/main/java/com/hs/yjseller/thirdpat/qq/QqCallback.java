/*
 * Callback for QQ operations that adds a cancel notification.
 */
package com.hs.yjseller.thirdpat.qq;

import com.hs.yjseller.thirdpat.ApiCallback;

public interface QqCallback extends ApiCallback {

	public void onCancel();

}
