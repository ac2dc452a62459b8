/*
 * Binds the views and click handlers of CustomerManagerActivity and launches it. onCreate
 * registers this activity on its own notifier before super.onCreate and sets
 * activity_customer_manager afterwards. That fires onViewChanged, which looks up the top bar, the
 * two lists with their layouts, the pull-to-refresh list and the slide guide menu. It then wires
 * four click targets to the parent's handlers and calls initUI and afterviews, in that order.
 */
package com.hs.yjseller.customermanager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerManagerActivity_
    extends CustomerManagerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap is undone after super.onCreate, so only registrations made during it
        // land on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored. This instance's notifier is still
        // reached, because the setContentView overrides notify it directly.
        setContentView(R.layout.activity_customer_manager);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form triggers the binding again. That includes a second set of click
        // listeners and another run of initUI and afterviews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CustomerManagerActivity_$IntentBuilder_ intent(Context context) {
        return new CustomerManagerActivity_$IntentBuilder_(context);
    }

    public static CustomerManagerActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CustomerManagerActivity_$IntentBuilder_(fragment);
    }

    public static CustomerManagerActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CustomerManagerActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, the back key is routed to onBackPressed once per press, and the event is
        // still passed on.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        channelListview = ((ListView) hasViews.findViewById(R.id.channelListview));
        channelLayout = ((RelativeLayout) hasViews.findViewById(R.id.channelLayout));
        orderListview = ((ListView) hasViews.findViewById(R.id.orderListview));
        listView = ((PullToRefreshListView) hasViews.findViewById(2131626387));
        orderLayout = ((RelativeLayout) hasViews.findViewById(R.id.orderLayout));
        slideGuideMenu = ((SlideGuideMenu) hasViews.findViewById(R.id.slideGuideMenu));
        {
            // checkTxt is looked up only to attach its listener and is not kept in a field. A
            // layout without it gets no search click.
            View view = hasViews.findViewById(R.id.checkTxt);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomerManagerActivity_.this.onCustomerSearchClick();
                    }

                });
            }
        }
        // Unlike checkTxt and backView, these two layouts are kept in fields. The null checks
        // leave them without listeners if the layout lacks them.
        if (orderLayout!= null) {
            orderLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerManagerActivity_.this.onOrderClick();
                }

            });
        }
        if (channelLayout!= null) {
            channelLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerManagerActivity_.this.onChannelClick();
                }

            });
        }
        {
            // backView, like checkTxt, is used only for its listener, and tapping it calls
            // onBackClick.
            View view = hasViews.findViewById(R.id.backView);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CustomerManagerActivity_.this.onBackClick();
                    }

                });
            }
        }
        // initUI runs before afterviews, and both run after every view and listener above is set.
        initUI();
        afterviews();
    }

}
