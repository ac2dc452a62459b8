/*
 * Supplies the month page's layout and view binding. onCreateView inflates statistics_nearly_month
 * when the parent returns no view. onViewCreated fires the notifier, and onViewChanged then binds
 * indicator and viewPager, hooks each arrow view to its handler, and calls initUI and afterView.
 * contentView_ holds the root between onCreateView and onDestroyView and backs findViewById.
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

public final class NearlyMonthFragment_ extends NearlyMonthFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NearlyMonthFragment_() {
    }

    /**
     * Returns null before onCreateView and after onDestroyView, when no root is held.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier while init_ runs, so the
        // registration goes to it, and it is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.statistics_nearly_month, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so any lookups after teardown return null instead of views from
        // the old layout.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static NearlyMonthFragment_$FragmentBuilder_ builder() {
        return new NearlyMonthFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.nearly_month_indicator));
        viewPager = ((JazzyViewPager) hasViews.findViewById(R.id.nearly_month_view_pager));
        View view_nearly_month_arrow_top = hasViews.findViewById(R.id.nearly_month_arrow_top);
        // Arrow views are optional: if an id is absent from the layout, no listener is attached.
        if (view_nearly_month_arrow_top!= null) {
            view_nearly_month_arrow_top.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    nearly_month_arrow_top();
                }

            }
            );
        }
        View view_nearly_month_arrow_bottom = hasViews.findViewById(R.id.nearly_month_arrow_bottom);
        if (view_nearly_month_arrow_bottom!= null) {
            view_nearly_month_arrow_bottom.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    nearly_month_arrow_bottom();
                }

            }
            );
        }
        // initUI runs before afterView, and both run only after the lookups above.
        initUI();
        afterView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, so the root from onCreateView is already in
        // contentView_ for the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
