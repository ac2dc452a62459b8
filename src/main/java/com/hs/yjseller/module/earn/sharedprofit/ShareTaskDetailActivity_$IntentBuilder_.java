/*
 * Prepares the intent that opens ShareTaskDetailActivity_, adds a taskId extra through a typed
 * setter, and starts it for a result from the fragment or context that made the builder.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;

public class ShareTaskDetailActivity_$IntentBuilder_ extends
        org.androidannotations.api.builder.ActivityIntentBuilder<ShareTaskDetailActivity_$IntentBuilder_>
{

    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public ShareTaskDetailActivity_$IntentBuilder_(Context context)
    {
        super(context, ShareTaskDetailActivity_.class);
    }

    public ShareTaskDetailActivity_$IntentBuilder_(Fragment fragment)
    {
        super(fragment.getActivity(), ShareTaskDetailActivity_.class);
        fragment_ = fragment;
    }

    public ShareTaskDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
        super(supportFragment.getActivity(), ShareTaskDetailActivity_.class);
        fragmentSupport_ = supportFragment;
    }

    /**
     * The first non-null fragment field wins, with the support fragment before the platform one;
     * with neither, the base class uses the context.
     */
    public void startForResult(int requestCode)
    {
        if (fragmentSupport_ != null)
        {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else if (fragment_ != null)
        {
            fragment_.startActivityForResult(intent, requestCode);
        } else
        {
            super.startForResult(requestCode);
        }
    }

    /**
     * Puts the int under the key "taskId", which ShareTaskDetailActivity_ reads back in
     * injectExtras_; the builder is returned so calls can chain.
     */
    public ShareTaskDetailActivity_$IntentBuilder_ taskId(int taskId)
    {
        return super.extra("taskId", taskId);
    }
}
