/*
 * Extends ShopAuthDetailActivity with startup wiring. onCreate copies the intent extras into
 * authDetailResp and shopName, runs the superclass onCreate, then sets the auth-detail layout if
 * none is set. Extras are read before the superclass onCreate runs, so its code can already use
 * them. Every setContentView overload fires this activity's notifier, whose callback onViewChanged
 * looks up the twelve TextView fields and then calls initUI. setIntent reads the extras again but
 * does not rebind views or call initUI.
 */
package com.hs.yjseller.shopmamager.index;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopAuthDetailActivity_ extends ShopAuthDetailActivity implements OnViewChangedListener, HasViews {

    /**
     * These keys must match the strings the intent builder writes; renaming one side alone leaves
     * the field unset.
     */
    public static final String SHOP_NAME_EXTRA = "shopName";
    public static final String AUTH_DETAIL_RESP_EXTRA = "AidShopAuthDetail";
    /**
     * Held per instance; its only listener is this activity, registered in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is passed back to replaceNotifier once super.onCreate returns. This swap
        // therefore spans only init_ and the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run after the swap above, so its registration lands on onViewChangedNotifier_
        // rather than on the notifier that was active before.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only when the superclass onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            // Example: if the superclass onCreate called setContentView, the content frame has one
            // child and this line is skipped; otherwise this call inflates the layout and fires
            // onViewChanged.
            setContentView(R.layout.shopmanager_shop_auth_detail_new);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this activity with the notifier current at call time, which onCreate has just
        // set to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call means the new views exist when onViewChanged looks
        // them up; each content change rebinds all fields and reruns initUI.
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

    /**
     * Each factory returns a builder tied to its caller type, and that type decides where
     * startForResult delivers the result.
     */
    public static ShopAuthDetailActivity_$IntentBuilder_ intent(Context context) {
        return new ShopAuthDetailActivity_$IntentBuilder_(context);
    }

    public static ShopAuthDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopAuthDetailActivity_$IntentBuilder_(supportFragment);
    }

    public static ShopAuthDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopAuthDetailActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5 is a first back press routed to onBackPressed. The
        // repeat-count check keeps a held key from firing it again. The event still goes on to
        // super.onKeyDown.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        // The superclass result is returned in every branch, so this override never consumes a key
        // on its own.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id absent from the current layout, so any of these
        // fields may be null; a view of another type throws ClassCastException at the cast.
        topLeft = ((TextView) hasViews.findViewById(R.id.tv_top_bar_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        topRight = ((TextView) hasViews.findViewById(R.id.tv_top_bar_right));
        companyNameTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_company_name_txt));
        companyAddressTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_company_address_txt));
        supplierShopName = ((TextView) hasViews.findViewById(R.id.supplier_shop_name));
        auth_time_info = ((TextView) hasViews.findViewById(R.id.auth_time_info));
        companyRangTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_company_rang_txt));
        companyTypeTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_company_type_txt));
        shopServiceTelTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_shop_service_tel_txt));
        qrganizationCodeTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_qrganization_code_txt));
        companyTimeTxt = ((TextView) hasViews.findViewById(R.id.shop_auth_detail_company_time_txt));
        // initUI runs only after all twelve fields are bound, so it can read any of them.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // getExtras is null when the intent carries no extras, and then both fields keep their
        // current values.
        if (extras_!= null) {
            // A field changes only when its key is present; a key stored with a null value sets
            // the field to null.
            if (extras_.containsKey(AUTH_DETAIL_RESP_EXTRA)) {
                // The stored value must be an AidShopAuthDetailResp, or this cast throws
                // ClassCastException.
                authDetailResp = ((AidShopAuthDetailResp) extras_.getSerializable(AUTH_DETAIL_RESP_EXTRA));
            }
            if (extras_.containsKey(SHOP_NAME_EXTRA)) {
                shopName = extras_.getString(SHOP_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent so the fields follow it; views already on screen
        // are not refreshed here.
        injectExtras_();
    }

}
