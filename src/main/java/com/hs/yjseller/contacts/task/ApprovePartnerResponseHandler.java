/*
 * Records the outcome of the approval call for ApprovePartnerFriendTask. A failure writes its
 * error text into slot 0 of the shared array, and success leaves the slot unchanged, which the
 * task reads as approval.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class ApprovePartnerResponseHandler extends GsonHttpResponseHandler {
    final ApprovePartnerFriendTask outerTask;
	final String[] errorHolder;

	ApprovePartnerResponseHandler(ApprovePartnerFriendTask outerTask, Object userData, Class<Boolean> isList, String[] errorHolder) {
		super(userData, isList);
        this.outerTask = outerTask;
		this.errorHolder = errorHolder;
	}

	@Override
	public void onSuccess(Object userData, Object response) {

	}

	@Override
	public void onFailure(Object userData, String error) {
		errorHolder[0] = error;
	}
}
