/*
 * Sets up the product operation screen by reading the launch extras into the parent's fields and
 * setting the layout. After that it binds views and click listeners once the content view exists.
 * onCreate briefly installs this instance's notifier so that init_ registers the activity as its
 * view-change listener. Every setContentView overload then fires notifyViewChanged, which calls
 * onViewChanged to look up the views, attach listeners and finally run initUI. The static intent
 * factories return a builder for launching the screen.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.ExpandableHeightGridView;
import com.hs.yjseller.view.SwitchButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductOperateActivity_ extends ProductOperateActivity implements HasViews, OnViewChangedListener {

    public static final String IS_FROM_PERSONAL_PAGE_EXTRA = "isFromPersonalPage";
    public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration
        // lands on this instance's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the parent's onCreate can already read
        // isFromPersonalPage and marketProduct.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so the view fields are still null
        // during the parent's onCreate, and initUI runs after it.
        setContentView(R.layout.activity_product_operate);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super so findViewById searches the new hierarchy; each
        // overload does this, so any way of setting content rebinds the views.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static ProductOperateActivity_$IntentBuilder_ intent(Context context) {
        return new ProductOperateActivity_$IntentBuilder_(context);
    }

    public static ProductOperateActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ProductOperateActivity_$IntentBuilder_(fragment);
    }

    public static ProductOperateActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductOperateActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed exists from API level 5. On older levels, the first non-repeated back key
        // press calls it here, and the event still goes on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null if the layout lacks that id. Listeners are attached only to
        // views that were found, but initUI is called in every case.
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        downShelvesTxtView = ((TextView) hasViews.findViewById(R.id.downShelvesTxtView));
        upShelvesTxtView = ((TextView) hasViews.findViewById(R.id.upShelvesTxtView));
        detailTxtView = ((TextView) hasViews.findViewById(R.id.detailTxtView));
        topSwitchBtn = ((SwitchButton) hasViews.findViewById(R.id.topSwitchBtn));
        shareGridview = ((ExpandableHeightGridView) hasViews.findViewById(R.id.shareGridview));
        categoryTxtView = ((TextView) hasViews.findViewById(R.id.categoryTxtView));
        switchBtn = ((SwitchButton) hasViews.findViewById(R.id.switchBtn));
        editTxtView = ((TextView) hasViews.findViewById(R.id.editTxtView));
        preViewTxtView = ((TextView) hasViews.findViewById(R.id.preViewTxtView));
        delTxtView = ((TextView) hasViews.findViewById(R.id.delTxtView));
        if (delTxtView != null) {
            delTxtView.setOnClickListener(new ProductOperateDelClickListener(this));
        }
        if (downShelvesTxtView != null) {
            downShelvesTxtView.setOnClickListener(new ProductOperateDownShelvesClickListener(this));
        }
        // topClick, selectCategoryClick and recommendReLay are looked up only to attach listeners
        // and are not kept in fields.
        View topClick = hasViews.findViewById(R.id.topClick);
        if (topClick != null) {
            topClick.setOnClickListener(new ProductOperateTopRowClickListener(this));
        }
        if (upShelvesTxtView != null) {
            upShelvesTxtView.setOnClickListener(new ProductOperateUpShelvesClickListener(this));
        }
        if (detailTxtView != null) {
            detailTxtView.setOnClickListener(new ProductOperateDetailClickListener(this));
        }
        View selectCategoryClick = hasViews.findViewById(R.id.selectCategoryClick);
        if (selectCategoryClick != null) {
            selectCategoryClick.setOnClickListener(new ProductOperateCategoryRowClickListener(this));
        }
        if (editTxtView != null) {
            editTxtView.setOnClickListener(new ProductOperateEditClickListener(this));
        }
        if (preViewTxtView != null) {
            preViewTxtView.setOnClickListener(new ProductOperatePreviewClickListener(this));
        }
        View recommendReLay = hasViews.findViewById(R.id.recommendReLay);
        if (recommendReLay != null) {
            recommendReLay.setOnClickListener(new ProductOperateRecommendRowClickListener(this));
        }
        // initUI runs last, so every field and listener above is already in place when it starts.
        initUI();
    }

    private void injectExtras_() {
        // A missing key leaves its field unchanged, and a null extras bundle leaves both fields
        // unchanged. The cast fails if a different type is stored under "marketProduct".
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isFromPersonalPage")) {
                isFromPersonalPage = extras_.getBoolean("isFromPersonalPage");
            }
            if (extras_.containsKey("marketProduct")) {
                marketProduct = ((MarketProduct) extras_.getSerializable("marketProduct"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads both extras into the fields; views are not rebound and
        // initUI is not called again.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
