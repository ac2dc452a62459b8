/*
 * Adds view binding on top of CloudGoodsFragment: it inflates the content view, looks up
 * emptyRelay and pullToRefreshListView by id into the parent's fields, and then runs initUI.
 * onCreate registers this instance with its own notifier, and onViewCreated fires that notifier,
 * which calls onViewChanged. findViewById searches only the current content view and returns null
 * before it is created or after onDestroyView.
 */
package com.hs.yjseller.shopmamager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class CloudGoodsFragment_
        extends CloudGoodsFragment
        implements OnViewChangedListener, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is installed only while init_ runs, so the registration lands on this
        // instance's notifier; the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it supplies one; otherwise the layout is inflated without
        // being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.salesman_withdraw_fragment, container, false);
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
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CloudGoodsFragment_$FragmentBuilder_ builder() {
        return new CloudGoodsFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before initUI, because initUI uses both of them straight away.
        emptyRelay = hasViews.findViewById(R.id.empty_relay);
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.pull_refresh_list);
        initUI();
    }

}
