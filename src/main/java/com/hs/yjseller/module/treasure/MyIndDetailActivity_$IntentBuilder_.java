/*
 * Builds the launch intent for MyIndDetailActivity_ from a Context, a platform Fragment or a
 * support Fragment. When started for a result, it goes through the fragment it was built from, so
 * the result is delivered to that fragment rather than only to its activity.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyIndDetailActivity_$IntentBuilder_ extends ActivityIntentBuilder<MyIndDetailActivity_$IntentBuilder_> {

        private android.app.Fragment fragment;

        private android.support.v4.app.Fragment fragmentSupport;

        public MyIndDetailActivity_$IntentBuilder_(Context context) {
            super(context, MyIndDetailActivity_.class);
        }

        public MyIndDetailActivity_$IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), MyIndDetailActivity_.class);
            this.fragment = fragment;
        }


        public MyIndDetailActivity_$IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyIndDetailActivity_.class);
            this.fragmentSupport = fragment;
        }

        /**
         * The support fragment is checked first. Only one fragment field is ever set, by the
         * constructor that was used.
         */
        @Override
        public void startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            }  else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }
