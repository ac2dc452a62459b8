/*
 * Extends OrderInfoDetailActivity: it copies intent extras into the parent's fields, inflates
 * activity_order_info_detail_layout, looks up its views into the parent's fields and wires two
 * click handlers. During onCreate it makes onViewChangedNotifier_ the current notifier so that
 * init_ can register this activity as a listener, and it restores the previous notifier once the
 * parent's onCreate returns. Each setContentView overload then fires that notifier, which calls
 * onViewChanged; onViewChanged binds the views and finally calls initUI. Extras are read before
 * the parent's onCreate, and again whenever setIntent replaces the intent.
 */
package com.hs.yjseller.ordermanager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.SlideGuideMenu;

public final class OrderInfoDetailActivity_ extends OrderInfoDetailActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * These keys are shared with the intent builder's setters. A mismatch would leave the matching
     * field unset.
     */
    public static final String ORDER_INFO_EXTRA = "orderInfo";
    public static final String ORDER_NO_EXTRA = "orderNo";
    public static final String POSITION_EXTRA = "position";
    public static final String BILL_ALL_LIST_ID_EXTRA = "billAllListId";
    /**
     * Owned by this instance. It collects the listeners registered while it is the current
     * notifier and is fired on every setContentView call.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previously current notifier, which is kept here so it can be
        // put back after the parent's onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's onCreate already sees the injected
        // orderInfo, orderNo, position and billAllListId.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring here means listeners registered after this point are not attached to this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored, and only if the parent's onCreate has not
        // set content already. The setContentView overrides report to this instance's own
        // onViewChangedNotifier_, so they still reach it.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_order_info_detail_layout);
        }
    }

    /**
     * Registration must happen while onViewChangedNotifier_ is the current notifier, which is why
     * onCreate calls this between the two replaceNotifier calls.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets onViewChanged find the new views. Each call
        // rebinds every field and runs initUI again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view,
                               ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderInfoDetailActivity_$IntentBuilder_ intent(Context context) {
        return new OrderInfoDetailActivity_$IntentBuilder_(context);
    }

    /**
     * The Fragment overloads make startForResult deliver the result to that fragment.
     */
    public static OrderInfoDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderInfoDetailActivity_$IntentBuilder_(fragment);
    }

    public static OrderInfoDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderInfoDetailActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * onBackPressed runs only on the first key-down (repeat count 0) and only while
     * org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. The event still goes to super in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null for an id missing from the current layout, and these
        // assignments do not check for it, so such a field stays null. A view of a different type
        // throws ClassCastException at the cast.
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        orderNoTxtView = ((TextView) hasViews.findViewById(R.id.order_no_txt_view));
        bottomBtnLinLay = ((LinearLayout) hasViews.findViewById(R.id.bottom_btn_lin_lay));
        receiverInfoLinLay = ((LinearLayout) hasViews.findViewById(R.id.receiver_info_lin_lay));
        orderDetailSlideGuideMenu = ((SlideGuideMenu) hasViews.findViewById(R.id.order_detail_slideGuideMenu));
        receiverAddressTxtView = ((TextView) hasViews.findViewById(R.id.receiver_address_txt_view));
        weChatTxtView = ((TextView) hasViews.findViewById(R.id.we_chat_txt_view));
        orderPayBalanceTxtView = ((TextView) hasViews.findViewById(R.id.order_pay_balance_txt_view));
        productInfoLinLay = ((LinearLayout) hasViews.findViewById(R.id.product_info_lin_lay));
        orderFinishTimeLinLay = ((LinearLayout) hasViews.findViewById(R.id.order_finish_time_lin_lay));
        orderIncomeBalanceTxtView = ((TextView) hasViews.findViewById(R.id.order_income_balance_txt_view));
        nameLabelTxtView = ((TextView) hasViews.findViewById(R.id.name_label_txt_view));
        copyBtn = ((Button) hasViews.findViewById(R.id.copy_btn));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.title_progress_bar));
        orderBuyerRemarkTxtView = ((TextView) hasViews.findViewById(R.id.order_buyer_remark_txt_view));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.scroll_view));
        btnLinLay = ((LinearLayout) hasViews.findViewById(R.id.btn_lin_lay));
        orderBalanceTxtView = ((TextView) hasViews.findViewById(R.id.order_balance_txt_view));
        orderStatusTxtView = ((TextView) hasViews.findViewById(R.id.order_status_txt_view));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        orderFinishTimeTxtView = ((TextView) hasViews.findViewById(R.id.order_finish_time_txt_view));
        orderPaymentNameLinLay = ((LinearLayout) hasViews.findViewById(R.id.order_payment_name_lin_lay));
        orderInfoLinLay = ((LinearLayout) hasViews.findViewById(R.id.order_info_lin_lay));
        orderCreateTimeTxtView = ((TextView) hasViews.findViewById(R.id.order_create_time_txt_view));
        orderPayTimeTxtView = ((TextView) hasViews.findViewById(R.id.order_pay_time_txt_view));
        orderPaymentNameTxtView = ((TextView) hasViews.findViewById(R.id.order_payment_name_txt_view));
        deliveryCompanyNameTxtView = ((TextView) hasViews.findViewById(R.id.delivery_company_name_txt_view));
        mobileTxtView = ((TextView) hasViews.findViewById(R.id.mobile_txt_view));
        deliveryCompanyNameLinLay = ((LinearLayout) hasViews.findViewById(R.id.delivery_company_name_lin_lay));
        nameTxtView = ((TextView) hasViews.findViewById(R.id.name_txt_view));
        orderFreightBalanceTxtView = ((TextView) hasViews.findViewById(R.id.order_freight_balance_txt_view));
        {
            // Only this view and copyBtn get listeners. Each is guarded by a null check, so a
            // layout without them still binds.
            View view = hasViews.findViewById(R.id.currency_dertail_txt_view);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OrderInfoDetailActivity_.this.detail();
                    }
                });
            }
        }
        if (copyBtn != null) {
            copyBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    OrderInfoDetailActivity_.this.copy();
                }
            });
        }
        // initUI runs last, after every field and both listeners are set, so it can rely on the
        // views found above.
        initUI();
    }

    /**
     * Only keys present in the bundle overwrite a field. An absent key, or a null bundle, leaves
     * the field as it was, for example at its field default on first creation.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_INFO_EXTRA)) {
                // The cast expects the value stored by the builder's orderInfo setter. A
                // non-OrderInfo value under this key throws ClassCastException.
                orderInfo = ((OrderInfo) extras_.getSerializable(ORDER_INFO_EXTRA));
            }
            if (extras_.containsKey(ORDER_NO_EXTRA)) {
                orderNo = extras_.getString(ORDER_NO_EXTRA);
            }
            if (extras_.containsKey(POSITION_EXTRA)) {
                // getInt matches the builder, which stores position as an int. The key check above
                // keeps a missing key from silently becoming 0.
                position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(BILL_ALL_LIST_ID_EXTRA)) {
                billAllListId = extras_.getString(BILL_ALL_LIST_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras from the new intent. Fields whose keys the new intent lacks keep the
        // values from the earlier intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
