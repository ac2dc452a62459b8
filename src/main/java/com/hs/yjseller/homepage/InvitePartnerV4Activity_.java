/*
 * Extends InvitePartnerV4Activity with view binding, a back-button handler and launch helpers.
 * onCreate registers this activity as a view-change listener around the parent's onCreate, then
 * sets the activity_invite_partner_v4 layout if the parent left the content area empty. Each
 * setContentView override tells the notifier, which calls onViewChanged. That method looks up the
 * views into the parent's fields, wires the back button and then calls initUI, so initUI runs with
 * the fields already set. The static intent methods return an
 * InvitePartnerV4Activity_$IntentBuilder_ for starting this screen.
 */
package com.hs.yjseller.homepage;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ExpandableHeightGridView;
import com.hs.yjseller.view.MoreDropDownView;

public final class InvitePartnerV4Activity_ extends InvitePartnerV4Activity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Per-instance notifier fired by the setContentView overrides; listeners registered while it
     * is installed as the current notifier in onCreate are attached to it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to replaceNotifier once super.onCreate returns, so only init_
        // and super.onCreate run while onViewChangedNotifier_ is the one passed in.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore above, and only if the parent's onCreate has not set content
        // already; then onViewChanged and initUI run once super.onCreate has finished.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_invite_partner_v4);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Registration has to happen while onViewChangedNotifier_ is the current notifier, which
        // is why onCreate calls this between the two replaceNotifier calls; registering at another
        // time would attach this listener to a different notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView variant calls the platform method first so the new views exist, then
     * notifies. This is how onViewChanged runs, including when the parent sets its own content.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InvitePartnerV4Activity_$IntentBuilder_ intent(Context context) {
        return new InvitePartnerV4Activity_$IntentBuilder_(context);
    }

    public static InvitePartnerV4Activity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new InvitePartnerV4Activity_$IntentBuilder_(supportFragment);
    }

    public static InvitePartnerV4Activity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new InvitePartnerV4Activity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on a back key while SdkVersionHelper.getSdkInt() is below 5, and only on the
        // first press (repeat count 0). super.onKeyDown still runs in every case.
        if ((org.androidannotations.api.SdkVersionHelper.getSdkInt()< 5) && ((keyCode == KeyEvent.KEYCODE_BACK))) {
            if (event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs through the notifier after each setContentView and reassigns every field. A lookup that
     * finds nothing leaves its field null; only backBtn is null-checked here, so other nulls reach
     * initUI as they are.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        backBtn = ((Button) hasViews.findViewById(2131624108));
        firstPartner = ((TextView) hasViews.findViewById(2131624922));
        infoImg = ((ImageView) hasViews.findViewById(2131624915));
        ruleText = ((TextView) hasViews.findViewById(R.id.ruleText));
        shareGridview = ((ExpandableHeightGridView) hasViews.findViewById(R.id.shareGridview_2));
        info = ((TextView) hasViews.findViewById(2131624916));
        secondPartner = ((TextView) hasViews.findViewById(R.id.secondPartner));
        moreDropDownView = ((MoreDropDownView) hasViews.findViewById(R.id.moreDropDownView_2));
        ruleText_ = ((TextView) hasViews.findViewById(R.id.ruleText_));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        ruleLayout = ((RelativeLayout) hasViews.findViewById(2131624911));
        ruleLine = ((ImageView) hasViews.findViewById(R.id.rule_line_bg));
        // The click listener is attached only when the back button exists in the current layout; a
        // tap forwards to backOnClick.
        if (backBtn!= null) {
            backBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    InvitePartnerV4Activity_.this.backOnClick();
                }

            }
            );
        }
        // initUI runs last so it sees every field assigned above and the back-button listener
        // already in place.
        initUI();
    }

}
