/*
 * Builds the intent that opens SelectGridPhotoActivity_, puts up to five extras into it, and
 * launches it from a context, a platform fragment or a support fragment. Each setter stores one
 * value under a key constant defined on SelectGridPhotoActivity_ and returns the builder, so calls
 * chain. The target activity reads the same keys back in injectExtras_. startForResult prefers the
 * support fragment, then the platform fragment, then the base launch.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.Albums;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

public class SelectGridPhotoActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<SelectGridPhotoActivity_$IntentBuilder_> {

    private android.support.v4.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public SelectGridPhotoActivity_$IntentBuilder_(Context context) {
        super(context, SelectGridPhotoActivity_.class);
    }

    public SelectGridPhotoActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        // getActivity() returns null for a fragment that is not attached, so build from an
        // attached fragment.
        super(fragment.getActivity(), SelectGridPhotoActivity_.class);
        fragmentSupport_ = fragment;
    }

    public SelectGridPhotoActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), SelectGridPhotoActivity_.class);
        fragment_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first. Each constructor sets at most one fragment field.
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
     * The key comes from the constant that the receiving side reads with, so sender and receiver
     * use the same string. The value goes through the Serializable overload and is cast back with
     * getSerializable on arrival.
     */
    public SelectGridPhotoActivity_$IntentBuilder_ shopDecorationInfo(ShopDecorationInfo shopDecorationInfo) {
        return super.extra(SelectGridPhotoActivity_.SHOP_DECORATION_INFO_EXTRA, shopDecorationInfo);
    }

    public SelectGridPhotoActivity_$IntentBuilder_ shopDecorationTemplateResponseObj(ShopDecorationTemplateResponseObj shopDecorationTemplateResponseObj) {
        // The key string behind this constant differs from the setter's name, so always refer to
        // it through the constant.
        return super.extra(SelectGridPhotoActivity_.SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA, shopDecorationTemplateResponseObj);
    }

    public SelectGridPhotoActivity_$IntentBuilder_ isSlideshow(boolean isSlideshow) {
        // This is a primitive boolean, so the receiver reads it with getBoolean rather than
        // getSerializable.
        return super.extra(SelectGridPhotoActivity_.IS_SLIDESHOW_EXTRA, isSlideshow);
    }

    public SelectGridPhotoActivity_$IntentBuilder_ shopDecorationTemplate(ShopDecorationTemplate shopDecorationTemplate) {
        return super.extra(SelectGridPhotoActivity_.SHOP_DECORATION_TEMPLATE_EXTRA, shopDecorationTemplate);
    }

    public SelectGridPhotoActivity_$IntentBuilder_ albums(Albums albums) {
        // Like the other entity setters, this stores a Serializable that the activity casts back
        // to Albums.
        return super.extra(SelectGridPhotoActivity_.ALBUMS_EXTRA, albums);
    }

}
