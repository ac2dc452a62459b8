/*
 * Extends the month fragment with layout inflation and view lookup, then runs the parent's setup
 * once the views exist. onCreate registers this object with its own OnViewChangedNotifier,
 * onCreateView keeps the content view, and onViewCreated fires the notifier, which calls
 * onViewChanged. That method fills viewPager and indicator, attaches click listeners to the two
 * arrows and then calls initUI and afterView, so the parent's fields are set before afterView uses
 * them.
 */
package com.hs.yjseller.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.JazzyViewPager.JazzyViewPager;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatisticsMonthFragment_
        extends StatisticsMonthFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is handed back to replaceNotifier after super.onCreate, so init_ and the
        // base onCreate both run between the swap and the restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Searches only the fragment's own content view; before onCreateView or after
        // onDestroyView it returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass wins, and the month layout is inflated only when it
        // returns null, with attachToRoot false because the framework adds the returned view to
        // the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_statistics_month, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference makes findViewById return null once the view is torn down.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StatisticsMonthFragment_$FragmentBuilder_ builder() {
        return new StatisticsMonthFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager and indicator are assigned even if the lookup finds nothing, while the arrow
        // listeners are attached only to views that exist.
        indicator = (CirclePageIndicator) hasViews.findViewById(R.id.indicator);
        viewPager = (JazzyViewPager) hasViews.findViewById(R.id.viewPager);
        View view_statistics_fragment_month_arrow_top = hasViews.findViewById(R.id.view_statistics_fragment_month_arrow_top);
        if (view_statistics_fragment_month_arrow_top != null) {
            view_statistics_fragment_month_arrow_top.setOnClickListener(new StatisticsMonthArrowTopListener(this));
        }
        View view_statistics_fragment_month_arrow_bottom = hasViews.findViewById(2131627881);
        if (view_statistics_fragment_month_arrow_bottom != null) {
            view_statistics_fragment_month_arrow_bottom.setOnClickListener(new StatisticsMonthArrowBottomListener(this));
        }
        initUI();
        afterView();
    }
}
