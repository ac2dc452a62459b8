/*
 * Extends HomepageFragment with view binding through the AndroidAnnotations notifier. onCreate
 * registers this fragment on its own notifier, onCreateView supplies the root view, and
 * onViewCreated fires the notifier. That calls onViewChanged, which looks up every view, attaches
 * the click bridges and finally runs initUI and initView. findViewById answers from the stored
 * root view, which exists only between onCreateView and onDestroyView.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.HomeObjectView;
import com.hs.yjseller.view.NumberRunView;

@SuppressWarnings("all")
@Deprecated
public final class HomepageFragment_ extends HomepageFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Root of the current view hierarchy; null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * Holds the listeners registered during onCreate; onViewCreated fires it for this fragment.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public HomepageFragment_()
    {
    }

    /**
     * Starts a builder whose build() returns a new HomepageFragment_ carrying the builder's
     * arguments.
     */
    public static HomepageFragment_$FragmentBuilder_ builder()
    {
        return new HomepageFragment_$FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View findViewById(int id)
    {
        // With no root view every lookup yields null, which onViewChanged treats as a missing
        // view.
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // The swap makes init_ register this fragment on onViewChangedNotifier_ rather than on
        // whatever notifier was current; putting the previous one back keeps other registrations
        // unaffected.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view from the superclass takes precedence; only when it returns null is
        // fragment_homepage inflated, with attachToRoot false because the fragment manager adds
        // the view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(contentView_ == null)
            contentView_ = inflater.inflate(R.layout.fragment_homepage, container, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Cleared before super.onDestroyView so later lookups no longer reach views of the
        // destroyed hierarchy.
        contentView_ = null;
        super.onDestroyView();
    }

    /**
     * Runs once per view hierarchy. The lookups come first so that initUI and initView, called
     * last, find bound fields. Each click bridge is attached only when its view exists, so a
     * layout without a tile just loses that click.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        kehuguanli = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.kehuguanli);
        woyaoshoukuan = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.woyaoshoukuan);
        top_title = (TextView)hasViews.findViewById(com.hs.yjseller.R.id.topTitle);
        dianputongji = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.dianputongji);
        tianjiashangpin = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.tianjiashangpin);
        monthInComeNumberRunView = (NumberRunView)hasViews.findViewById(com.hs.yjseller.R.id.monthInComeNumberRunView);
        allIncomeRunView = (NumberRunView)hasViews.findViewById(com.hs.yjseller.R.id.allIncomeRunView);
        dingdanguanli = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.dingdanguanli);
        dianpuguanli = (HomeObjectView)hasViews.findViewById(com.hs.yjseller.R.id.dianpuguanli);
        topNext = (ImageView)hasViews.findViewById(com.hs.yjseller.R.id.topNext);
        getTotalMoneyTip = (TextView)hasViews.findViewById(com.hs.yjseller.R.id.getTotalMoneyTip);
        if(woyaoshoukuan != null)
            woyaoshoukuan.setOnClickListener(new _HomepageFragment__BridgeWoyaoshoukuan());
        // A local lookup, since no field holds this view; when the layout lacks it, topnext() gets
        // no click.
        View _view = hasViews.findViewById(com.hs.yjseller.R.id.topnext);
        if(_view != null)
            _view.setOnClickListener(new _HomepageFragment__BridgeTopnext());
        if(dianpuguanli != null)
            dianpuguanli.setOnClickListener(new _HomepageFragment__BridgeDianpuguanli());
        if(kehuguanli != null)
            kehuguanli.setOnClickListener(new _HomepageFragment__BridgeKehuguanli());
        if(dingdanguanli != null)
            dingdanguanli.setOnClickListener(new _HomepageFragment__BridgeDingdanguanli());
        if(tianjiashangpin != null)
            tianjiashangpin.setOnClickListener(new _HomepageFragment__BridgeTianjiashangpin());
        if(dianputongji != null)
            dianputongji.setOnClickListener(new _HomepageFragment__BridgeDianputongji());
        initUI();
        initView();
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires the lookups only after super.onViewCreated, when the root view from onCreateView
        // is already stored in contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each bridge forwards a click to the same-named method of HomepageFragment and ignores the
     * clicked view.
     */
    private class _HomepageFragment__BridgeWoyaoshoukuan
        implements OnClickListener
    {

        public void onClick(View view)
        {
            woyaoshoukuan();
        }

        private _HomepageFragment__BridgeWoyaoshoukuan()
        {
        }

    }


    private class _HomepageFragment__BridgeTopnext
        implements OnClickListener
    {

        public void onClick(View view)
        {
            topnext();
        }

        private _HomepageFragment__BridgeTopnext()
        {
        }

    }


    private class _HomepageFragment__BridgeDianpuguanli
        implements OnClickListener
    {

        public void onClick(View view)
        {
            dianpuguanli();
        }

        private _HomepageFragment__BridgeDianpuguanli()
        {
        }

    }


    private class _HomepageFragment__BridgeKehuguanli
        implements OnClickListener
    {

        public void onClick(View view)
        {
            kehuguanli();
        }

        private _HomepageFragment__BridgeKehuguanli()
        {
        }

    }


    private class _HomepageFragment__BridgeDingdanguanli
        implements OnClickListener
    {

        public void onClick(View view)
        {
            dingdanguanli();
        }

        private _HomepageFragment__BridgeDingdanguanli()
        {
        }

    }


    private class _HomepageFragment__BridgeTianjiashangpin
        implements OnClickListener
    {

        public void onClick(View view)
        {
            tianjiashangpin();
        }

        private _HomepageFragment__BridgeTianjiashangpin()
        {
        }

    }


    private class _HomepageFragment__BridgeDianputongji
        implements OnClickListener
    {

        public void onClick(View view)
        {
            dianputongji();
        }

        private _HomepageFragment__BridgeDianputongji()
        {
        }

    }

}
