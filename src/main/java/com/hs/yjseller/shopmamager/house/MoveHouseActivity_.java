/*
 * Extends MoveHouseActivity so that its view fields and click handlers are set up as soon as a
 * content view exists. onCreate installs this activity's own notifier so that init_ registers the
 * activity on it as listener, and then restores the previous notifier. Each setContentView
 * overload fires that notifier, which calls onViewChanged. The static intent methods return a
 * builder for starting the screen. The shared state is the notifier field and the parent's view
 * fields, which stay unset until content is set.
 */
package com.hs.yjseller.shopmamager.house;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of the content (R.layout.ac_move_house only when the parent set none) to the
 * parent's fields and attaches their click listeners before initUI runs.
 */
public final class MoveHouseActivity_ extends MoveHouseActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Its only listener is this activity, added through init_; it is separate from the static
     * current notifier that onCreate swaps.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ go to this activity's notifier, then the previous one is restored
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ has already run, so if the parent's onCreate sets content itself, the fields are
        // bound at that point.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only if super.onCreate has not set content already, so the views
        // the parent's onCreate set up are kept.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.ac_move_house);
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after super.setContentView so that findViewById already sees the new
        // layout; each call rebinds the fields and reruns initUI, so setting content twice runs
        // initUI twice.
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

    /**
     * Use the returned builder, for example
     * MoveHouseActivity_.intent(context).startForResult(code), to open this screen.
     */
    public static MoveHouseActivity_$IntentBuilder_ intent(Context context) {
        return new MoveHouseActivity_$IntentBuilder_(context);
    }

    public static MoveHouseActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new MoveHouseActivity_$IntentBuilder_(fragment);
    }

    public static MoveHouseActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MoveHouseActivity_$IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * An id missing from the layout leaves its field null, so listeners are attached only to views
     * that were found. initUI is called last so that it sees every field already assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        this.topRight = ((TextView) hasViews.findViewById(R.id.layout_title_right));
        this.topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        this.topLeft = ((TextView) hasViews.findViewById(R.id.close_img_txt_view));
        this.shelvesCheckBox = ((CheckBox) hasViews.findViewById(R.id.shelves_checkbox));
        this.titleTxtView = ((TextView) hasViews.findViewById(R.id.title_txt_view));
        this.serviceAgreTxtView = ((TextView) hasViews.findViewById(R.id.service_agre_txt_view));
        View view_move_btn = hasViews.findViewById(R.id.move_btn);
        if (view_move_btn != null) {
            view_move_btn.setOnClickListener(new a_2(this));
        }
        // The serviceAgreTxtView field assigned above is reused instead of doing a second lookup.
        if (serviceAgreTxtView != null) {
            serviceAgreTxtView.setOnClickListener(new b_2(this));
        }
        View view_close_img_view = hasViews.findViewById(R.id.close_img_view);
        if (view_close_img_view != null) {
            view_close_img_view.setOnClickListener(new c(this));
        }
        if (shelvesCheckBox != null) {
            shelvesCheckBox.setOnClickListener(new d(this));
        }
        initUI();
    }
}
