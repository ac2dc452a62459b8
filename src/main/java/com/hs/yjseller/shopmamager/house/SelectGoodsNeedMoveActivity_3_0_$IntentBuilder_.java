/*
 * Builds the Intent that opens SelectGoodsNeedMoveActivity_3_0_. Chained setters put the shop id,
 * from-start flag, title and shelves as extras, and the screen can be started from a Context or
 * either kind of Fragment so that a result reaches the fragment that asked.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ extends ActivityIntentBuilder<SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_> {
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(Context context) {
        super(context, SelectGoodsNeedMoveActivity_3_0_.class);
    }

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(Fragment fragment) {
        // The fragment must be attached, since getActivity gives the builder its context.
        super(fragment.getActivity(), SelectGoodsNeedMoveActivity_3_0_.class);
        fragment_ = fragment;
    }

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SelectGoodsNeedMoveActivity_3_0_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Support fragment wins over framework fragment, which wins over the builder's own start; only
     * the constructor used sets a fragment.
     */
    public void startForResult(int requestCode) {
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    /**
     * Each setter returns the builder for chaining, for example
     * intent(ctx).shop_id("12").isFromStart(true). The key strings must equal the activity's extra
     * constants, or the value is never read.
     */
    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ shop_id(String shop_id) {
        return super.extra("shop_id", shop_id);
    }

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ isFromStart(boolean isFromStart) {
        // The value is stored under "fromStart", not the method name, to match
        // IS_FROM_START_EXTRA.
        return super.extra("fromStart", isFromStart);
    }

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ title(String title) {
        return super.extra("title", title);
    }

    public SelectGoodsNeedMoveActivity_3_0_$IntentBuilder_ shelves(String shelves) {
        return super.extra("shelves", shelves);
    }
}
