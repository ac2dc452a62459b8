/*
 * Supplies ProsperousPuFragment with its layout, a view lookup and the view-binding step. onCreate
 * registers the fragment on its own notifier. After the view is created, notifyViewChanged calls
 * onViewChanged, which binds slideGuideMenu and then runs initUI. contentView holds the view from
 * onCreateView until onDestroyView, and findViewById searches only inside it.
 */
package com.hs.yjseller.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProsperousPuFragment_ extends ProsperousPuFragment implements HasViews, OnViewChangedListener {

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_prosperous_pu only when the parent supplies no view; attachToRoot is
        // false because the framework adds the view to container itself.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_prosperous_pu, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so lookups made during teardown return null rather than stale
        // views.
        contentView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated makes sure contentView is set when onViewChanged
        // looks up slideGuideMenu.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ProsperousPuFragment_$FragmentBuilder_ builder() {
        return new ProsperousPuFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        slideGuideMenu = ((SlideGuideMenu) hasViews.findViewById(R.id.slideGuideMenu));
        initUI();
    }

}
