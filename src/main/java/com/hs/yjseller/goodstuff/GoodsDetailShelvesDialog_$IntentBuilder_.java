/*
 * Builds an Intent for GoodsDetailShelvesDialog_ and adds typed extras under the keys that
 * GoodsDetailShelvesDialog_.injectExtras_ reads back. Construction and startForResult follow one
 * pattern: the context comes from the given fragment's activity, and a result is routed back
 * through that fragment when one was given. Each extra setter returns the builder so calls can be
 * chained before starting.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;

public class GoodsDetailShelvesDialog_$IntentBuilder_
        extends org.androidannotations.api.builder.ActivityIntentBuilder<GoodsDetailShelvesDialog_$IntentBuilder_> {

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public GoodsDetailShelvesDialog_$IntentBuilder_(Context context) {
        super(context, GoodsDetailShelvesDialog_.class);
    }

    public GoodsDetailShelvesDialog_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GoodsDetailShelvesDialog_.class);
        fragment_ = fragment;
    }

    public GoodsDetailShelvesDialog_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GoodsDetailShelvesDialog_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first; each constructor sets at most one of the two
        // fields.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        }  else if (fragment_ != null) {
            fragment_.startActivityForResult(intent, requestCode);
        }  else {
            super.startForResult(requestCode);
        }
    }

    /**
     * The key "topic" must equal TOPIC_EXTRA on the receiving side.
     */
    public GoodsDetailShelvesDialog_$IntentBuilder_ topic(String topic) {
        return super.extra("topic", topic);
    }

    /**
     * Read back with getSerializable and cast, so the value travels as a serialized MarketProduct.
     */
    public GoodsDetailShelvesDialog_$IntentBuilder_ marketProduct(MarketProduct marketProduct) {
        return super.extra("marketProduct", marketProduct);
    }

    /**
     * Read back with getSerializable and cast to Shop.
     */
    public GoodsDetailShelvesDialog_$IntentBuilder_ otherShop(Shop otherShop) {
        return super.extra("otherShop", otherShop);
    }
    
    /**
     * Read back with getSerializable and cast to GoodsDetailShelvesDialog.ModeOperation.
     */
    public GoodsDetailShelvesDialog_$IntentBuilder_ modeOperation(GoodsDetailShelvesDialog.ModeOperation modeOperation) {
        return super.extra("modeOperation", modeOperation);
    }

    /**
     * Booleans not put here are never read, so the receiving field keeps its own default.
     */
    public GoodsDetailShelvesDialog_$IntentBuilder_ isIMShareShelves(boolean isIMShareShelves) {
        return super.extra("isIMShareShelves", isIMShareShelves);
    }

    public GoodsDetailShelvesDialog_$IntentBuilder_ isIMShare(boolean isIMShare) {
        return super.extra("isIMShare", isIMShare);
    }

}
