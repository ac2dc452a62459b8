/*
 * Extends BuyerOrderInfoDetailActivity to bind its order-detail views, attach its click listeners
 * and read the orderInfo and isFromEarnTask extras. onCreate registers this activity on its own
 * notifier, injects extras and then runs the parent's onCreate. It sets the layout only if the
 * content frame is still empty. Any setContentView overload fires onViewChanged, which binds the
 * many view fields, attaches listeners where the views exist and ends with initUI. setIntent
 * re-reads the extras whenever the intent is replaced.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.ShopWithLabelView;

public final class BuyerOrderInfoDetailActivity_ extends BuyerOrderInfoDetailActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Both key constants must match the strings used by the builder's setters. A mismatch makes
     * containsKey fail and the extra is ignored.
     */
    public static final String IS_FROM_EARN_TASK_EXTRA = "isFromEarnTask";
    public static final String ORDER_INFO_EXTRA = "orderInfo";
    /**
     * This instance's notifier. It only calls back into this activity because init_ registers it
     * while the notifier is installed.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is installed before init_ so the registration goes to this instance, and
        // the previous notifier is put back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Extras are read before super.onCreate, so orderInfo and isFromEarnTask are available to
        // the parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if the parent's onCreate has not set it already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // If the parent's onCreate already called setContentView, that call went through the
            // overrides below and fired onViewChanged, because init_ had already registered this
            // activity. The child-count check keeps the layout from being inflated and bound a
            // second time.
            setContentView(R.layout.buyer_order_info_detail_activity);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification after the parent attaches the content is what runs onViewChanged. The
        // other two overloads behave the same way.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BuyerOrderInfoDetailActivity_$IntentBuilder_ intent(Context context) {
        return new BuyerOrderInfoDetailActivity_$IntentBuilder_(context);
    }

    public static BuyerOrderInfoDetailActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new BuyerOrderInfoDetailActivity_$IntentBuilder_(supportFragment);
    }

    public static BuyerOrderInfoDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BuyerOrderInfoDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the back key is not routed to onBackPressed()
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The event still reaches the parent after onBackPressed, so the default key handling also
        // runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Fields are bound by id without null checks. An id missing from the layout leaves its
        // field null for initUI and later code.
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.fullOffReLay = (RelativeLayout) hasViews.findViewById(R.id.fullOffReLay);
        this.shopDiscountReLay = (RelativeLayout) hasViews.findViewById(R.id.shopDiscountReLay);
        this.logisticsTxtView = (TextView) hasViews.findViewById(R.id.logisticsTxtView);
        this.receiverNameTxtView = (TextView) hasViews.findViewById(R.id.receiverNameTxtView);
        this.buyerRemarkReLay = (RelativeLayout) hasViews.findViewById(R.id.buyerRemarkReLay);
        this.idCardTxtView = (TextView) hasViews.findViewById(R.id.idCardTxtView);
        this.redOfferReLay = (RelativeLayout) hasViews.findViewById(R.id.redOfferReLay);
        this.productLinLay = (LinearLayout) hasViews.findViewById(R.id.productLinLay);
        this.fullOffDiscountTxtView = (TextView) hasViews.findViewById(R.id.fullOffDiscountTxtView);
        this.locationArrowImgView = (ImageView) hasViews.findViewById(R.id.locationArrowImgView);
        this.shopArrowImgView = (ImageView) hasViews.findViewById(R.id.shopArrowImgView);
        this.paymentLabelTxtView = (TextView) hasViews.findViewById(R.id.paymentLabelTxtView);
        this.redOfferLabelTxtView = (TextView) hasViews.findViewById(R.id.redOfferLabelTxtView);
        this.orderTipTxtView = (TextView) hasViews.findViewById(R.id.orderTipTxtView);
        this.titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
        this.addressInfoReLay = (RelativeLayout) hasViews.findViewById(R.id.addressInfoReLay);
        this.receiverMobileTxtView = (TextView) hasViews.findViewById(R.id.receiverMobileTxtView);
        this.preferentialInfoLinLay = (LinearLayout) hasViews.findViewById(R.id.preferentialInfoLinLay);
        // payablesMoneyTxtView and shipmentTxtView are cast to MoneyTextView, and
        // shopWithLabelView is cast to ShopWithLabelView. The layout must use those view types for
        // these ids or the cast throws ClassCastException.
        this.payablesMoneyTxtView = (MoneyTextView) hasViews.findViewById(R.id.payablesMoneyTxtView);
        this.shopWithLabelView = (ShopWithLabelView) hasViews.findViewById(R.id.shopWithLabelView);
        this.idCardLinLay = (LinearLayout) hasViews.findViewById(R.id.idCardLinLay);
        this.buyerRemarkTxtView = (TextView) hasViews.findViewById(R.id.buyerRemarkTxtView);
        this.addressTxtView = (TextView) hasViews.findViewById(R.id.addressTxtView);
        this.buyerRelayout = (RelativeLayout) hasViews.findViewById(R.id.buyerRelayout);
        this.iconOrderImgView = (ImageView) hasViews.findViewById(R.id.iconOrderImgView);
        this.redOfferTxtView = (TextView) hasViews.findViewById(R.id.redOfferTxtView);
        this.shopNameTxtView = (TextView) hasViews.findViewById(R.id.shopNameTxtView);
        this.rebateArrivedReLay = (RelativeLayout) hasViews.findViewById(R.id.rebateArrivedReLay);
        this.idCardLabelTxtView = (TextView) hasViews.findViewById(R.id.idCardLabelTxtView);
        this.idCardPhotoLabelTxtView = (TextView) hasViews.findViewById(R.id.idCardPhotoLabelTxtView);
        this.shipmentTxtView = (MoneyTextView) hasViews.findViewById(R.id.shipmentTxtView);
        this.idCardPhotoLinLay = (LinearLayout) hasViews.findViewById(R.id.idCardPhotoLinLay);
        this.orderStatusTxtView = (TextView) hasViews.findViewById(R.id.orderStatusTxtView);
        this.redOfferImage = (ImageView) hasViews.findViewById(R.id.redOfferImage);
        this.idCardPhotoTxtView = (TextView) hasViews.findViewById(R.id.idCardPhotoTxtView);
        this.logisticsLinLay = (LinearLayout) hasViews.findViewById(R.id.logisticsLinLay);
        this.commissionTxtView = (TextView) hasViews.findViewById(R.id.commissionTxtView);
        this.bottomBtnLinLay = (LinearLayout) hasViews.findViewById(R.id.bottomBtnLinLay);
        this.logisticsTimeTxtView = (TextView) hasViews.findViewById(R.id.logisticsTimeTxtView);
        this.titleProgressBar = (ProgressBar) hasViews.findViewById(R.id.titleProgressBar);
        this.orderInfoLinLay = (LinearLayout) hasViews.findViewById(R.id.orderInfoLinLay);
        this.addressOperationTxtView = (TextView) hasViews.findViewById(R.id.addressOperationTxtView);
        // viewMoreTop and viewMoreProduct are looked up only to attach listeners and are kept as
        // locals. Each listener is attached only when the view exists.
        View view_viewMoreTop = hasViews.findViewById(R.id.viewMoreTop);
        if (view_viewMoreTop != null) {
            view_viewMoreTop.setOnClickListener(new af(this));
        }
        // logisticsLinLay, addressOperationTxtView and buyerRelayout are both stored as fields and
        // given listeners. The null checks reuse the fields assigned above.
        if (this.logisticsLinLay != null) {
            this.logisticsLinLay.setOnClickListener(new ag(this));
        }
        if (this.addressOperationTxtView != null) {
            this.addressOperationTxtView.setOnClickListener(new ah(this));
        }
        View view_viewMoreProduct = hasViews.findViewById(R.id.viewMoreProduct);
        if (view_viewMoreProduct != null) {
            view_viewMoreProduct.setOnClickListener(new ai(this));
        }
        if (this.buyerRelayout != null) {
            this.buyerRelayout.setOnClickListener(new aj(this));
        }
        // initUI runs after every field and listener above is set.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_INFO_EXTRA)) {
                // The value is read with getSerializable and cast to OrderInfo. A missing key
                // leaves orderInfo at its earlier value.
                this.orderInfo = (OrderInfo) extras_.getSerializable(ORDER_INFO_EXTRA);
            }
            if (extras_.containsKey(IS_FROM_EARN_TASK_EXTRA)) {
                // getBoolean is called only when the key exists. A missing key keeps the field's
                // earlier value rather than resetting it to false.
                this.isFromEarnTask = extras_.getBoolean(IS_FROM_EARN_TASK_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent overwrites only the fields whose keys it carries.
        injectExtras_();
    }
}
