/*
 * Subclass of ShopDecorationActivity that binds its annotated views and click handlers. onCreate
 * swaps in this instance's view-change notifier, registers on it, runs the parent's onCreate,
 * restores the previous notifier and then sets the layout. Each setContentView override then
 * notifies the listener, so onViewChanged looks up the views, attaches the three click handlers
 * and calls initUI last. The static intent methods return a builder for starting this screen.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

@Deprecated
public final class ShopDecorationActivity_
    extends ShopDecorationActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Notifier owned by this instance; it holds the listener registered in init_ and is fired by
     * each setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this instance's notifier, and the previous notifier is put back
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the injected views and everything done by
        // initUI exist only from this call on.
        setContentView(R.layout.activity_shop_decoration);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ShopDecorationActivity_$IntentBuilder_ intent(Context context) {
        return new ShopDecorationActivity_$IntentBuilder_(context);
    }

    public static ShopDecorationActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopDecorationActivity_$IntentBuilder_(fragment);
    }

    public static ShopDecorationActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ShopDecorationActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, the first back press is routed to
        // onBackPressed; key repeats are ignored.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs after each setContentView. All fields are looked up first because initUI, called at the
     * end, reads them.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2)); // R.id.topRight
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2)); // R.id.topLeft
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2)); // R.id.topTitle
        bottomRelay = ((RelativeLayout) hasViews.findViewById(R.id.bottomRelay)); // R.id.bottomRelay
        nextTxtView = ((TextView) hasViews.findViewById(R.id.nextTxtView)); // R.id.nextTxtView
        pullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshListView)); // R.id.pullToRefreshListView
        titleBgView = hasViews.findViewById(R.id.titleBgView); // R.id.titleBgView
        topReLay = ((RelativeLayout) hasViews.findViewById(R.id.topReLay)); // R.id.topReLay
        bottomMenuViewPager = ((ViewPager) hasViews.findViewById(R.id.bottomMenuViewPager)); // R.id.bottomMenuViewPager
        preTxtView = ((TextView) hasViews.findViewById(R.id.preTxtView)); // R.id.preTxtView
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView)); // R.id.titleTxtView
        rightBtn = ((Button) hasViews.findViewById(R.id.rightBtn)); // R.id.rightBtn
        {
            // A handler is attached only when the view is found, so a layout without that id
            // leaves the button without a click action instead of failing.
            View view = hasViews.findViewById(2131625480); // R.id.preTxtView
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopDecorationActivity_.this.preClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(2131625481); // R.id.nextTxtView
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopDecorationActivity_.this.nextClick();
                    }

                }
                );
            }
        }
        {
            // The right button opens the preview via preViewClick, matching the label initUI gives
            // it.
            View view = hasViews.findViewById(2131624498); // R.id.rightBtn
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ShopDecorationActivity_.this.preViewClick();
                    }

                }
                );
            }
        }
        // Called last, after every view field and click handler has been bound.
        initUI();
    }

}
