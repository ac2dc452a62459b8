/*
 * Builds the Intent that opens CategoriesActivity_ and starts it from a Context, a platform
 * Fragment or a support Fragment, carrying the isShow and title extras. The constructor that was
 * used decides which host startForResult launches from, so a fragment that started the screen
 * receives the result itself.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CategoriesActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CategoriesActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public CategoriesActivity_$IntentBuilder_(Context context) {
        super(context, CategoriesActivity_.class);
    }

    public CategoriesActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), CategoriesActivity_.class);
        fragment_ = fragment;
    }

    public CategoriesActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CategoriesActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one of the two fragment fields, and the support fragment
        // is checked first; with neither set, the base builder starts from its context.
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

    public CategoriesActivity_$IntentBuilder_ isShow(boolean isShow) {
        // These keys must match IS_SHOW_EXTRA and TITLE_EXTRA, which CategoriesActivity_ reads
        // back in injectExtras_.
        return super.extra("isShow" , isShow);
    }

    public CategoriesActivity_$IntentBuilder_ title(String title) {
        return super.extra("title" , title);
    }

}
