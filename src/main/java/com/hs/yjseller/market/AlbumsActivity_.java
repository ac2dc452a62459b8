/*
 * AlbumsActivity_ is the subclass of AlbumsActivity that the launchers start: it copies intent
 * extras into the fields, binds views and click handlers, and then calls initUI. onCreate
 * registers the instance with a notifier before super.onCreate runs. setContentView then fires
 * onViewChanged, which looks up each view by id, so initUI runs only once extras and views are
 * set. The static intent methods return builders for Context, Fragment and support Fragment hosts.
 */
package com.hs.yjseller.market;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumsActivity_ extends AlbumsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These must equal AlbumsActivity's EXTRA_*_KEY strings, because its launchers write extras
     * under those keys and injectExtras_ reads them under these.
     */
    public final static String IS_IM_START_EXTRA = "isImStart";
    public final static String MAX_COUNT_EXTRA = "maxCount";
    public final static String HAS_COUNT_EXTRA = "hasCount";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so that the registration in init_ goes to it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected and the listener is registered before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last; the overridden setContentView fires onViewChanged, which ends by
        // calling initUI.
        setContentView(R.layout.activity_albums);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are looked up again whenever the content
        // is replaced.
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

    public static AlbumsActivity_$IntentBuilder_ intent(Context context) {
        return new AlbumsActivity_$IntentBuilder_(context);
    }

    public static AlbumsActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new AlbumsActivity_$IntentBuilder_(fragment);
    }

    public static AlbumsActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new AlbumsActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the first back press is routed to onBackPressed, and the event
        // still reaches super.
        if (((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        // The layout must contain these ids, since initUI uses the fields without null checks.
        albumsListView = ((ExpandableListView) hasViews.findViewById(R.id.albums_list_view));
        rootReLay = ((RelativeLayout) hasViews.findViewById(R.id.rootReLay));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        bottomReLay = ((RelativeLayout) hasViews.findViewById(R.id.bottomReLay));
        cameraImgView = ((ImageView) hasViews.findViewById(R.id.cameraImgView));
        sendTxtView = ((TextView) hasViews.findViewById(R.id.send_tips_img_view));
        tipsTxtView = ((TextView) hasViews.findViewById(R.id.tips_img_view));
        titleProgressBar = ((ProgressBar) hasViews.findViewById(R.id.titleProgressBar));
        rightBtn = ((Button) hasViews.findViewById(R.id.rightBtn));
        topReLay = ((RelativeLayout) hasViews.findViewById(R.id.topReLay));
        backBtn = ((Button) hasViews.findViewById(R.id.backBtn));
        artworkCheckBox = ((CheckBox) hasViews.findViewById(R.id.artwork_checkbox_view));
        {
            // Each click handler is attached only if its view exists: the send text calls
            // sendClick, the checkbox calls isCheaked, and the right button calls okClick.
            View view = hasViews.findViewById(R.id.send_tips_img_view);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            sendClick();
                        }

                    }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.artwork_checkbox_view);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            isCheaked();
                        }

                    }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rightBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            okClick();
                        }

                    }
                );
            }
        }
        // Runs after all fields and listeners are set.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Missing keys leave the Java defaults false and 0; a maxCount of 0 would make changeTitle
        // report the limit as soon as one photo is selected.
        if (extras_!= null) {
            if (extras_.containsKey(IS_IM_START_EXTRA)) {
                isImStart = extras_.getBoolean(IS_IM_START_EXTRA);
            }
            if (extras_.containsKey(MAX_COUNT_EXTRA)) {
                maxCount = extras_.getInt(MAX_COUNT_EXTRA);
            }
            if (extras_.containsKey(HAS_COUNT_EXTRA)) {
                hasCount = extras_.getInt(HAS_COUNT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent updates the three fields again, without rebuilding the UI.
        injectExtras_();
    }

}
