/*
 * Prepares the intent that opens ShareTaskListActivity_ on the AndroidAnnotations
 * ActivityIntentBuilder base. It keeps the calling fragment, if there is one, so results go back
 * to it.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;

public class ShareTaskListActivity_$IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<ShareTaskListActivity_$IntentBuilder_>
{

    /**
     * The fragment constructors fill these fields; a builder made from a Context keeps both fields
     * null.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShareTaskListActivity_$IntentBuilder_(Context context)
    {
        super(context, ShareTaskListActivity_.class);
    }

    public ShareTaskListActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ShareTaskListActivity_.class);
        fragment_ = fragment;
    }

    public ShareTaskListActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
        super(supportFragment.getActivity(), ShareTaskListActivity_.class);
        fragmentSupport_ = supportFragment;
    }

    /**
     * A support fragment takes priority over a platform fragment; otherwise the base class starts
     * the activity from its context.
     */
    public void startForResult(int requestCode)
    {
        if (fragmentSupport_ != null)
        {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else
        if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }
}
