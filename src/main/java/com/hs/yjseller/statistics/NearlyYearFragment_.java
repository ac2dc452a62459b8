/*
 * Supplies NearlyYearFragment with its views and arrow click handlers during the fragment
 * lifecycle. onCreate makes this instance's notifier current while init_ registers the fragment as
 * its listener. onCreateView keeps the root view. onViewCreated fires the notifier, and its
 * callback onViewChanged finds the pager, indicator and arrow views, attaches the click listeners,
 * and calls initUI and then afterView. findViewById searches only the kept root, which
 * onDestroyView clears, so lookups outside that window return null.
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

public final class NearlyYearFragment_ extends NearlyYearFragment implements HasViews, OnViewChangedListener
{
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NearlyYearFragment_$FragmentBuilder_ builder()
    {
        return new NearlyYearFragment_$FragmentBuilder_();
    }

    public View findViewById(int id)
    {
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The value replaceNotifier returns is handed back to replaceNotifier after super.onCreate. Keep init_ and
        // super.onCreate between the two calls.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void onDestroyView()
    {
        // Cleared before super so that later lookups return null instead of views from a torn-down
        // layout.
        contentView_ = null;
        super.onDestroyView();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            // fragment_nearly_year is inflated only when the superclass gives no view.
            contentView_ = inflater.inflate(R.layout.fragment_nearly_year, container, false);
        }
        return contentView_;
    }

    public void onViewChanged(HasViews hasViews)
    {
        viewPager = (JazzyViewPager) hasViews.findViewById(2131627899);
        indicator = (CirclePageIndicator) hasViews.findViewById(2131627900);
        View view_nearly_year_arrow_top = hasViews.findViewById(2131627896);
        // The arrows are optional, so a missing one is simply left without a listener. The pager
        // and indicator fields are assigned even when their lookup returns null.
        if (view_nearly_year_arrow_top != null)
        {
            view_nearly_year_arrow_top.setOnClickListener(new NearlyYearTopArrowListener(this));
        }
        View view_nearly_year_arrow_bottom = hasViews.findViewById(R.id.view_nearly_year_arrow_bottom);
        if (view_nearly_year_arrow_bottom != null)
        {
            view_nearly_year_arrow_bottom.setOnClickListener(new NearlyYearBottomArrowListener(this));
        }
        initUI();
        // afterView runs last because it configures viewPager and indicator, which are assigned
        // above.
        afterView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
