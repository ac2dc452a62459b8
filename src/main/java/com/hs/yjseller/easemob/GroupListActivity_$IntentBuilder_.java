/*
 * Builds intents that target GroupListActivity_ from a Context, a framework Fragment or a support
 * Fragment. startForResult starts the activity from the fragment that built the intent, so that
 * fragment receives the result; with no fragment it falls back to the base builder.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class GroupListActivity_$IntentBuilder_
    extends ActivityIntentBuilder<GroupListActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public GroupListActivity_$IntentBuilder_(Context context) {
        super(context, GroupListActivity_.class);
    }

    public GroupListActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), GroupListActivity_.class);
        fragment_ = fragment;
    }

    public GroupListActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), GroupListActivity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // Each constructor sets at most one fragment field, so the support fragment is checked
        // first and the base builder is the fallback.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }
    }

    public GroupListActivity_$IntentBuilder_ type(int type) {
        // Writes the same "type" key that GroupListActivity_ reads into the type field.
        return super.extra("type", type);
    }

}
