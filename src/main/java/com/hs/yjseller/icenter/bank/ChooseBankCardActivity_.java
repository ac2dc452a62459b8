/*
 * Connects the choose-bank-card screen to AndroidAnnotations with static intent builders and
 * injection of the bankCardList extra. It binds the title bar, the list view and the save button
 * before initUI. onCreate installs its notifier, registers and injects before the parent's
 * onCreate, restores the earlier notifier, and sets the layout only when the content frame is
 * still empty. Every setContentView overload fires the notifier, which leads to onViewChanged.
 */
package com.hs.yjseller.icenter.bank;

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

import java.util.List;
import com.hs.yjseller.R;

public final class ChooseBankCardActivity_ extends ChooseBankCardActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * This is the same key the builder writes; changing only one side leaves bankCardList unset.
     */
    public static final String BANK_CARD_LIST_EXTRA = "bankCardList";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static ChooseBankCardActivity_$IntentBuilder_ intent(Context context)
    {
        return new ChooseBankCardActivity_$IntentBuilder_(context);
    }

    public static ChooseBankCardActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ChooseBankCardActivity_$IntentBuilder_(fragment);
    }

    public static ChooseBankCardActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new ChooseBankCardActivity_$IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    private void injectExtras_()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("bankCardList"))
            {
                // The stored value is cast to a raw List with no check on element types. A missing
                // key or absent extras leave bankCardList as it was.
                bankCardList = (List)bundle.getSerializable("bankCardList");
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        // Below API level 5, the first back press calls onBackPressed directly, and the event
        // still goes to super.
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        bank_list = (ListView)hasViews.findViewById(R.id.bank_list);
        // The save_btn field is bound to the view whose id is save_btn_2.
        save_btn = (Button)hasViews.findViewById(R.id.save_btn_2);
        initUI();
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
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

    /**
     * A replacement intent re-injects bankCardList.
     */
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        injectExtras_();
    }

    public void onCreate(Bundle bundle)
    {
        // bankCardList is available in super.onCreate. The setContentView below runs only if the
        // parent's onCreate has not set content already.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // An empty content frame means the parent set no layout. Otherwise onViewChanged has
        // already run through the setContentView override, and calling it again would rebind the
        // views and rerun initUI.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_choose_bank_card);
        }
    }
}
