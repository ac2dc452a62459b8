/*
 * This is the activity class that is actually launched; it fills in the annotated fields and views
 * of SelectRecomitoV1_2Activity. onCreate first copies the intent extras into fields, then sets
 * the layout. Setting the layout calls onViewChanged, which looks up the views, attaches the
 * button listener and finally calls initUI. So initUI runs only after both the extras and the
 * views are in place. The static intent methods return the builder that the parent's launch
 * helpers use.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ShopDecorationInfo;
import com.hs.yjseller.entities.ShopDecorationTemplate;
import com.hs.yjseller.entities.ShopDecorationTemplateResponseObj;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectRecomitoV1_2Activity_ extends SelectRecomitoV1_2Activity
    implements HasViews, OnViewChangedListener
{

    public static final String SHOP_DECORATION_TEMPLATE_EXTRA = "shopDecoration";
    public static final String SHOP_DECORATION_INFO_EXTRA = "shopDecorationInfo";
    public static final String IS_SLIDESHOW_EXTRA = "isSlideshow";
    public static final String SHOP_DECORATION_TEMPLATE_RESPONSE_OBJ_EXTRA = "shopDecorationResponseObj";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectRecomitoV1_2Activity_()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this activity's notifier while init_ runs, so registerOnViewChangedListener
        // attaches this activity to it; the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are copied before super.onCreate so the fields are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged and so initUI, making initUI the last step of onCreate.
        setContentView(R.layout.activity_select_recomito_v1_2);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies listeners, so the views are bound again whichever
        // variant is used.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SelectRecomitoV1_2Activity_$IntentBuilder_ intent(Context context)
    {
        return new SelectRecomitoV1_2Activity_$IntentBuilder_(context);
    }

    public static SelectRecomitoV1_2Activity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new SelectRecomitoV1_2Activity_$IntentBuilder_(fragment);
    }

    public static SelectRecomitoV1_2Activity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new SelectRecomitoV1_2Activity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below SDK 5 the framework does not turn the back key into onBackPressed, so it is
        // forwarded here on the first press only, not on key repeats.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        backBtn = ((Button) hasViews.findViewById(R.id.backBtn));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        albumsListView = ((ExpandableListView) hasViews.findViewById(R.id.albumsListView));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.titleProgressBar));
        rightBtn = ((Button) hasViews.findViewById(R.id.rightBtn));
        // The listener is attached only when the layout contains the button.
        if (rightBtn!= null) {
            rightBtn.setOnClickListener(new RightBtnClickListener(this));
        }
        // Called after every findViewById so that initUI sees the bound views.
        initUI();
    }

    private void injectExtras_()
    {
        // With no extras at all, the fields keep their defaults: isSlideshow false and the objects
        // null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked on its own, so a missing key leaves that field unchanged instead
            // of overwriting it.
            if (extras_.containsKey("isSlideshow")) {
                isSlideshow = extras_.getBoolean("isSlideshow");
            }
            if (extras_.containsKey("shopDecorationResponseObj")) {
                shopDecorationTemplateResponseObj = ((ShopDecorationTemplateResponseObj)extras_.getSerializable("shopDecorationResponseObj"));
            }
            if (extras_.containsKey("shopDecoration")) {
                shopDecorationTemplate = ((ShopDecorationTemplate)extras_.getSerializable("shopDecoration"));
            }
            if (extras_.containsKey("shopDecorationInfo")) {
                shopDecorationInfo = ((ShopDecorationInfo)extras_.getSerializable("shopDecorationInfo"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent; initUI is not run again, so the
        // list keeps what it already loaded.
        injectExtras_();
    }

}
