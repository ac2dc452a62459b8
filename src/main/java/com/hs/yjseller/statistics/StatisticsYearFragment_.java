/*
 * Gives the year fragment its layout and view lookup and starts its setup at the right point in
 * the lifecycle. The fragment registers itself with a private notifier during onCreate, and
 * onCreateView inflates the year layout unless the superclass returned a view. On onViewCreated
 * the notifier calls onViewChanged, which binds the pager, indicator and arrow clicks and then
 * runs initUI and afterView.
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

public final class StatisticsYearFragment_
        extends StatisticsYearFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the static register call in init_ target it;
        // the old notifier is restored once the parent onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Without a content view there is nothing to search, so null is returned rather than
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_statistics_year, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The notifier fires only here, so view binding happens once for each created view,
        // including a recreated one.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static StatisticsYearFragment_$FragmentBuilder_ builder() {
        return new StatisticsYearFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned before afterView runs at the end of this method, which depends on both fields.
        viewPager = (JazzyViewPager) hasViews.findViewById(2131627929);
        indicator = (CirclePageIndicator) hasViews.findViewById(2131627930);
        View view_statistics_fragment_year_arrow_top = hasViews.findViewById(2131627928);
        if (view_statistics_fragment_year_arrow_top != null) {
            view_statistics_fragment_year_arrow_top.setOnClickListener(new StatisticsYearArrowTopListener(this));
        }
        View view_statistics_fragment_year_arrow_bottom = hasViews.findViewById(2131627926);
        if (view_statistics_fragment_year_arrow_bottom != null) {
            view_statistics_fragment_year_arrow_bottom.setOnClickListener(new StatisticsYearArrowBottomListener(this));
        }
        initUI();
        afterView();
    }
}
