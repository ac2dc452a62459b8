/*
 * Concrete activity that wires AddEditProductResultActivity. It reads the extras into fields, sets
 * the layout, binds views and click handlers, and then calls initUI. onCreate installs this
 * instance's notifier around init_ and super.onCreate, so the listener registered in init_ lands
 * on it. Each setContentView variant then notifies onViewChanged, which does the binding and ends
 * in initUI. Extras are read again whenever setIntent is called.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.view.ExpandableHeightGridView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddEditProductResultActivity_
        extends AddEditProductResultActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Same key strings as the builder and as the base class's EXTRA_ constants.
     */
    public static final String IS_DIRECT_RETURN_EXTRA = "isDirectReturn";
    public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
    /**
     * Per-instance notifier. It is passed to replaceNotifier in onCreate and notified by every
     * setContentView variant.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was active before. Restoring it at the end
        // of the registration window leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so marketProduct and isDirectReturn are
        // already set when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the notifier is restored. This call still notifies
        // onViewChanged through the instance field, which then runs initUI with every view bound.
        setContentView(R.layout.activity_add_edit_product_resule);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change notifies, so views are rebound and initUI runs again each time any
        // setContentView variant is called.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not reach onBackPressed by itself, so the first
        // press is forwarded here and repeats are ignored. The base class's dispatchKeyEvent
        // already consumes back-key downs before this point.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static AddEditProductResultActivity_$IntentBuilder_ intent(Context context) {
        return new AddEditProductResultActivity_$IntentBuilder_(context);
    }

    public static AddEditProductResultActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AddEditProductResultActivity_$IntentBuilder_(supportFragment);
    }

    public static AddEditProductResultActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AddEditProductResultActivity_$IntentBuilder_(fragment);
    }

    public void onViewChanged(HasViews hasViews) {
        // These three top-bar fields are not declared in AddEditProductResultActivity, so they
        // come from its base class.
        topTitle = ((TextView) hasViews.findViewById(R.id.topbar_title_txtview));
        topLeft = ((TextView) hasViews.findViewById(R.id.topbar_left_txtview));
        topRight = ((TextView) hasViews.findViewById(R.id.topbar_right_txtview));
        this.backBtn = ((Button) hasViews.findViewById(R.id.back_btn));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_view));
        this.resultSubTxtView = ((TextView) hasViews.findViewById(R.id.result_sub_txt_view));
        this.resultTxtView = ((TextView) hasViews.findViewById(R.id.result_txt_view));
        this.rightBtn = ((Button) hasViews.findViewById(R.id.right_btn));
        this.shareGridview = ((ExpandableHeightGridView) hasViews.findViewById(R.id.share_gridview));
        {
            View view = hasViews.findViewById(R.id.preview);
            // A layout without this id just gets no listener, so missing views are skipped rather
            // than failing.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddEditProductResultActivity_.this.preViewClick();
                    }

                });
            }
        }
        {
            if (this.rightBtn != null) {
                // Here the right button, labelled "完成" by initUI, is wired to goAddSelfRunClick,
                // which returns result code 202.
                this.rightBtn.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddEditProductResultActivity_.this.goAddSelfRunClick();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ok);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddEditProductResultActivity_.this.okClick();
                    }

                });
            }
        }
        {
            // goto_b_btn leads to goShopManagerClick, which clears back to the shop manager and
            // returns 201.
            View view = hasViews.findViewById(R.id.goto_b_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        AddEditProductResultActivity_.this.goShopManagerClick();
                    }

                });
            }
        }
        // Runs last so initUI finds every field above already bound and its listeners attached.
        this.initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field at its Java default, false or null, since the
        // base class declares both without an initializer.
        if (extras_ != null) {
            if (extras_.containsKey("isDirectReturn")) {
                isDirectReturn = extras_.getBoolean("isDirectReturn");
            }
            if (extras_.containsKey("marketProduct")) {
                // The product travels as a Serializable extra and is cast back to MarketProduct.
                marketProduct = ((MarketProduct) extras_.getSerializable("marketProduct"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // After setIntent, getIntent returns the new intent, so the extras are read again and
        // replace the fields that key is present for.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
