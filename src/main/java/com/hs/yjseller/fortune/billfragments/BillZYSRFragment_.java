/*
 * Supplies BillZYSRFragment's view. It inflates R.layout.list_main when the parent's onCreateView
 * returns null, binds listView from it, then runs initUI and afterViews. During onCreate it
 * registers itself on its own OnViewChangedNotifier, and onViewCreated fires that notifier so
 * binding happens only once the view exists.
 */
package com.hs.yjseller.fortune.billfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

@Deprecated
public final class BillZYSRFragment_
        extends BillZYSRFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState_) {
        // The fragment's notifier is installed only around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches this fragment to it; the previous notifier is put
        // back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState_);
        super.onCreate(savedInstanceState_);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.list_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null once the view is destroyed.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Searches only this fragment's own content view.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState_) {
        super.onViewCreated(view, savedInstanceState_);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Must be set before afterViews, which uses listView at once.
        listView = ((PullToRefreshSlideListView11) hasViews.findViewById(R.id.listView));

        initUI();
        afterViews();
    }

    public static BillZYSRFragment_$FragmentBuilder_ builder() {
        return new BillZYSRFragment_$FragmentBuilder_();
    }
}
