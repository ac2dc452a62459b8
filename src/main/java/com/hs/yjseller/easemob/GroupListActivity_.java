/*
 * Generated subclass that wires GroupListActivity. onCreate injects the type extra, runs the base
 * onCreate under this activity's own view notifier, then sets the layout. Each setContentView
 * fires onViewChanged, which looks up the views into the inherited fields and calls initUI.
 * setIntent injects the extras again.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupListActivity_
    extends GroupListActivity
    implements HasViews, OnViewChangedListener
{

    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current while init_ and the base onCreate run, so
        // listeners registered then attach to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so type is already injected when the base class's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; the override below notifies onViewChanged, which
        // runs initUI.
        setContentView(com.hs.yjseller.R.layout.activity_group_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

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

    public static GroupListActivity_$IntentBuilder_ intent(Context context) {
        return new GroupListActivity_$IntentBuilder_(context);
    }

    public static GroupListActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new GroupListActivity_$IntentBuilder_(supportFragment);
    }

    public static GroupListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new GroupListActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling for SDK versions below 5 only, and only for the first, non-repeated
        // key press.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fills inherited view fields; an id missing from the layout leaves its field null.
        topLeft = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.topTitle));
        moreDropDownView = ((MoreDropDownView) hasViews.findViewById(com.hs.yjseller.R.id.moreDropDownView));
        groupListView = ((PullToRefreshListView) hasViews.findViewById(com.hs.yjseller.R.id.groupListView));
        groupLayout = ((LinearLayout) hasViews.findViewById(com.hs.yjseller.R.id.groupLayout));
        titleTxtView = ((TextView) hasViews.findViewById(com.hs.yjseller.R.id.titleTxtView));
        // initUI runs again on every setContentView call, because each one triggers this method.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                // Without the key, type keeps its current value.
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only type is updated for the new intent; initUI is not run again.
        injectExtras_();
    }

}
