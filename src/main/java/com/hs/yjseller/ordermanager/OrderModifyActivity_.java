/*
 * Extends OrderModifyActivity: it copies position, isModifyShipping and orderInfo from the intent
 * into parent fields and inflates activity_ordermodify when the parent set no content. It binds
 * the title, label, value and back-button views and routes confirm_modify_btn clicks to saveClick.
 * While the parent's onCreate runs, onViewChangedNotifier_ is the current notifier, so init_
 * registers this activity with it. Each setContentView overload later fires it, calling
 * onViewChanged and then initUI.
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
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;

public final class OrderModifyActivity_ extends OrderModifyActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String POSITION_EXTRA = "position";
    public static final String IS_MODIFY_SHIPPING_EXTRA = "isModifyShipping";
    public static final String ORDER_INFO_EXTRA = "orderInfo";
    /**
     * Owned by each activity instance and notified by all three setContentView overloads.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is held so it can be restored after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before the parent's onCreate, so position, isModifyShipping and
        // orderInfo are in place when it runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the parent's onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_ordermodify);
        }
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is set first, then the notifier fires, because onViewChanged needs the new
        // views attached to find them.
        super.setContentView(layoutResID);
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

    public static OrderModifyActivity_$IntentBuilder_ intent(Context context) {
        return new OrderModifyActivity_$IntentBuilder_(context);
    }

    public static OrderModifyActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new OrderModifyActivity_$IntentBuilder_(fragment);
    }

    public static OrderModifyActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new OrderModifyActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * onBackPressed runs only on the first back key-down while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5. Super
     * still receives every event.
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
        // Lookups are not null-checked. A missing id leaves the field null, and a view of another
        // type throws ClassCastException.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        valueTxtView = ((TextView) hasViews.findViewById(R.id.value_txt_view));
        backBtn = ((Button) hasViews.findViewById(R.id.back_btn));
        valueEditTxt = ((EditText) hasViews.findViewById(R.id.value_edit_txt));
        valueLabelTxtView = ((TextView) hasViews.findViewById(R.id.value_label_txt_view));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        {
            // confirm_modify_btn is looked up locally rather than kept in a field. Its listener is
            // attached only if the view exists.
            View view = hasViews.findViewById(R.id.confirm_modify_btn);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OrderModifyActivity_.this.saveClick();
                    }
                });
            }
        }
        // Called once all view fields and the save listener are in place.
        initUI();
    }

    /**
     * Each field is overwritten only when its key is present. With a null bundle nothing changes.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(POSITION_EXTRA)) {
                position = extras_.getInt(POSITION_EXTRA);
            }
            if (extras_.containsKey(IS_MODIFY_SHIPPING_EXTRA)) {
                // getBoolean matches the builder's isModifyShipping setter, which stores a boolean
                // under this key.
                isModifyShipping = extras_.getBoolean(IS_MODIFY_SHIPPING_EXTRA);
            }
            if (extras_.containsKey(ORDER_INFO_EXTRA)) {
                // The cast to OrderInfo expects the object stored by the builder's orderInfo
                // setter under this key.
                orderInfo = ((OrderInfo) extras_.getSerializable(ORDER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new intent is re-read after it is set, so getIntent inside injectExtras_ returns it.
        // Keys it lacks leave earlier values in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
