/*
 * Wires ContactsSearchActivity into AndroidAnnotations: it copies intent extras into the @Extra
 * fields, binds the @ViewById fields and click listeners, and then runs initUI. onCreate injects
 * the extras and sets the layout. setContentView then notifies the view-changed listener, and
 * onViewChanged looks up the views and calls initUI. The static intent methods return the builder
 * that the start helpers use.
 */
package com.hs.yjseller.home.message;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactsSearchActivity_
    extends ContactsSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String EASE_MESSAGE_OBJECT_EXTRA = "easeMessageObject";
    public final static String PERSONAL_CONTACT_OBJ_EXTRA = "personalContactObj";
    public final static String SEND_TYPE_EXTRA = "sendType";

    /**
     * The notifier is swapped in around init_ so that the listener registration lands on this
     * instance's notifier, and the previous notifier is then restored. Extras are injected before
     * super.onCreate and the layout is set afterwards, so initUI sees both the extras and the
     * views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.contacts_search_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each setContentView variant notifies after the view is set, so any later content change also
     * rebinds the views and runs initUI again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static ContactsSearchActivity_$IntentBuilder_ intent(Context context) {
        return new ContactsSearchActivity_$IntentBuilder_(context);
    }

    public static ContactsSearchActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ContactsSearchActivity_$IntentBuilder_(fragment);
    }

    public static ContactsSearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ContactsSearchActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Only on SDK level 4 or lower is a first, non-repeated back press turned into onBackPressed
     * here; higher levels go straight to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() <= 4) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An id missing from the layout leaves its field null, and click listeners are attached only
     * to views that were found.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        empty_img = ((ImageView) hasViews.findViewById(R.id.empty_img));
        empty_layout = ((RelativeLayout) hasViews.findViewById(R.id.empty_layout));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        empty_txt = ((TextView) hasViews.findViewById(R.id.empty_txt));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_top));
        searchRelay = ((RelativeLayout) hasViews.findViewById(R.id.search_relay));
        {
            View view = hasViews.findViewById(R.id.topbar_rel);
            if (view!= null) {
                view.setOnClickListener(new TitleBarClickListener(this));
            }
        }
        if (searchRelay!= null) {
            searchRelay.setOnClickListener(new SearchRelayClickListener(this));
        }
        initUI();
    }

    /**
     * A field is only overwritten when its key is present in the extras, so sendType keeps its
     * default when no extra is sent, and nothing changes when there are no extras at all.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EASE_MESSAGE_OBJECT_EXTRA)) {
                easeMessageObject = ((EaseMessageObject) extras_.getSerializable(EASE_MESSAGE_OBJECT_EXTRA));
            }
            if (extras_.containsKey(SEND_TYPE_EXTRA)) {
                sendType = extras_.getInt(SEND_TYPE_EXTRA);
            }
            if (extras_.containsKey(PERSONAL_CONTACT_OBJ_EXTRA)) {
                personalContactObj = ((ContactsObjectV3) extras_.getSerializable(PERSONAL_CONTACT_OBJ_EXTRA));
            }
        }
    }

    /**
     * Re-reads the extras whenever a new intent is set, so the fields follow the latest intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
