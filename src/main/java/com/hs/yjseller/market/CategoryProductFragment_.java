/*
 * Adds layout inflation and view binding to CategoryProductFragment. onCreate registers this
 * instance as the listener on its own notifier, onCreateView inflates category_product_fragment
 * unless the superclass already returned a view, and onViewCreated fires the notifier.
 * onViewChanged then binds pullToRefreshListView and calls initUI, so initUI runs once per view
 * creation, after the list field is set.
 */
package com.hs.yjseller.market;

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

public final class CategoryProductFragment_
    extends CategoryProductFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current only while init_ and super.onCreate run, so the
        // registration in init_ lands on it; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while no content view is held.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.category_product_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view reference is dropped before the superclass teardown, which unregisters the
        // goods receiver.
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

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * This class uses the builder pattern to build a {@link CategoryProductFragment}
     * 
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CategoryProductFragment>
    {


        /**
         * Creates the subclass with the builder's collected arguments; initUI finds a parent
         * category only if one was put under the "parentCategory" key.
         */
        @Override
        public CategoryProductFragment build() {
            CategoryProductFragment_ fragment_ = new CategoryProductFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field must be bound before initUI, which uses the list straight away.
        pullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshListView));
        initUI();
    }

}
