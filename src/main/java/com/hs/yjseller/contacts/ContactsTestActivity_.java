/*
 * Binds the views of ContactsTestActivity and launches it. onCreate points the shared notifier at
 * this instance's own one, so init_ registers the activity as its listener, and it sets
 * activity_main after super.onCreate. Each setContentView form then fires onViewChanged, which
 * looks up the views, copies them into the parent's fields and calls initUI. The static intent
 * methods return a builder that starts this subclass.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.SideBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class ContactsTestActivity_ extends ContactsTestActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate, so only registrations made
        // during that span go to this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later call of any setContentView form binds the views again and runs initUI once
        // more.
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

    public static ContactsTestActivity_$IntentBuilder_ intent(Context context) {
        return new ContactsTestActivity_$IntentBuilder_(context);
    }

    public static ContactsTestActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ContactsTestActivity_$IntentBuilder_(fragment);
    }

    public static ContactsTestActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ContactsTestActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the back key is turned into onBackPressed by hand. A repeat count of
        // 0 means holding the key fires it only once, and the event still goes on to the
        // superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        main_listview = ((ListView) hasViews.findViewById(R.id.main_listview));
        // top_title and topTitle end up holding the same view, as do the two top bar pairs. An id
        // missing from the layout leaves its field null.
        top_title = topTitle;
        dialog = ((TextView) hasViews.findViewById(R.id.dialog));
        common_toplayout_left = topLeft;
        contacts_no_data_txt = ((TextView) hasViews.findViewById(R.id.contacts_no_data_txt));
        sidebar = ((SideBar) hasViews.findViewById(R.id.sidebar));
        common_toplayout_right = topRight;
        // initUI runs only after every view above has been assigned.
        initUI();
    }

}
