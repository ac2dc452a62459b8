/*
 * Adds extra injection, the activity_common_template layout and title view binding to
 * ConsignmentActivity, plus static builders that start it from a Context, a framework fragment or
 * a support fragment. onCreate registers the listener and reads menuIndex from the extras before
 * super.onCreate. It then sets the content view, which fires onViewChanged; the three title views
 * are bound there before initUI runs. Because of this order, initUI always sees the injected
 * menuIndex.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsignmentActivity_
    extends ConsignmentActivity
    implements HasViews, OnViewChangedListener
{

    public final static String MENU_INDEX_EXTRA = "menuIndex";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only during init_ and super.onCreate; setContentView below still
        // reaches this instance's notifier through the field.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_common_template);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every setContentView overload fires the notifier, so setting content again binds the views
     * and runs initUI again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConsignmentActivity_.IntentBuilder_ intent(Context context) {
        return new ConsignmentActivity_.IntentBuilder_(context);
    }

    public static ConsignmentActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ConsignmentActivity_.IntentBuilder_(fragment);
    }

    public static ConsignmentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ConsignmentActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the framework had no onBackPressed dispatch, so a first, non-repeated
        // BACK press calls it here; the key is still passed to the superclass.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These title views are fields of the base activity and are bound before initUI reads
        // them.
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        initUI();
    }

    private void injectExtras_() {
        // With no extras, or no menuIndex key, the field keeps its default.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MENU_INDEX_EXTRA)) {
                menuIndex = extras_.getInt(MENU_INDEX_EXTRA);
            }
        }
    }

    /**
     * A new intent re-reads the extras and so updates menuIndex, but initUI is not run again here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * This class uses the builder pattern to build a {@link ConsignmentActivity}
     * intent.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ConsignmentActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the constructor used; startForResult picks it so the
         * result reaches that fragment's onActivityResult.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ConsignmentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity supplies the Context for the
            // intent.
            super(fragment.getActivity(), ConsignmentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ConsignmentActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Support fragment first, then framework fragment, and only otherwise the plain
            // Context path of the superclass.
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
         * Typed shortcut for extra(MENU_INDEX_EXTRA, value), returning the builder for chaining.
         */
        public ConsignmentActivity_.IntentBuilder_ menuIndex(int menuIndex) {
            return super.extra(MENU_INDEX_EXTRA, menuIndex);
        }

    }

}
