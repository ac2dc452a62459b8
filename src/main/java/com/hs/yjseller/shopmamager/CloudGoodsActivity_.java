/*
 * Subclass of CloudGoodsActivity, marked deprecated, that binds its views and click handlers
 * through AndroidAnnotations. onCreate makes this activity's notifier current, registers the
 * activity, runs the base onCreate, restores the previous notifier and then always sets
 * cloud_goods. Each setContentView overload notifies, which leads to onViewChanged. There,
 * fourteen inherited view fields are looked up, up to nine click listeners are attached to views
 * that exist, and initUI is called last. The static intent methods return a
 * CloudGoodsActivity_$IntentBuilder_ for the matching caller type.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SlideGuideMenu;

@Deprecated
public final class CloudGoodsActivity_ extends CloudGoodsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * This notifier connects the setContentView overloads to onViewChanged, through the
     * registration made in init_.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns here is handed back to replaceNotifier after super.onCreate. The pair must
        // enclose exactly init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // There is no check for existing content here. cloud_goods is set every time, which
        // replaces anything the base onCreate set and runs onViewChanged for this layout.
        setContentView(R.layout.cloud_goods);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration happens while this activity's notifier is current, which is why init_ sits
        // between the two replaceNotifier calls.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView lets onViewChanged find the views that were just
        // added. Each call rebinds all fields and listeners.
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
     * Returns a builder bound to this context. Chain it and then start or startForResult.
     */
    public static CloudGoodsActivity_$IntentBuilder_ intent(Context context) {
        return new CloudGoodsActivity_$IntentBuilder_(context);
    }

    public static CloudGoodsActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CloudGoodsActivity_$IntentBuilder_(fragment);
    }

    public static CloudGoodsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CloudGoodsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key press calls onBackPressed, and only while
        // SdkVersionHelper.getSdkInt() is below 5. The event is still passed to super.onKeyDown.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup yields null when the current layout has no view with that id, and the field
        // then stays null.
        topRight = (TextView) hasViews.findViewById(R.id.topRight);
        topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        typeListView = (ListView) hasViews.findViewById(R.id.type_list_view);
        arrowImgView = (ImageView) hasViews.findViewById(R.id.arrow_img_view);
        slideGuideMenu = (SlideGuideMenu) hasViews.findViewById(R.id.types_info_view);
        batchBottomLinLay = (LinearLayout) hasViews.findViewById(R.id.batch_bottom_linlay);
        bottomLinLay = (LinearLayout) hasViews.findViewById(R.id.cloud_goods_bottom_linlay);
        // There is no cast here, so the inherited topReLay field must be typed as View or wider.
        topReLay = hasViews.findViewById(R.id.cloud_goods_top_relay);
        allCheckBox = (CheckBox) hasViews.findViewById(R.id.batch_all_checkbox);
        rightBtn = (Button) hasViews.findViewById(R.id.top_right_btn);
        titleTxtView = (TextView) hasViews.findViewById(R.id.top_center_text_view);
        shareBtn = (Button) hasViews.findViewById(R.id.batch_share_btn);
        typeRelay = (RelativeLayout) hasViews.findViewById(R.id.type_rela_lay);
        {
            View view = hasViews.findViewById(R.id.batch_delete_btn);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsBatchDeleteClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.batch_down_btn);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsBatchDownClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_left_text_view);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsBackTextClickListener(this));
            }
        }
        // rightBtn, arrowImgView and shareBtn reuse the fields assigned above instead of a second
        // lookup, and get a listener only if that lookup found the view.
        if (rightBtn != null) {
            rightBtn.setOnClickListener(new CloudGoodsBatchModeClickListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.top_left_linlay);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsBackAreaClickListener(this));
            }
        }
        if (arrowImgView != null) {
            arrowImgView.setOnClickListener(new CloudGoodsTypeArrowClickListener(this));
        }
        {
            // type_lay and top_center_linlay each get their own listener class, separate from the
            // one on arrowImgView.
            View view = hasViews.findViewById(R.id.type_lay);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsTypeOverlayClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.top_center_linlay);
            if (view != null) {
                view.setOnClickListener(new CloudGoodsTypeTitleClickListener(this));
            }
        }
        if (shareBtn != null) {
            shareBtn.setOnClickListener(new CloudGoodsBatchShareClickListener(this));
        }
        // initUI runs after every field and listener is set. If the layout lacks some ids, the
        // matching fields are still null when it runs.
        initUI();
    }

}
