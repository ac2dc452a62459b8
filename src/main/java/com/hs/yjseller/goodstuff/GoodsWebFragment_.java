/*
 * Adds view setup to GoodsWebFragment. onCreate registers this fragment on its own change
 * notifier. onCreateView falls back to the fragment_goods_web layout. onViewCreated fires the
 * notifier, so onViewChanged binds goods_detail_webview and calls initUI. GoodsWebFragment clears
 * its init flag in onDestroyView, so each recreated view goes through this binding and a fresh
 * initUI setup.
 */
package com.hs.yjseller.goodstuff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.TextWebView;

public final class GoodsWebFragment_
    extends GoodsWebFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The static current notifier is replaced while init_ and super.onCreate run, so the
        // registration in init_ lands on this fragment's notifier; the previous one is restored
        // after.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Lookups return null whenever no content view is held, such as before onCreateView or
        // after onDestroyView.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_goods_web, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing the reference first means the superclass teardown, which also resets the init
        // flag, sees no content view.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GoodsWebFragment_$FragmentBuilder_ builder()
    {
        return new GoodsWebFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        // The web view must be bound first, since initUI configures and loads it.
        goods_detail_webview = ((TextWebView) hasViews.findViewById(R.id.goods_detail_webview));
        initUI();
    }
}
