/*
 * Builds the intent that opens CouponsManagerActivity_, with setters that store the entrance type,
 * pid and shares under the extra keys the activity reads back. The constructor used decides who
 * starts the activity for a result. A support fragment is checked first, then a platform fragment,
 * and otherwise ActivityIntentBuilder's context is used. The result is then delivered to that
 * fragment's own onActivityResult.
 */
package com.hs.yjseller.icenter.cardpack;

import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class CouponsManagerActivity_$IntentBuilder_
    extends ActivityIntentBuilder<CouponsManagerActivity_$IntentBuilder_>
{

    private Fragment fragment;
    private android.support.v4.app.Fragment fragmentSupport;

    public CouponsManagerActivity_$IntentBuilder_(Context context) {
        super(context, CouponsManagerActivity_.class);
    }

    public CouponsManagerActivity_$IntentBuilder_(Fragment fragment) {
        // The fragment must be attached so that getActivity supplies the context.
        super(fragment.getActivity(), CouponsManagerActivity_.class);
        this.fragment = fragment;
    }

    public CouponsManagerActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
        super(fragment.getActivity(), CouponsManagerActivity_.class);
        fragmentSupport = fragment;
    }

    @Override
    public void startForResult(int requestCode) {
        // The support fragment is checked first; at most one fragment field is set, because each
        // constructor sets only its own.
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
     * Keys must match the *_EXTRA constants in CouponsManagerActivity_, which reads them back with
     * the same names.
     */
    public CouponsManagerActivity_$IntentBuilder_ EntranceType(int entranceType) {
        return super.extra("getEntranceType", entranceType);
    }

    public CouponsManagerActivity_$IntentBuilder_ Pid(String pid) {
        return super.extra("getPID", pid);
    }

    public CouponsManagerActivity_$IntentBuilder_ Shares(String shares) {
        return super.extra("getShares", shares);
    }

}
