/*
 * Extends ShareTaskDetailActivity to read the taskId extra and bind its views through the
 * AndroidAnnotations view-change notifier. init_ registers this activity on its own notifier and
 * copies taskId from the intent before the base onCreate runs. The layout is inflated afterwards,
 * and only if no content exists yet. Each setContentView overload fires the notifier, which calls
 * onViewChanged to fill the header, button and list fields and then call initUI. setIntent
 * re-reads the extra when a new intent is set.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import com.hs.yjseller.R;

public final class ShareTaskDetailActivity_ extends ShareTaskDetailActivity implements
        org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Matches the key that the intent builder's taskId setter writes and that injectExtras_ reads.
     */
    public static final String TASK_ID_EXTRA = "taskId";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // The previous notifier is saved so it can be put back right after the base onCreate
        // returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifer = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Because init_ injects extras first, taskId is already set when the base onCreate and
        // later initUI run.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // The layout is set last, after the base onCreate has finished, and only if the base
        // onCreate has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_share_task_detail_layout);
        }
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareTaskDetailActivity_$IntentBuilder_ intent(Context context)
    {
        return new ShareTaskDetailActivity_$IntentBuilder_(context);
    }

    public static ShareTaskDetailActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ShareTaskDetailActivity_$IntentBuilder_(fragment);
    }

    public static ShareTaskDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new ShareTaskDetailActivity_$IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
        {
            switch (keyCode)
            {
            case 4: 
                if (event.getRepeatCount() == 0)
                {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No click handlers are attached here; the method only fills fields before calling initUI.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topRight = (TextView) hasViews.findViewById(R.id.topRight);
        topLeft = (TextView) hasViews.findViewById(R.id.topLeft);
        topTitle = (TextView) hasViews.findViewById(R.id.topTitle);
        shareContinueOfLV = (Button) hasViews
                .findViewById(2131625280);
        listView = (ListView) hasViews.findViewById(2131625279);
        initUI();
    }

    /**
     * Reads taskId from the current intent. If the extras bundle or the key is absent, the field
     * keeps its existing value, so the default stays when nothing is passed.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("taskId"))
            {
                taskId = extras_.getInt("taskId");
            }
        }
    }

    /**
     * Calling the base first makes getIntent return the new intent, so injectExtras_ picks up its
     * taskId.
     */
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
