/*
 * Subclass of RequestFriendDialog that wires the annotated fields and clicks. onCreate registers
 * this activity on its own notifier, copies the imucId extra into the field, then calls
 * setContentView. Every setContentView variant fires the notifier, which calls onViewChanged.
 * onViewChanged looks up the views, attaches the send and cancel listeners, and then calls initUI,
 * so initUI always runs after the extras are injected and the views exist.
 */
package com.hs.yjseller.easemob.group;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestFriendDialog_
        extends RequestFriendDialog
        implements HasViews, OnViewChangedListener
{

    public static final String IMUC_ID_EXTRA = "imucId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only while init_ and super.onCreate run, so
        // registerOnViewChangedListener lands on it. The previous notifier is then restored for
        // other code.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored. It still fires this
        // activity's own notifier, which triggers onViewChanged.
        setContentView(R.layout.activity_dialog_request_friend);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static RequestFriendDialog_$IntentBuilder_ intent(Context context) {
        return new RequestFriendDialog_$IntentBuilder_(context);
    }

    public static RequestFriendDialog_$IntentBuilder_ intent(Fragment fragment) {
        return new RequestFriendDialog_$IntentBuilder_(fragment);
    }

    public static RequestFriendDialog_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RequestFriendDialog_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on SDK versions below 5 does a first, non-repeated back press call onBackPressed
        // here. The event is passed to super in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null.
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        approveEditTxt = ((EditText) hasViews.findViewById(R.id.approveEditTxt));
    View view = hasViews.findViewById(R.id.requestFriendSendBtn);
        // Listeners are attached only when the button exists in the inflated layout.
        if (view!= null) {
            view.setOnClickListener(new SendClickListener(this));
        }
        view = hasViews.findViewById(R.id.requestFriendCancelBtn);
        if (view != null) {
            view.setOnClickListener(new CancelClickListener(this));
        }
        // Called last, because initUI writes into approveEditTxt.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // An absent key leaves imucId unchanged, rather than setting it to null.
            if (extras_.containsKey(IMUC_ID_EXTRA)) {
                imucId = extras_.getString(IMUC_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-injects extras so imucId follows a newly delivered intent.
        injectExtras_();
    }

}
