/*
 * Subclass of SettingActivity that inflates icenter_settings_activity and binds its text views and
 * click targets. onCreate installs this object's notifier, registers the activity on it, runs the
 * parent's onCreate, and restores the previous notifier. It sets the layout only if no content is
 * present yet. Each setContentView overload notifies, which drives onViewChanged. That method
 * assigns eight TextView fields, attaches listeners to up to eight clickable views, and then calls
 * initUI and afterViews in that order.
 */
package com.hs.yjseller.icenter.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class SettingActivity_ extends SettingActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Per-instance notifier that the setContentView overrides fire after the content changes.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value replaceNotifier returns is handed back to replaceNotifier after super.onCreate, so init_ and
        // super.onCreate must stay between these two calls.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after that hand-back, and only if the parent's onCreate has not set content
        // already; it goes through the setContentView override below.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.icenter_settings_activity);
        }
    }

    /**
     * Only registration happens here; there is no extras step and no setIntent override in this
     * class.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * super runs first, then the notifier, so onViewChanged finds views from the layout just set.
     * A later call rebinds every field and replaces each listener.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Static entry points returning a fresh builder. The fragment overloads take the context from
     * fragment.getActivity().
     */
    public static SettingActivity_$IntentBuilder_ intent(Context context) {
        return new SettingActivity_$IntentBuilder_(context);
    }

    public static SettingActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SettingActivity_$IntentBuilder_(fragment);
    }

    public static SettingActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SettingActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK 5, the first back key press is forwarded to onBackPressed. The event always
     * continues to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any lookup can return null when the id is absent. Fields are stored as they are, while each
     * listener is attached only after a null check.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        this.topRight = (TextView) hasViews.findViewById(R.id.topRight);
        this.topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        this.tz_kcy_txt = (TextView) hasViews.findViewById(R.id.tz_kcy_txt);
        this.auth_icon = (TextView) hasViews.findViewById(2131624607);
        this.tz_cyy_txt = (TextView) hasViews.findViewById(R.id.tz_cyy_txt);
        this.auth_label = (TextView) hasViews.findViewById(2131624606);
        this.tv_custom_service = (TextView) hasViews.findViewById(R.id.tv_custom_service);
        // Some click targets are found by literal numeric id instead of an R.id name and are not
        // kept in fields. Only their listener is attached.
        View view_tz_kcy = hasViews.findViewById(2131627649);
        if (view_tz_kcy != null) {
            view_tz_kcy.setOnClickListener(new SettingTzKcyClickListener(this));
        }
        View view_kcy = hasViews.findViewById(R.id.view_kcy);
        if (view_kcy != null) {
            view_kcy.setOnClickListener(new SettingKcyClickListener(this));
        }
        View view_tz_cyy = hasViews.findViewById(2131627650);
        if (view_tz_cyy != null) {
            view_tz_cyy.setOnClickListener(new SettingTzCyyClickListener(this));
        }
        View view_cyy = hasViews.findViewById(2131626165);
        if (view_cyy != null) {
            view_cyy.setOnClickListener(new SettingCyyClickListener(this));
        }
        if (this.tv_custom_service != null) {
            this.tv_custom_service.setOnClickListener(new SettingCustomServiceClickListener(this));
        }
        View view_auth = hasViews.findViewById(R.id.view_auth);
        if (view_auth != null) {
            view_auth.setOnClickListener(new SettingAuthClickListener(this));
        }
        // topLeft is used both as a stored field and as the back-click target.
        if (this.topLeft != null) {
            this.topLeft.setOnClickListener(new SettingBackClickListener(this));
        }
        View logout_area = hasViews.findViewById(R.id.logout_area);
        if (logout_area != null) {
            logout_area.setOnClickListener(new SettingLogoutClickListener(this));
        }
        // initUI runs before afterViews, once every field and listener is set. Both run again on
        // each later setContentView.
        initUI();
        afterViews();
    }
}
