/*
 * Builds the launch intent for SelectRecomitoV1_2Activity_ and starts it for a result from
 * whatever it was created with: a Context, a framework Fragment or a support Fragment. Its typed
 * setters write each value under the extra key the activity reads back, which differs from the
 * setter name in two cases.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;

import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class SelectRecomitoV1_2Activity_$IntentBuilder_
    extends ActivityIntentBuilder<SelectRecomitoV1_2Activity_$IntentBuilder_>
{

    /**
     * At most one of these is set, depending on the constructor used; startForResult checks them
     * to decide who receives the result.
     */
    private Fragment fragment_;
    private android.support.v4.app.Fragment fragmentSupport_;

    public SelectRecomitoV1_2Activity_$IntentBuilder_(Context context)
    {
        super(context, SelectRecomitoV1_2Activity_.class);
    }

    public SelectRecomitoV1_2Activity_$IntentBuilder_(Fragment fragment)
    {
        // The fragment's host activity is the intent's context, so the fragment must already be
        // attached.
        super(fragment.getActivity(), SelectRecomitoV1_2Activity_.class);
        fragment_ = fragment;
    }

    public SelectRecomitoV1_2Activity_$IntentBuilder_(android.support.v4.app.Fragment fragment)
    {
        super(fragment.getActivity(), SelectRecomitoV1_2Activity_.class);
        fragmentSupport_ = fragment;
    }

    @Override
    public void startForResult(int requestCode)
    {
        // The support fragment is checked first and then the framework fragment. When started from
        // a fragment, the result goes to that fragment's onActivityResult; otherwise the base
        // builder starts the activity from the context.
        if (fragmentSupport_!= null) {
            fragmentSupport_.startActivityForResult(intent, requestCode);
        } else
        if (fragment_!= null) {
            fragment_.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    public SelectRecomitoV1_2Activity_$IntentBuilder_ isSlideshow(boolean initValue)
    {
        return super.extra("isSlideshow", initValue);
    }

    /**
     * Stored under "shopDecorationResponseObj", the key injectExtras_ reads for this field.
     */
    public SelectRecomitoV1_2Activity_$IntentBuilder_ shopDecorationTemplateResponseObj(ShopDecorationTemplateResponseObj initValue)
    {
        return super.extra("shopDecorationResponseObj", initValue);
    }

    /**
     * Stored under "shopDecoration", not the field name, to match injectExtras_.
     */
    public SelectRecomitoV1_2Activity_$IntentBuilder_ shopDecorationTemplate(ShopDecorationTemplate initValue)
    {
        return super.extra("shopDecoration", initValue);
    }

    public SelectRecomitoV1_2Activity_$IntentBuilder_ shopDecorationInfo(ShopDecorationInfo initValue)
    {
        return super.extra("shopDecorationInfo", initValue);
    }
}
