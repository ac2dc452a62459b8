/*
 * Binds the views and the back-to-top click of SearchResultFragment to that class's fields. While
 * super.onCreate runs, onCreate installs this fragment's own OnViewChangedNotifier so this
 * listener is registered with it, then puts the previous notifier back. onCreateView keeps the
 * root view in contentView, inflating fragment_search_result if the superclass returns none, and
 * findViewById searches only that root. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up the views, attach the click listener and call initUI; onDestroyView
 * drops the root.
 */
package com.hs.yjseller.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultFragment_ extends SearchResultFragment implements HasViews, OnViewChangedListener {

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a notifier held statically and returns the old one, so the old one
        // must be restored after super.onCreate or later registrations would land in this
        // fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every lookup returns
        // null.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_search_result, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root lets the old view tree be released, and findViewById returns null
        // until the next onCreateView.
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means the whole view tree exists when onViewChanged
        // looks the views up.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; only backTopImgView is checked for
        // null before use.
        pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.pullToRefreshListView));
        goodsGridView = ((PullToRefreshStaggeredGridView) hasViews.findViewById(R.id.goodsGridView));
        emptyBtn = ((Button) hasViews.findViewById(R.id.emptyBtn));
        emptyTxtView = ((TextView) hasViews.findViewById(R.id.emptyTxtView));
        emptyRelay = ((RelativeLayout) hasViews.findViewById(R.id.emptyRelay));
        backTopImgView = ((ImageView) hasViews.findViewById(R.id.backTopImgView));
        if (backTopImgView != null) {
            backTopImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchResultFragment_.this.backTopClick();
                }
            });
        }
        // initUI runs last, after every view field has been assigned.
        initUI();
    }
}
