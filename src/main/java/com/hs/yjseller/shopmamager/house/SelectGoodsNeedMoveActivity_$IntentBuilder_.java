/*
 * Builds the launch Intent for SelectGoodsNeedMoveActivity_ and can start it from a Context or
 * from either kind of fragment. When built from a fragment, that fragment is kept, so
 * startForResult goes through it and the result returns to the fragment. The support fragment is
 * checked first; with neither fragment, the base builder starts the activity from the context.
 * title() sets the same "title" extra the activity reads.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

public class SelectGoodsNeedMoveActivity_$IntentBuilder_
extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectGoodsNeedMoveActivity_$IntentBuilder_> {

	private Fragment fragment_;
	private android.support.v4.app.Fragment fragmentSupport_;

	public SelectGoodsNeedMoveActivity_$IntentBuilder_(Context context) {
		super(context, SelectGoodsNeedMoveActivity_.class);
	}

	public SelectGoodsNeedMoveActivity_$IntentBuilder_(Fragment fragment) {
		super(fragment.getActivity(), SelectGoodsNeedMoveActivity_.class);
		fragment_ = fragment;
	}

	public SelectGoodsNeedMoveActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), SelectGoodsNeedMoveActivity_.class);
		fragmentSupport_ = fragment;
	}

	@Override
	public void startForResult(int requestCode) {
        if (fragmentSupport_ != null) {
        	fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_!= null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
	}

	public SelectGoodsNeedMoveActivity_$IntentBuilder_ title(String key) {
		return super.extra("title", key);
	}

}
