/*
 * Subclass that is actually launched for the shop screen: it injects the shop id extra, binds the
 * annotated views and click handlers, and only then calls initUI. During onCreate it swaps in its
 * own view-changed notifier so this instance registers as the listener, reads the extras, and
 * restores the previous notifier. Setting the content view fires onViewChanged, which looks up the
 * views, wires the clicks and runs initUI. Static intent methods return the builder used by
 * BusinessShopActivity.startActivity.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class BusinessShopActivity_
    extends BusinessShopActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final static String A_ID_EXTRA = "aId";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier =
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content view triggers notifyViewChanged, so the views exist and initUI runs
        // only after this call.
        setContentView(R.layout.activity_business_shop);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    public static BusinessShopActivity_IntentBuilder_ intent(Context context) {
        return new BusinessShopActivity_IntentBuilder_(context);
    }

    public static BusinessShopActivity_IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BusinessShopActivity_IntentBuilder_(fragment);
    }

    public static BusinessShopActivity_IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BusinessShopActivity_IntentBuilder_(supportFragment);
    }

    /**
     * On SDK level 4 or lower, a first back-key press is routed to onBackPressed before the normal
     * key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() <= 4)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Unlike the other lookups, these three fields are not declared in BusinessShopActivity.
        topRight = ((TextView) hasViews.findViewById(R.id.title_htmessage_count));
        topLeft = ((TextView) hasViews.findViewById(R.id.title_htservice_unread_count));
        topTitle = ((TextView) hasViews.findViewById(R.id.title_htsearch_keyword));
        pullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshListView));
        shopSlideGuideMenu = ((SlideGuideMenu) hasViews.findViewById(R.id.shopSlideGuideMenu));
        topReLay = ((RelativeLayout) hasViews.findViewById(R.id.topReLay));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.titleProgressBar));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        rightBtn = ((Button) hasViews.findViewById(R.id.rightBtn));
        storeHouse2ImgView = ((ImageView) hasViews.findViewById(R.id.storeHouse2ImgView));
        // Each click is bound only if its view exists in the content layout. rightBtn and
        // shopContactLinLay both open the consultation screen; storeHouse2ImgView opens goods
        // management and shopCallPhoneLinLay dials the shop.
        if (rightBtn!= null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BusinessShopActivity_.this.advisoryClick();
                }

            }
            );
        }
        if (storeHouse2ImgView!= null) {
            storeHouse2ImgView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BusinessShopActivity_.this.cloudClick();
                }

            }
            );
        }
        {
            View view = hasViews.findViewById(R.id.shopContactLinLay);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BusinessShopActivity_.this.advisoryClick();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.shopCallPhoneLinLay);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BusinessShopActivity_.this.callPhoneClick();
                    }

                }
                );
            }
        }
        // Runs last so that initUI can rely on every field above being bound.
        initUI();
    }

    private void injectExtras_() {
        // Without extras, or without the "aId" key, aId is left unchanged, which is null on a
        // fresh screen.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(A_ID_EXTRA)) {
                aId = extras_.getString(A_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads the shop id; the screen is not reloaded here.
        injectExtras_();
    }

}
