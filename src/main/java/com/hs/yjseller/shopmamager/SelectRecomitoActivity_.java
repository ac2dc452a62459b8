/*
 * Extends SelectRecomitoActivity to bind its views, the save click and the slideShowNum extra.
 * onCreate puts in this activity's notifier, registers with it and injects extras before the
 * superclass onCreate runs, then puts the previous notifier back and sets the layout. Each
 * setContentView override fires the notifier, which calls onViewChanged to assign the view fields,
 * wire rightBtn and run initUI. The static intent methods return the builder that starts it.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class SelectRecomitoActivity_ extends SelectRecomitoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that calls onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final String SLIDE_SHOW_NUM_EXTRA = "slideShowNum";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swapping notifiers makes the registration in init_ go to this instance's notifier. The
        // previous one is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // slideShowNum is injected before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so views are bound and initUI runs here, after onCreate's
        // other steps.
        setContentView(R.layout.activity_select_recomito);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutParams)
    {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) (this)));
    }

    public static SelectRecomitoActivity_$IntentBuilder_ intent(Context context)
    {
        return new SelectRecomitoActivity_$IntentBuilder_(context);
    }

    public static SelectRecomitoActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new SelectRecomitoActivity_$IntentBuilder_(fragment);
    }

    public static SelectRecomitoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
    {
        return new SelectRecomitoActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Before API level 5 the back key does not trigger onBackPressed()
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle_2);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft_2);
        topRight = (TextView)hasViews.findViewById(R.id.topRight_2);
        titleTxtView = (TextView)hasViews.findViewById(R.id.titleTxtView);
        topReLay = (RelativeLayout)hasViews.findViewById(R.id.topReLay);
        backBtn = (Button)hasViews.findViewById(R.id.backBtn);
        photoGridView = (GridView)hasViews.findViewById(R.id.photoGridView);
        rightBtn = (Button)hasViews.findViewById(R.id.rightBtn);
        // rightBtn is the save button. Its click goes through SaveClickListener, and the listener
        // is only attached when the view exists.
        if(rightBtn != null)
            rightBtn.setOnClickListener(new SaveClickListener(this));
        // Called last, because initUI dereferences topReLay, titleTxtView, rightBtn, backBtn and
        // photoGridView.
        initUI();
    }

    private void injectExtras_()
    {
        android.os.Bundle extras_ = getIntent().getExtras();
        // Without the key, slideShowNum keeps its current value (0 on first creation).
        if(extras_ != null && extras_.containsKey("slideShowNum"))
            slideShowNum = extras_.getInt("slideShowNum");
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        // Re-reads slideShowNum from a replacing intent. The value is kept if the new intent lacks
        // the key.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
