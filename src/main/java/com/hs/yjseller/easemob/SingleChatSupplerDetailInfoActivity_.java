/*
 * Subclass of the partner detail activity that reads its extras, sets its layout, binds views and
 * click listeners, and then calls initUI. onCreate swaps in this instance's notifier while init_
 * registers the listener and injects extras and super.onCreate runs. It then restores the old
 * notifier and sets the layout. Setting the layout fires onViewChanged, so the extras are already
 * in place when initUI checks refreshMessageObject. setIntent re-injects extras from a new intent.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleChatSupplerDetailInfoActivity_
    extends SingleChatSupplerDetailInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys matching the ones written by the intent builder and by the static starter.
     */
    public final static String USER_ID_EXTRA = "user_id";
    public final static String REFRESH_MESSAGE_OBJECT_EXTRA = "refreshMessageObject";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saving and restoring the previous notifier keeps the registration made in init_ inside
        // this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_single_chat_suppler_detail_info);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before the layout is set, so the fields are filled before
        // initUI reads them.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-binds fields and reruns initUI.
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

    public static SingleChatSupplerDetailInfoActivity_$IntentBuilder_ intent(Context context) {
        return new SingleChatSupplerDetailInfoActivity_$IntentBuilder_(context);
    }

    public static SingleChatSupplerDetailInfoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SingleChatSupplerDetailInfoActivity_$IntentBuilder_(fragment);
    }

    public static SingleChatSupplerDetailInfoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SingleChatSupplerDetailInfoActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // topRight, topTitle and topLeft are inherited fields bound from the shared title bar ids;
        // initUI dereferences topLeft and topTitle without a null check, so the layout must
        // contain them.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        single_buyer_detail_name = ((TextView) hasViews.findViewById(R.id.single_buyer_detail_name));
        single_buyer_detail_telnum = ((TextView) hasViews.findViewById(R.id.single_buyer_detail_telnum));
        single_buyer_detail_headimg = ((CircleImageView) hasViews.findViewById(R.id.single_buyer_detail_headimg));
        single_buyer_detail_zdlt_switch = ((SwitchButton) hasViews.findViewById(R.id.single_buyer_detail_zdlt_switch));
        View view_zdlt = hasViews.findViewById(R.id.view_zdlt);
        // Each optional view gets its listener only if it is present in the layout; every listener
        // is built with this activity.
        if (view_zdlt!= null) {
            view_zdlt.setOnClickListener(new SupplierZdltClickListener(this));
        }
        if (topLeft!= null) {
            topLeft.setOnClickListener(new SupplierDetailTopLeftClickListener(this));
        }
        View view_czlt = hasViews.findViewById(R.id.view_czlt);
        if (view_czlt!= null) {
            view_czlt.setOnClickListener(new SupplierCzltClickListener(this));
        }
        View view_qklt = hasViews.findViewById(R.id.view_qklt);
        if (view_qklt!= null) {
            view_qklt.setOnClickListener(new SupplierQkltClickListener(this));
        }
        View icenter_headimg_layout = hasViews.findViewById(R.id.icenter_headimg_layout);
        if (icenter_headimg_layout!= null) {
            icenter_headimg_layout.setOnClickListener(new SupplierHeadClickListener(this));
        }
        // Called last so all bound fields and listeners exist when initUI runs.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing extras bundle or key leaves the field unchanged, which is null on first
        // creation; initUI then finishes the screen when refreshMessageObject is null.
        if (extras_!= null) {
            if (extras_.containsKey(REFRESH_MESSAGE_OBJECT_EXTRA)) {
                refreshMessageObject = ((RefreshMessageObject) extras_.getSerializable(REFRESH_MESSAGE_OBJECT_EXTRA));
            }
            if (extras_.containsKey(USER_ID_EXTRA)) {
                user_id = extras_.getString(USER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only fields are updated here; initUI is not rerun, so the visible screen keeps the
        // values from the earlier intent.
        injectExtras_();
    }

}
