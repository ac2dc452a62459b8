/*
 * Turns the messaging SDK's plain success and error callbacks into hooks that also receive the
 * message object and an isCallback flag held by the instance. Subclasses override onEntitySuccess
 * or onEntityError; by default both do nothing, as does onProgress. msgId is only stored for
 * callers to read back.
 */
package com.hs.yjseller.easemob;

import com.easemob.EMCallBack;
import com.hs.yjseller.entities.EaseMessageObject;

public class IEMCallBack implements EMCallBack {

	private String msgId;
	private EaseMessageObject object;
	/**
	 * Defaults to true and is passed unchanged to both hooks.
	 */
	private boolean isCallback = true;

	public IEMCallBack() {
	}

	public IEMCallBack(EaseMessageObject object) {
		this.object = object;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public EaseMessageObject getObject() {
		return object;
	}

	public void setObject(EaseMessageObject object) {
		this.object = object;
	}

	public boolean isCallback() {
		return isCallback;
	}

	public void setCallback(boolean isCallback) {
		this.isCallback = isCallback;
	}

	public void onEntitySuccess(EaseMessageObject object, boolean isCallback) {

	}

	public void onEntityError(int code, String error, EaseMessageObject object, boolean isCallback) {

	}

	@Override
	public void onSuccess() {
		onEntitySuccess(object, isCallback);
	}

	@Override
	public void onError(int code, String error) {
		onEntityError(code, error, object, isCallback);
	}

	@Override
	public void onProgress(int progress, String status) {

	}

}
