/*
 * Extends ConsignmentFragment with view lookup and binding. onCreate installs its own
 * OnViewChangedNotifier only while the parent runs, so the fragment registers with that notifier.
 * onCreateView keeps the content view, inflating view_label if the parent returns none.
 * onViewCreated then fires onViewChanged, which binds the annotated fields, attaches the click
 * listeners and calls initUI, so initUI runs each time a view is created.
 */
package com.hs.yjseller.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsignmentFragment_
    extends ConsignmentFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static ConsignmentFragment_$FragmentBuilder_ builder()
    {
        return new ConsignmentFragment_$FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id)
    {
        // Returns null before the view exists and after onDestroyView, so lookups then yield null
        // fields.
        return contentView_ != null ? contentView_.findViewById(id) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is restored after super.onCreate, so registrations made elsewhere
        // are unaffected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.view_label, viewgroup, false);
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the parent's teardown, so findViewById already returns null while the
        // parent cleans up.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        progressBar = (ProgressBar)hasviews.findViewById(R.id.progressBar);
        backImgView = (ImageView)hasviews.findViewById(R.id.backImgView);
        horizonScrollView = (HorizontalScrollView)hasviews.findViewById(R.id.horizonScrollView);
        topViewReLay = (RelativeLayout)hasviews.findViewById(R.id.topViewReLay);
        storeHouseImgView = (ImageView)hasviews.findViewById(R.id.storeHouseImgView);
        bottomLinLay = (LinearLayout)hasviews.findViewById(R.id.bottomLinLay);
        slideGuideMenu = (SlideGuideMenu)hasviews.findViewById(R.id.slideGuideMenu);
        // Listeners are attached only to views found in the current layout.
        if(storeHouseImgView != null)
            storeHouseImgView.setOnClickListener(new ConsignmentCloudListener(this));
        View view = hasviews.findViewById(0x7f0e01f8);
        if(view != null)
            view.setOnClickListener(new ConsignmentSearchListener(this));
        // Called last, because initUI relies on the fields bound just above.
        initUI();
    }
}
