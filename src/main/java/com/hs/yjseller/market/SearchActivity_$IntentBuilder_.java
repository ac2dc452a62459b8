/*
 * Builds the intent that opens SearchActivity_, adds extras under the same keys that
 * SearchActivity_ reads, and starts it from a Context, a framework Fragment or a support Fragment.
 */
package com.hs.yjseller.market;

import android.content.Context;

import com.hs.yjseller.entities.SearchType;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SearchActivity_$IntentBuilder_ extends ActivityIntentBuilder<SearchActivity_$IntentBuilder_> {

    private android.app.Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SearchActivity_$IntentBuilder_(Context context) {
        super(context, SearchActivity_.class);
    }

    public SearchActivity_$IntentBuilder_(android.app.Fragment fragment) {
        super(fragment.getActivity(), SearchActivity_.class);
        fragment_ = fragment;
    }

    public SearchActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), SearchActivity_.class);
        fragmentSupport_ = fragment;
    }

    /**
     * Prefers the support fragment, then the framework fragment, so the result goes to that
     * fragment's onActivityResult; otherwise it starts from the context.
     */
    @Override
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

    public SearchActivity_$IntentBuilder_ isStartForResult(boolean isStartForResult) {
        return super.extra("isStartForResult", isStartForResult);
    }

    public SearchActivity_$IntentBuilder_ type(int type) {
        return super.extra("type", type);
    }

    public SearchActivity_$IntentBuilder_ searchType(SearchType searchType) {
        return super.extra("searchType", searchType);
    }

    public SearchActivity_$IntentBuilder_ keyWord(String keyWord) {
        return super.extra("keyWord", keyWord);
    }

}
