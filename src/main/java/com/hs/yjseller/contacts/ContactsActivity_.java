/*
 * Activity subclass that fills in ContactsActivity's views. onCreate registers this activity with
 * its own notifier, which is swapped in around super.onCreate, and then sets the layout. Every
 * setContentView override then notifies the listener, so onViewChanged looks up the views, assigns
 * the parent's fields and calls initUI. initUI therefore always runs after the content view exists
 * and the fields are set. The static intent methods return the builder used by
 * ContactsActivity.startActivity.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SideBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class ContactsActivity_ extends ContactsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ContactsActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ContactsActivity_$IntentBuilder_(fragment);
    }

    public static ContactsActivity_$IntentBuilder_ intent(Context context) {
        return new ContactsActivity_$IntentBuilder_(context);
    }

    public static ContactsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ContactsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered while super.onCreate runs go to this activity's notifier; the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_contacts_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK versions below 5 the first back-key press calls onBackPressed by hand.
        if ((Build.VERSION.SDK_INT <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each top-bar view is stored once and copied into the parent's field, which initUI uses.
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        common_toplayout_right = topRight;
        top_title = topTitle;
        common_toplayout_left = topLeft;
        sidebar = ((SideBar) hasViews.findViewById(R.id.sidebar));
        dialog = ((TextView) hasViews.findViewById(R.id.dialog));
        contacts_no_data_txt = ((TextView) hasViews.findViewById(R.id.contacts_no_data_txt));
        main_listview = ((ListView) hasViews.findViewById(R.id.main_listview));
        initUI();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
