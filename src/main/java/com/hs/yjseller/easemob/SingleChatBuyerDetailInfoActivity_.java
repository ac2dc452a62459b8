/*
 * The class the intent builder actually launches. It fills the parent's @Extra fields from the
 * intent and its @ViewById fields from the layout, then attaches the click listeners. In onCreate
 * the extras are injected before the parent's onCreate runs. setContentView then triggers
 * onViewChanged, which looks up each view and finally calls initUI, so initUI sees both extras and
 * views. setIntent re-reads the extras when a new intent is set.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SingleChatBuyerDetailInfoActivity_
    extends SingleChatBuyerDetailInfoActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final static String USER_ID_EXTRA = "user_id";
    public final static String SHOP_ID_EXTRA = "shopId";
    public final static String USER_HEADER_EXTRA = "user_header";
    public final static String USER_NAME_EXTRA = "user_name";
    public final static String REFRESH_MESSAGE_OBJECT_EXTRA = "refreshMessageObject";
    public final static String RELATION_EXTRA = "relation";
    /**
     * Collects the listeners registered during init_ and is notified with the view tree each time
     * content is set.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in only while init_ and the parent onCreate run, so listeners
        // registered in that window go to this activity; the previous notifier is restored
        // afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so view binding and initUI happen only after the base class
        // has finished its own creation.
        setContentView(R.layout.single_buyer_detail_layout);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change reruns onViewChanged, which rebinds the views and calls initUI
        // again.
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

    public static SingleChatBuyerDetailInfoActivity_$IntentBuilder_ intent(Context context) {
        return new SingleChatBuyerDetailInfoActivity_$IntentBuilder_(context);
    }

    public static SingleChatBuyerDetailInfoActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SingleChatBuyerDetailInfoActivity_$IntentBuilder_(fragment);
    }

    public static SingleChatBuyerDetailInfoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SingleChatBuyerDetailInfoActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the system does not call onBackPressed, so a first back press without
        // repeats is routed to it here; the event still passes on to super.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews p) {
        // findViewById returns null for an id missing from the layout, leaving that field null;
        // listeners below are attached only to views that were found.
        topTitle = ((TextView) p.findViewById(R.id.id_top_title));
        topLeft = ((TextView) p.findViewById(R.id.id_top_left));
        topRight = ((TextView) p.findViewById(R.id.id_top_right));
        single_buyer_detail_zdlt_switch = ((SwitchButton) p.findViewById(R.id.single_buyer_detail_zdlt_switch));
        single_buyer_detail_name = ((TextView) p.findViewById(R.id.single_buyer_detail_name));
        orderLinLay = ((LinearLayout) p.findViewById(R.id.orderLinLay));
        single_buyer_detail_telnum = ((TextView) p.findViewById(R.id.single_buyer_detail_telnum));
        createGroupChatLinLay = ((LinearLayout) p.findViewById(R.id.createGroupChatLinLay));
        single_buyer_detail_ignore_switch = ((SwitchButton) p.findViewById(R.id.single_buyer_detail_ignore_switch));
        single_buyer_detail_headimg = ((CircleImageView) p.findViewById(R.id.single_buyer_detail_headimg));
        if (single_buyer_detail_headimg!= null) {
            // Each clickable view gets its own listener that holds a reference to this activity.
            single_buyer_detail_headimg.setOnClickListener(new HeadImgClickListener(this));
        }
        if (single_buyer_detail_name!= null) {
            single_buyer_detail_name.setOnClickListener(new NameClickListener(this));
        }
        View view_single_buyer_detail_account_layout = p.findViewById(R.id.single_buyer_detail_account_layout);
        if (view_single_buyer_detail_account_layout != null) {
            view_single_buyer_detail_account_layout.setOnClickListener(new AccountLayoutClickListener(this));
        }
        if (topLeft!= null) {
            topLeft.setOnClickListener(new BackClickListener(this));
        }
        View view_single_buyer_detail_czlt_layout = p.findViewById(R.id.single_buyer_detail_czlt_layout);
        if (view_single_buyer_detail_czlt_layout != null) {
            view_single_buyer_detail_czlt_layout.setOnClickListener(new SearchHistoryLayoutClickListener(this));
        }
        View view_single_buyer_detail_qklt_layout = p.findViewById(R.id.single_buyer_detail_qklt_layout);
        if (view_single_buyer_detail_qklt_layout != null) {
            view_single_buyer_detail_qklt_layout.setOnClickListener(new ClearHistoryLayoutClickListener(this));
        }
        View view_createGroupLayout = p.findViewById(R.id.createGroupLayout);
        if (view_createGroupLayout != null) {
            view_createGroupLayout.setOnClickListener(new CreateGroupLayoutClickListener(this));
        }
        View view_orderLayout = p.findViewById(R.id.orderLayout);
        if (view_orderLayout != null) {
            view_orderLayout.setOnClickListener(new OrderLayoutClickListener(this));
        }
        // Called last, so every field that initUI reads is already bound.
        initUI();
    }

    private void injectExtras_() {
        // Only keys present in the bundle overwrite fields; missing keys keep their previous
        // values, which are null on first creation.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("refreshMessageObject")) {
                refreshMessageObject = ((RefreshMessageObject) extras_.getSerializable("refreshMessageObject"));
            }
            if (extras_.containsKey("user_id")) {
                user_id = (extras_.getString("user_id"));
            }
            if (extras_.containsKey("shopId")) {
                shopId = (extras_.getString("shopId"));
            }
            if (extras_.containsKey("relation")) {
                relation = (extras_.getString("relation"));
            }
            if (extras_.containsKey("user_name")) {
                user_name = (extras_.getString("user_name"));
            }
            if (extras_.containsKey("user_header")) {
                user_header = (extras_.getString("user_header"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes the fields from the new intent but does not rerun initUI, so the screen keeps
        // showing the earlier values until content is set again.
        injectExtras_();
    }

}
