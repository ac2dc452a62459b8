/*
 * Builds and launches an Intent for PersonalHomeMoreActivity_ from a Context, a platform Fragment
 * or a support Fragment. Four chained setters put shopId, categoryName, categoryId and totalNum
 * under the key constants of PersonalHomeMoreActivity_, which copies each present key into a field
 * of the same name. startForResult uses whichever fragment the constructor stored, so the result
 * returns to that fragment.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;

public class PersonalHomeMoreActivity_$IntentBuilder_
    extends org.androidannotations.api.builder.ActivityIntentBuilder<PersonalHomeMoreActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public PersonalHomeMoreActivity_$IntentBuilder_(Context context) {
        super(context, PersonalHomeMoreActivity_ .class);
    }

    public PersonalHomeMoreActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), PersonalHomeMoreActivity_ .class);
        this.fragment = fragment;
    }

    public PersonalHomeMoreActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), PersonalHomeMoreActivity_ .class);
        this.fragmentSupport = fragment;
    }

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
     * Each setter returns the builder for chaining; setting the same extra twice keeps the last
     * value, since Intent extras are keyed.
     */
    public PersonalHomeMoreActivity_$IntentBuilder_ shopId(String shopId) {
        return super.extra(PersonalHomeMoreActivity_.SHOP_ID_EXTRA, shopId);
    }

    public PersonalHomeMoreActivity_$IntentBuilder_ categoryName(String categoryName) {
        return super.extra(PersonalHomeMoreActivity_.CATEGORY_NAME_EXTRA, categoryName);
    }

    public PersonalHomeMoreActivity_$IntentBuilder_ categoryId(String categoryId) {
        return super.extra(PersonalHomeMoreActivity_.CATEGORY_ID_EXTRA, categoryId);
    }

    /**
     * totalNum travels as a String, not a number; the activity stores it unparsed.
     */
    public PersonalHomeMoreActivity_$IntentBuilder_ totalNum(String totalNum) {
        return super.extra(PersonalHomeMoreActivity_.TOTAL_NUM_EXTRA, totalNum);
    }

}
