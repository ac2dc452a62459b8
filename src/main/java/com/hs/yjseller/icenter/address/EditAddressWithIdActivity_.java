/*
 * Connects the address edit screen to AndroidAnnotations. It offers static intent builders, copies
 * the addressInfo extra into the parent's info field, and binds the layout's views into the
 * parent's fields before calling initUI. onCreate installs this activity's notifier, registers
 * itself and injects extras, runs the parent's onCreate, restores the earlier notifier and then
 * sets the layout. Each setContentView overload fires that notifier, which calls onViewChanged, so
 * view binding follows every content change.
 */
package com.hs.yjseller.icenter.address;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.view.wheelview.WheelView;

public final class EditAddressWithIdActivity_ extends EditAddressWithIdActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * This must match the key the intent builder writes; if the two differ, info is never filled.
     */
    public static final String INFO_EXTRA = "addressInfo";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static EditAddressWithIdActivity_$IntentBuilder_ intent(Context context)
    {
        return new EditAddressWithIdActivity_$IntentBuilder_(context);
    }

    public static EditAddressWithIdActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new EditAddressWithIdActivity_$IntentBuilder_(fragment);
    }

    public static EditAddressWithIdActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new EditAddressWithIdActivity_$IntentBuilder_(fragment);
    }

    /**
     * This runs before the parent's onCreate, so info is already set when that method reads it;
     * the bundle argument is not used.
     */
    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * When the intent has no extras, or lacks the key, info keeps whatever value it already had
     * instead of being reset to null.
     */
    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("addressInfo"))
            {
                info = (AddressInfo)bundle.getSerializable("addressInfo");
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Only on API levels below 5, and only for the first press (repeat count 0), does the back
        // key call onBackPressed directly; the event still goes on to super either way.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    /**
     * A field is null for any id absent from the current layout; initUI runs only after all fields
     * are assigned.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        zoneWheelView = (WheelView)hasViews.findViewById(R.id.zoneWheelView);
        provincesLinLay = (LinearLayout)hasViews.findViewById(R.id.provincesLinLay);
        choose_btn = (Button)hasViews.findViewById(R.id.choose_btn);
        provinceWheelView = (WheelView)hasViews.findViewById(R.id.provinceWheelView);
        cityWheelView = (WheelView)hasViews.findViewById(R.id.cityWheelView);
        et_personal_id = (EditText)hasViews.findViewById(2131624190);
        initUI();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifying here means each setContentView call, including the one at the end of onCreate,
        // rebinds the fields and runs initUI again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setIntent(Intent intent)
    {
        // Re-reading extras lets a replacement intent update info.
        super.setIntent(intent);
        injectExtras_();
    }

    public void onCreate(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restoring the previous notifier stops later registrations from attaching to this one;
        // the setContentView overrides still use the instance field directly.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_edit_address_with_id);
    }
}
