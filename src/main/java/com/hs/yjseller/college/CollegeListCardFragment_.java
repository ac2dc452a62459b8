/*
 * Adds view binding to CollegeListCardFragment. onCreate registers the fragment with its own
 * notifier, and onCreateView inflates fragment_college_listcard if the superclass returns no view.
 * onViewCreated fires onViewChanged, which assigns listView and then calls initUI and afterView,
 * in that order. After onDestroyView, findViewById returns null until a new view is created.
 */
package com.hs.yjseller.college;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollegeListCardFragment_
    extends CollegeListCardFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers it there, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups before the view exists, or after it is destroyed, return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_college_listcard, container, false);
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
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the notifier call onViewChanged on this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CollegeListCardFragment_ .FragmentBuilder_ builder() {
        return new CollegeListCardFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.college_listcard_list));
        // afterView runs only after listView is assigned, so its setAdapter call finds the bound
        // list.
        initUI();
        afterView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CollegeListCardFragment_ .FragmentBuilder_, CollegeListCardFragment>
    {


        @Override
        public CollegeListCardFragment build() {
            CollegeListCardFragment_ fragment_ = new CollegeListCardFragment_();
            // Copies the arguments gathered by the builder onto the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
