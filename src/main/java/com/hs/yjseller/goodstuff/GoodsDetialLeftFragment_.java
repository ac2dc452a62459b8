/*
 * Adds view setup to GoodsDetialLeftFragment. onCreate registers this fragment on its own change
 * notifier. onCreateView falls back to the fragment_goods_detial_left layout when the superclass
 * returns none. onViewCreated fires the notifier, and onViewChanged then binds the container, both
 * web views and the draw-line view before calling initUI. findViewById searches only the stored
 * content view, which is cleared in onDestroyView.
 */
package com.hs.yjseller.goodstuff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.DrawlineView;
import com.hs.yjseller.view.ScrollViewContainerNew;
import com.hs.yjseller.view.TextWebView;

public final class GoodsDetialLeftFragment_
    extends GoodsDetialLeftFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View contentView_;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // During init_ and super.onCreate this fragment's notifier replaces the static current
        // one, so the registration in init_ attaches here; the previous notifier is put back
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id)
    {
        // Before onCreateView or after onDestroyView there is no content view, and every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view supplied by the superclass takes precedence over the default layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_goods_detial_left, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // The reference is dropped before the superclass teardown, so lookups made during it
        // return null.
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

    public static GoodsDetialLeftFragment_$FragmentBuilder_ builder()
    {
        return new GoodsDetialLeftFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        goods_detail_webview_container = ((ScrollViewContainerNew) hasViews.findViewById(R.id.goods_detail_webview_container));
        goods_detail_webview_t = ((TextWebView) hasViews.findViewById(R.id.goods_detail_webview_t));
        goods_detail_webview_b = ((TextWebView) hasViews.findViewById(R.id.goods_detail_webview_b));
        drawlineView = ((DrawlineView) hasViews.findViewById(R.id.drawlineView));
        // Called only after all four fields are assigned, because initUI uses the web views and
        // the container.
        initUI();
    }
}
