/*
 * Concrete subclass of MyIndDetailActivity that binds its views and starts its UI. onCreate
 * registers this object on a private notifier and then sets the layout. Setting the content view
 * fires onViewChanged, which looks up each view field, hooks the back button in the top bar and
 * only then calls initUI. The static `intent` methods return the builder used to launch the
 * screen.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyIndDetailActivity_
        extends MyIndDetailActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. It is installed as the current one only during init_ and
     * super.onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so registrations made here reach
        // only this instance.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap, so the view-bound step below runs once the
        // fields can be found.
        setContentView(R.layout.activity_my_ind_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies after the views exist, so onViewChanged never looks
        // up views before the layout is set.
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

    public static MyIndDetailActivity_$IntentBuilder_ intent(Context context) {
        return new MyIndDetailActivity_$IntentBuilder_(context);
    }

    public static MyIndDetailActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MyIndDetailActivity_$IntentBuilder_(fragment);
    }

    public static MyIndDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyIndDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5, a first back-key press calls onBackPressed by hand. The key
        // event is then still passed to super.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == android.view.KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields stay null when the layout lacks the matching id. Only topLeft is null-checked
        // before use.
        topLeft = (TextView) hasViews.findViewById(R.id.top_left);
        topRight = (TextView) hasViews.findViewById(R.id.top_right);
        topTitle = (TextView) hasViews.findViewById(R.id.top_title);
        layoutAction = (LinearLayout) hasViews.findViewById(R.id.layout_action);
        recyclerView = (ExRecyclerView) hasViews.findViewById(R.id.recyclerView);
        moreDropDownView = (MoreDropDownView) hasViews.findViewById(R.id.more_drop_view);
        if (topLeft != null) {
            topLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyIndDetailActivity_.this.common_toplayout_left();
                }
            });
        }
        // initUI runs only here, after every field above has been assigned.
        initUI();
    }
}
