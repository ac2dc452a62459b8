/*
 * Extends ShopManagerQRCodeActivity with view wiring. onCreate installs the activity's notifier,
 * registers with it, runs the superclass onCreate, and sets the QR code layout if no content
 * exists yet. Any setContentView overload then fires onViewChanged. That callback binds ten view
 * fields, attaches click listeners of classes d, e, f and g, and calls initUI followed by
 * AfterViews. No intent extras are read.
 */
package com.hs.yjseller.shopmamager.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopManagerQRCodeActivity_
    extends ShopManagerQRCodeActivity
    implements OnViewChangedListener, HasViews
{

    /**
     * Kept per instance, so notifications from this activity's setContentView reach only the
     * listener registered during its own onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration happens while the swap is active; registered anywhere else, this activity
        // would get no onViewChanged call from its own notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored right after the superclass onCreate, so the swap covers only this activity's
        // startup.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if super.onCreate has not set content already, so the views
        // the superclass onCreate set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.shopmanager_qrcode_layout);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // No extras are injected here, so registration is the only step before the superclass
        // onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass call lets onViewChanged find the views just inflated; a
        // second setContentView binds them again and reruns initUI and AfterViews.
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

    public static ShopManagerQRCodeActivity_$IntentBuilder_ intent(Context context) {
        return new ShopManagerQRCodeActivity_$IntentBuilder_(context);
    }

    public static ShopManagerQRCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ShopManagerQRCodeActivity_$IntentBuilder_(supportFragment);
    }

    public static ShopManagerQRCodeActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ShopManagerQRCodeActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is routed here only below API level 5; from level 5 the framework calls
        // onBackPressed itself.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) {
            if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view;
        // Lookups return null for ids missing from the layout, and a cast throws if a view has
        // another type.
        topLeft = ((TextView) hasViews.findViewById(R.id.tv_top_bar_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.tv_top_bar_title));
        topRight = ((TextView) hasViews.findViewById(R.id.tv_top_bar_right));
        qrcode_title = ((TextView) hasViews.findViewById(R.id.qrcode_title));
        layout_qrcode = ((RelativeLayout) hasViews.findViewById(R.id.layout_qrcode));
        imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
        qrcode_text = ((TextView) hasViews.findViewById(R.id.qrcode_text));
        layout_qrimage = ((RelativeLayout) hasViews.findViewById(R.id.layout_qrimage));
        qrcode_subtitle = ((TextView) hasViews.findViewById(R.id.qrcode_subtitle));
        qrcode_smallicon = ((ImageView) hasViews.findViewById(R.id.qrcode_smallicon));
        // The same local is reused for each clickable view that has no field, and each is
        // null-checked so a layout without that view still loads.
        view = hasViews.findViewById(R.id.linearLayoutCopy);
        if (view!= null) {
            view.setOnClickListener(new d(this));
        }
        view = hasViews.findViewById(R.id.linearLayoutSave);
        if (view!= null) {
            view.setOnClickListener(new e(this));
        }
        // topLeft is already bound above, so its field is checked instead of doing a fresh lookup.
        if (topLeft!= null) {
            topLeft.setOnClickListener(new f(this));
        }
        view = hasViews.findViewById(R.id.linearLayoutShare);
        if (view!= null) {
            view.setOnClickListener(new g(this));
        }
        initUI();
        // AfterViews runs after initUI and after every listener is attached.
        AfterViews();
    }

}
