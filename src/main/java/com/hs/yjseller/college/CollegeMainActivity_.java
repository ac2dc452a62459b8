/*
 * Binds the parent activity's view fields by ID and then starts it. onCreate makes this class's
 * notifier current while the parent's onCreate runs, then sets the layout, which fires
 * onViewChanged. That callback fills the fields and runs initUI before afterView, so afterView can
 * use every view.
 */
package com.hs.yjseller.college;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.LabelView;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Binds the views after setContentView, then runs initUI and afterView. Start this class. */
public final class CollegeMainActivity_ extends CollegeMainActivity
        implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance is registered while its own notifier is current, and the earlier notifier
        // is restored right after super.onCreate so other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Each setContentView overload notifies, so onViewChanged, and with it afterView and the
        // list request, runs once per call.
        setContentView(R.layout.activity_college_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // topLeft and topTitle are inherited fields that afterView sets up, so they must be bound
        // here first.
        this.topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.labelView = ((LabelView) hasViews.findViewById(R.id.labelView));
        this.viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        this.ll_container = hasViews.findViewById(R.id.ll_container);
        // initUI comes before afterView; swapping them would let afterView run before the base
        // setup.
        initUI();
        afterView();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * The builder targets CollegeMainActivity_, so CollegeMainActivity.startActivity launches this
     * subclass and the views get bound.
     */
    public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {
        public IntentBuilder_(Context context) {
            super(context, CollegeMainActivity_.class);
        }
    }
}
