/*
 * Builds the Intent that opens ProductDetailActivity_ and launches it from a Context, a platform
 * Fragment or a support Fragment. Each setter puts one value under a key that
 * ProductDetailActivity_ reads back in injectExtras_, and returns the builder for chaining.
 * startForResult routes through whichever fragment the constructor recorded, and otherwise through
 * the base builder.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ProductDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<ProductDetailActivity_$IntentBuilder_>
{

    /**
     * Filled by at most one constructor. startForResult checks fragmentSupport first, then
     * fragment.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public ProductDetailActivity_$IntentBuilder_(Context context) {
        super(context, ProductDetailActivity_.class);
    }

    /**
     * The Context is taken from fragment.getActivity(), so the fragment must be attached to an
     * activity when this builder is made.
     */
    public ProductDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), ProductDetailActivity_.class);
        this.fragment = fragment;
    }

    public ProductDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
        super(supportFragment.getActivity(), ProductDetailActivity_.class);
        fragmentSupport = supportFragment;
    }

    /**
     * Launching through a fragment sends the result to that fragment's onActivityResult. With no
     * fragment, the base builder starts from the Context it was given.
     */
    @Override
    public void startForResult(int requestCode) {
        if (fragmentSupport!= null) {
            fragmentSupport.startActivityForResult(intent, requestCode);
        } else {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    /**
     * The key strings here must match those looked up in ProductDetailActivity_.injectExtras_. A
     * mismatched key leaves the target field unchanged.
     */
    public ProductDetailActivity_$IntentBuilder_ isFromBanner(boolean isFromBanner) {
        return super.extra("isFromBanner", isFromBanner);
    }

    public ProductDetailActivity_$IntentBuilder_ wpGoodsId(String wpGoodsId) {
        return super.extra("wpGoodsId", wpGoodsId);
    }

    public ProductDetailActivity_$IntentBuilder_ isDirectReturnWhenShelves(boolean isDirectReturnWhenShelves) {
        return super.extra("isDirectReturnWhenShelves", isDirectReturnWhenShelves);
    }

    public ProductDetailActivity_$IntentBuilder_ isHayashi(boolean isHayashi) {
        return super.extra("isHayashi", isHayashi);
    }

    /**
     * Stored as an int extra and read back with getInt. If this is never called, the receiving
     * field keeps its prior value rather than becoming 0.
     */
    public ProductDetailActivity_$IntentBuilder_ position(int position) {
        return super.extra("position", position);
    }

    public ProductDetailActivity_$IntentBuilder_ isFromPersonalPage(boolean isFromPersonalPage) {
        return super.extra("isFromPersonalPage", isFromPersonalPage);
    }

    public ProductDetailActivity_$IntentBuilder_ isDistribution(boolean isDistribution) {
        return super.extra("isDistribution", isDistribution);
    }

    /**
     * Sent as a Serializable and cast back to MarketProduct when the activity reads it.
     */
    public ProductDetailActivity_$IntentBuilder_ prosperProduct(MarketProduct prosperProduct) {
        return super.extra("prosperProduct", prosperProduct);
    }

    public ProductDetailActivity_$IntentBuilder_ vdAdType(String vdAdType) {
        return super.extra("vdAdType", vdAdType);
    }

    public ProductDetailActivity_$IntentBuilder_ isPartner(boolean isPartner) {
        return super.extra("isPartner", isPartner);
    }

    public ProductDetailActivity_$IntentBuilder_ vdAdId(String vdAdId) {
        return super.extra("vdAdId", vdAdId);
    }

    public ProductDetailActivity_$IntentBuilder_ masterShopId(String masterShopId) {
        return super.extra("masterShopId", masterShopId);
    }

}
