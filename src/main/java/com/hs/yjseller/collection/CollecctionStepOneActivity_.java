/*
 * Subclass of CollecctionStepOneActivity that finds the form views, wires their clicks and then
 * starts the screen through initUI and init. onCreate makes this activity's notifier current while
 * the parent's onCreate runs, and sets the layout afterwards unless content already exists. Each
 * setContentView overload then fires onViewChanged. That callback fills the header text views, the
 * checkbox, the name and money fields and the needed-text view before any callback runs. Clicks on
 * the left header call finish, clicks on the next view call nextStep, and clicks on the needed
 * text call collection_stepone_needed_text.
 */
package com.hs.yjseller.collection;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollecctionStepOneActivity_
    extends CollecctionStepOneActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be put back after the parent's onCreate. Listeners
        // registered in between go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This must come after the notifier swap, and runs only if the parent's onCreate has not
        // set content already. setContentView fires notifyViewChanged, which binds the fields and
        // then runs initUI and init.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.collection_layout_edit);
        }
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made this
        // activity's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is in place, so findViewById in onViewChanged sees the new
        // views. Any later call rebinds the fields and runs initUI and init again.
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

    public static CollecctionStepOneActivity_$IntentBuilder_ intent(Context context) {
        return new CollecctionStepOneActivity_$IntentBuilder_(context);
    }

    public static CollecctionStepOneActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CollecctionStepOneActivity_$IntentBuilder_(fragment);
    }

    public static CollecctionStepOneActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CollecctionStepOneActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only on API levels below ECLAIR is the first, non-repeated back press turned
                // into onBackPressed. The key still goes on to super.onKeyDown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left_txt));
        topTitle = ((TextView) hasViews.findViewById(R.id.common_toplayout_title_txt));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right_txt));
        collection_stepone_needed_checkbox = ((CheckBox) hasViews.findViewById(R.id.collection_stepone_needed_checkbox));
        nameEdit = ((EditText) hasViews.findViewById(R.id.collection_stepone_name));
        moneyEdit = ((EditText) hasViews.findViewById(R.id.collection_stepone_money));
        collection_stepone_needed_text = ((TextView) hasViews.findViewById(R.id.collection_stepone_needed_text));
        // Each listener is set only when its view exists in the layout. A layout without that view
        // leaves the click unhandled instead of failing.
        if (topLeft != null) {
            topLeft.setOnClickListener(new TopLeftClickListener());
        }
        {
            View view = hasViews.findViewById(R.id.next);
            if (view!= null) {
                view.setOnClickListener(new NextClickListener());
            }
        }
        if (collection_stepone_needed_text!= null) {
            collection_stepone_needed_text.setOnClickListener(new NeededClickListener());
        }
        // Runs last so initUI and init see every field bound. Any view missing from the layout
        // stays null.
        initUI();
        init();
    }

    private class TopLeftClickListener
        implements View.OnClickListener
    {

        TopLeftClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepOneActivity_.this.finish();
        }
    }

    private class NextClickListener
        implements View.OnClickListener
    {

        NextClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepOneActivity_.this.nextStep();
        }
    }

    private class NeededClickListener
        implements View.OnClickListener
    {

        NeededClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepOneActivity_.this.collection_stepone_needed_text();
        }
    }

}
