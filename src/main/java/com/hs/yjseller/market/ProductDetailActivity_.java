/*
 * Extends ProductDetailActivity to fill its fields from the launching Intent's extras and to bind
 * its title bar, buttons and WebView once a layout is set. onCreate makes a per-instance
 * OnViewChangedNotifier current, registers this activity and injects the extras before the parent
 * onCreate runs. It then sets activity_product_detail. Every setContentView overload fires the
 * notifier, so onViewChanged looks up the views, attaches a click listener to each one found, and
 * finally runs initUI. The static intent methods return the matching builder, and setIntent
 * re-reads the extras for a replacement Intent.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class ProductDetailActivity_
    extends ProductDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Each constant equals the literal used in injectExtras_ and in the builder, so a rename must
     * touch all three places.
     */
    public static final String IS_HAYASHI_EXTRA = "isHayashi";
    public static final String POSITION_EXTRA = "position";
    public static final String IS_DIRECT_RETURN_WHEN_SHELVES_EXTRA = "isDirectReturnWhenShelves";
    public static final String WP_GOODS_ID_EXTRA = "wpGoodsId";
    public static final String IS_FROM_BANNER_EXTRA = "isFromBanner";
    public static final String IS_FROM_PERSONAL_PAGE_EXTRA = "isFromPersonalPage";
    public static final String MASTER_SHOP_ID_EXTRA = "masterShopId";
    public static final String IS_PARTNER_EXTRA = "isPartner";
    public static final String VD_AD_TYPE_EXTRA = "vdAdType";
    public static final String VD_AD_ID_EXTRA = "vdAdId";
    public static final String IS_DISTRIBUTION_EXTRA = "isDistribution";
    public static final String PROSPER_PRODUCT_EXTRA = "prosperProduct";
    /**
     * Collects this instance's listeners. It is the current notifier only while onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The swap makes registerOnViewChangedListener in init_ register on this instance's
        // notifier. The previous notifier is restored once the parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are in place before super.onCreate, so the parent's setup can read wpGoodsId,
        // position and the other fields.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Still reaches onViewChanged after the restore, because this activity is registered on
        // onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_product_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // The notification comes after the content view is attached, so every findViewById in
        // onViewChanged can resolve. The other overloads do the same.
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

    public static ProductDetailActivity_$IntentBuilder_ intent(Context context) {
        return new ProductDetailActivity_$IntentBuilder_(context);
    }

    public static ProductDetailActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ProductDetailActivity_$IntentBuilder_(fragment);
    }

    public static ProductDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ProductDetailActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not call onBackPressed on their own
        if ((SdkVersionHelper.getSdkInt()<5)

            && (keyCode == android.view.KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // On platforms below API level 5, a first back press is turned into onBackPressed.
            // Repeats from a held key, where the repeat count is above 0, are ignored.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup for an id the layout lacks leaves its field null. The null checks below guard
        // the listener setup only, not later uses of the fields.
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.titleProgressBar));
        backBtn = ((Button) hasViews.findViewById(R.id.backBtn));
        rightBtn = ((Button) hasViews.findViewById(R.id.rightBtn));
        bottomLinLay = ((LinearLayout) hasViews.findViewById(R.id.bottomLinLay));
        wareHoseBtn = ((Button) hasViews.findViewById(R.id.wareHoseBtn));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        shelvesBtn = ((Button) hasViews.findViewById(R.id.shelvesBtn));
        productLibraryImgView = ((ImageButton) hasViews.findViewById(R.id.productLibraryImgView));
        productLibraryFrameLay = ((FrameLayout) hasViews.findViewById(R.id.productLibraryFrameLay));
        closeBtn = ((Button) hasViews.findViewById(R.id.closeBtn));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        // Each listener is attached only when its view was found, so a layout without that button
        // just skips its handler. Each listener receives this activity.
        if (closeBtn!= null) {
            closeBtn.setOnClickListener(new CloseClickListener(this));
        }
        if (wareHoseBtn!= null) {
            wareHoseBtn.setOnClickListener(new WareHouseClickListener(this));
        }
        // This view is found by a raw resource id instead of an R field, and held only in the
        // local variable, which is reused for the next such lookup.
        View view = hasViews.findViewById(0x7f0e055e);
        if (view!= null) {
            view.setOnClickListener(new OverlayClickListener(this));
        }
        if (productLibraryImgView!= null) {
            productLibraryImgView.setOnClickListener(new ProductLibraryClickListener(this));
        }
        view = hasViews.findViewById(0x7f0e0562);
        if (view!= null) {
            view.setOnClickListener(new BottomClickListener(this));
        }
        if (rightBtn!= null) {
            rightBtn.setOnClickListener(new RightBtnClickListener(this));
        }
        if (shelvesBtn!= null) {
            shelvesBtn.setOnClickListener(new ShelvesClickListener(this));
        }
        // initUI runs last, so every view field and click listener above is already set when it
        // runs.
        initUI();
    }

    /**
     * A field is overwritten only when its key is present, so absent keys keep current values, and
     * a null Bundle changes nothing. position uses getInt. prosperProduct is cast after
     * getSerializable, so a value of another type under that key throws ClassCastException.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isFromBanner")) {
                isFromBanner = extras_.getBoolean("isFromBanner");
            }
            if (extras_.containsKey("wpGoodsId")) {
                wpGoodsId = extras_.getString("wpGoodsId");
            }
            if (extras_.containsKey("isDirectReturnWhenShelves")) {
                isDirectReturnWhenShelves = extras_.getBoolean("isDirectReturnWhenShelves");
            }
            if (extras_.containsKey("isHayashi")) {
                isHayashi = extras_.getBoolean("isHayashi");
            }
            if (extras_.containsKey("position")) {
                position = extras_.getInt("position");
            }
            if (extras_.containsKey("isFromPersonalPage")) {
                isFromPersonalPage = extras_.getBoolean("isFromPersonalPage");
            }
            if (extras_.containsKey("isDistribution")) {
                isDistribution = extras_.getBoolean("isDistribution");
            }
            if (extras_.containsKey("prosperProduct")) {
                prosperProduct = ((MarketProduct) extras_.getSerializable("prosperProduct"));
            }
            if (extras_.containsKey("vdAdType")) {
                vdAdType = extras_.getString("vdAdType");
            }
            if (extras_.containsKey("isPartner")) {
                isPartner = extras_.getBoolean("isPartner");
            }
            if (extras_.containsKey("vdAdId")) {
                vdAdId = extras_.getString("vdAdId");
            }
            if (extras_.containsKey("masterShopId")) {
                masterShopId = extras_.getString("masterShopId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras from the new Intent. Keys the new Intent lacks keep the values from
        // the earlier one.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
