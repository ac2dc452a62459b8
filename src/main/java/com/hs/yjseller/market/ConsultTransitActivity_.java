/*
 * Extends ConsultTransitActivity to fill its fields from the launching Intent's extras and to bind
 * its title-bar TextViews once a layout is set. onCreate makes a per-instance
 * OnViewChangedNotifier current, registers this activity on it and copies the extras, all before
 * the parent onCreate runs. It then sets activity_consult_transit. Every setContentView overload
 * fires the notifier, which calls onViewChanged to look up the views and run initUI. The static
 * intent methods return the matching builder, and setIntent re-reads the extras whenever the
 * Intent is replaced.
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
import com.hs.yjseller.entities.OrderInfo;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsultTransitActivity_
    extends ConsultTransitActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These key constants equal the literals used in injectExtras_ and in the builder's setters,
     * so all three must change together.
     */
    public static final String IS_M_DER_EXTRA = "isMDer";
    public static final String SHOP_ID_EXTRA = "shopId";
    public static final String A_ID_EXTRA = "aId";
    public static final String IS_PARTNER_EXTRA = "isPartner";
    public static final String IS_FOR_RESULT_EXTRA = "isForResult";
    public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
    public static final String IS_MY_SELF_EXTRA = "isMySelf";
    public static final String IS_MASTER_EXTRA = "isMaster";
    public static final String IS_MD_CUSTOMER_EXTRA = "isMDCustomer";
    public static final String IS_SHOW_PROGRESS_EXTRA = "isShowProgress";
    public static final String IS_FRIEND_EXTRA = "isFriend";
    public static final String ORDER_INFO_EXTRA = "orderInfo";
    /**
     * Holds this instance's view-changed listeners. It is installed as the current notifier only
     * while onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // Making this instance's notifier current means registerOnViewChangedListener in init_
        // attaches to it. The previous notifier is put back after super.onCreate, so later
        // registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the parent's onCreate already sees the
        // values from the launch.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the previous notifier is restored, yet it still reaches onViewChanged,
        // because the listener was registered on onViewChangedNotifier_ itself.
        setContentView(R.layout.activity_consult_transit);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // The notification comes after the view tree exists, so findViewById in onViewChanged can
        // resolve the title-bar views. The other two overloads follow the same order.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConsultTransitActivity_$IntentBuilder_ intent(Context context) {
        return new ConsultTransitActivity_$IntentBuilder_(context);
    }

    public static ConsultTransitActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ConsultTransitActivity_$IntentBuilder_(fragment);
    }

    public static ConsultTransitActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ConsultTransitActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not call onBackPressed on their own
        if ((SdkVersionHelper.getSdkInt()<5)

            && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // Below API level 5, back is mapped to onBackPressed here. Only the first press
            // counts, because a repeat count above 0 means the key is being held down.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. initUI runs after all three
        // lookups, so it can use them.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        initUI();
    }

    /**
     * Each extra is copied only when its key is present, so an absent key keeps the field's
     * current value, and a null Bundle changes nothing. The Serializable extras are cast, so a
     * value of another type under orderInfo or marketProduct throws ClassCastException.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isMaster")) {
                isMaster = extras_.getBoolean("isMaster");
            }
            if (extras_.containsKey("isShowProgress")) {
                isShowProgress = extras_.getBoolean("isShowProgress");
            }
            if (extras_.containsKey("orderInfo")) {
                orderInfo = ((OrderInfo) extras_.getSerializable("orderInfo"));
            }
            if (extras_.containsKey("shopId")) {
                shopId = extras_.getString("shopId");
            }
            if (extras_.containsKey("isMDCustomer")) {
                isMDCustomer = extras_.getBoolean("isMDCustomer");
            }
            if (extras_.containsKey("isMySelf")) {
                isMySelf = extras_.getBoolean("isMySelf");
            }
            if (extras_.containsKey("isForResult")) {
                isForResult = extras_.getBoolean("isForResult");
            }
            if (extras_.containsKey("aId")) {
                aId = extras_.getString("aId");
            }
            if (extras_.containsKey("marketProduct")) {
                marketProduct = ((MarketProduct) extras_.getSerializable("marketProduct"));
            }
            if (extras_.containsKey("isFriend")) {
                isFriend = extras_.getBoolean("isFriend");
            }
            if (extras_.containsKey("isPartner")) {
                isPartner = extras_.getBoolean("isPartner");
            }
            if (extras_.containsKey("isMDer")) {
                isMDer = extras_.getBoolean("isMDer");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting keeps the fields in step with the new Intent. Keys absent from the new
        // Intent leave the earlier values in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
