/*
 * Extends ShopClassifyActivity with startup wiring. onCreate copies the isFrom and aid extras into
 * fields before the superclass onCreate runs, then sets the classify layout if none is present.
 * Each setContentView overload fires the activity's own notifier, whose callback onViewChanged
 * binds the three top-bar TextViews, attaches an n click listener to the edit view and calls
 * initUI. setIntent refreshes only the extra fields.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopClassifyActivity_
    extends ShopClassifyActivity
    implements OnViewChangedListener, HasViews
{

    /**
     * These must equal the keys written by ShopClassifyActivity_$IntentBuilder_; a mismatch leaves
     * isFrom and aid at their prior values.
     */
    public final static String IS_FROM_EXTRA = "fromSearchResult";
    public final static String AID_EXTRA = "aid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while onViewChangedNotifier_ is installed, so this activity registers there and the
        // extras are in place before the superclass onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere off this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This comes after super.onCreate and sets the layout only if that onCreate has not set
        // content already, so the views it set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.shopmanager_shop_classify_activity);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the superclass call, so onViewChanged sees the new views
        // and initUI runs again on every content change.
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

    public static ShopClassifyActivity_$IntentBuilder_ intent(Context context) {
        return new ShopClassifyActivity_$IntentBuilder_(context);
    }

    public static ShopClassifyActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopClassifyActivity_$IntentBuilder_(supportFragment);
    }

    public static ShopClassifyActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopClassifyActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not call onBackPressed for the back key, so this
        // check supplies that call.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view;
        // Any of these may be null if the layout lacks the id.
        topRight = ((TextView) hasViews.findViewById(R.id.tv_top_bar_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.tv_top_bar_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        view = hasViews.findViewById(R.id.shopmanager_edit);
        // The null check lets a layout without shopmanager_edit load with no listener instead of
        // throwing NullPointerException.
        if (view!= null) {
            view.setOnClickListener(new n(this));
        }
        // Called last, after the top-bar fields and the click listener are in place.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, isFrom and aid keep their current values; getBoolean on a present key
        // returns the stored boolean.
        if (extras_!= null) {
            if (extras_.containsKey(IS_FROM_EXTRA)) {
                isFrom = extras_.getBoolean(IS_FROM_EXTRA);
            }
            if (extras_.containsKey(AID_EXTRA)) {
                aid = extras_.getString(AID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The fields follow the new intent, but onViewChanged and initUI are not run again here.
        injectExtras_();
    }

}
