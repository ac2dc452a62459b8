/*
 * Builds the launch intent for GroupQRCodeActivity_ and stores extras under the same keys the
 * activity reads back. It can start from a context, a framework fragment or a support fragment.
 * Starting for a result goes through the support fragment if one was given, then the framework
 * fragment, then the context, so the result returns to the fragment that asked.
 */
package com.hs.yjseller.easemob;

import android.content.Context;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.Shop;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GroupQRCodeActivity_$IntentBuilder_
		extends ActivityIntentBuilder<GroupQRCodeActivity_$IntentBuilder_> {

	private android.app.Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public GroupQRCodeActivity_$IntentBuilder_(Context context) {
		super(context, GroupQRCodeActivity_.class);
	}

	/**
	 * Uses the fragment's activity as the context, so the fragment must already be attached to an
	 * activity.
	 */
	public GroupQRCodeActivity_$IntentBuilder_(android.app.Fragment fragment) {
		super(fragment.getActivity(), GroupQRCodeActivity_.class);
		fragment_ = fragment;
	}

	public GroupQRCodeActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), GroupQRCodeActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
		if (fragmentSupport_ != null) {
			fragmentSupport_.startActivityForResult(intent, requestCode);
		} else if (fragment_ != null) {
			fragment_.startActivityForResult(intent, requestCode);
		} else {
			super.startForResult(requestCode);
		}
	}

	/**
	 * Each typed setter must use the same key that the activity's injection reads, or the value is
	 * never picked up.
	 */
	public GroupQRCodeActivity_$IntentBuilder_ mChatGroup(ChatGroup mChatGroup) {
		return super.extra("chatGroup", mChatGroup);
	}

	public GroupQRCodeActivity_$IntentBuilder_ qrcodeUrl(String qrcodeUrl) {
		return super.extra("qrcodeUrl", qrcodeUrl);
	}

	public GroupQRCodeActivity_$IntentBuilder_ mShop(Shop mShop) {
		return super.extra("shop", mShop);
	}
}
