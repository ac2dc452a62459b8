/*
 * Extends ProfitsActivity to inflate its layout, find its views and attach click handlers through
 * the AndroidAnnotations view-change notifier. onCreate registers this activity on its own
 * notifier, runs the base onCreate and then sets the layout. Every setContentView overload fires
 * that notifier, which calls onViewChanged. onViewChanged fills the inherited view fields, wires
 * two clickable views and ends with initUI. The static intent methods return the builder used to
 * open this screen.
 */
package com.hs.yjseller.module.earn.hairwindfall;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class ProfitsActivity_ extends ProfitsActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Receives the registration from init_ and is fired by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // The value returned here is passed back to replaceNotifier as soon as super.onCreate returns, so the
        // swap covers only init_ and the base onCreate.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run while this activity's notifier is current, so its registration lands
        // there rather than on whichever notifier was current before.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // Runs after the old notifier is restored, but setContentView fires onViewChangedNotifier_
        // directly, so onViewChanged still binds the views of this layout.
        setContentView(R.layout.activity_profits);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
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

    public static ProfitsActivity_$IntentBuilder_ intent(Context context)
    {
        return new ProfitsActivity_$IntentBuilder_(context);
    }

    public static ProfitsActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ProfitsActivity_$IntentBuilder_(fragment);
    }

    public static ProfitsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new ProfitsActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK level 5, key code 4 with repeat count 0 calls onBackPressed; the event always goes
     * on to the base onKeyDown as well.
     */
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
     * Each call looks every view up again, so setting new content rebinds all fields; a view that
     * is absent from the layout leaves its field null.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        search = hasViews.findViewById(2131625193);
        titleView = (TextView)hasViews.findViewById(2131624296);
        // This view and the next are kept only as locals, and each handler is attached only if the
        // lookup found its view.
        View view = hasViews.findViewById(2131624108);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener()
            {

                public void onClick(View view)
                {
                    onBackPressed();
                }

            });
        }
        View view1 = hasViews.findViewById(2131625194);
        if (view1 != null)
        {
            view1.setOnClickListener(new android.view.View.OnClickListener()
            {

                public void onClick(View view)
                {
                    onTopRightClick();
                }

            });
        }
        // Called last so initUI sees the fields and handlers set above.
        initUI();
    }

}
