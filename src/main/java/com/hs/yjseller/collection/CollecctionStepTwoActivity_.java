/*
 * Subclass of CollecctionStepTwoActivity that finds the share screen's views and wires their
 * clicks, then runs initUI and init. onCreate makes this activity's notifier current while the
 * parent's onCreate runs, restores the old one and sets the share layout. Every setContentView
 * overload fires onViewChanged. That callback fills the header text views, the grid and the money
 * and name views, then routes clicks: the left listen area to back, the right header to save, the
 * left header to close and one more view to share.
 */
package com.hs.yjseller.collection;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ExpandableHeightGridView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollecctionStepTwoActivity_
    extends CollecctionStepTwoActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in init_ lands on this activity's notifier because that notifier
        // is current for this span. The previous one is put back straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called without a check, so the share layout replaces any content the parent set, and
        // onViewChanged runs here.
        setContentView(R.layout.collection_layout_share);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the content changes so lookups see the new views. A later call repeats the
        // binding and runs initUI and init again.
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

    public static CollecctionStepTwoActivity_$IntentBuilder_ intent(Context context) {
        return new CollecctionStepTwoActivity_$IntentBuilder_(context);
    }

    public static CollecctionStepTwoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new CollecctionStepTwoActivity_$IntentBuilder_(fragment);
    }

    public static CollecctionStepTwoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CollecctionStepTwoActivity_$IntentBuilder_(supportFragment);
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
        topTitle = ((TextView) hasViews.findViewById(R.id.common_toplayout_title_txt));
        topLeft = ((TextView) hasViews.findViewById(R.id.common_toplayout_left_txt));
        topRight = ((TextView) hasViews.findViewById(R.id.common_toplayout_right_txt));
        shareGrid = ((ExpandableHeightGridView) hasViews.findViewById(R.id.collection_share_gridview));
        money = ((TextView) hasViews.findViewById(R.id.collection_share_money));
        name = ((TextView) hasViews.findViewById(R.id.collection_share_name));
        // Two left-side views are wired: the listen area calls back and the left text calls close,
        // each only if it is present in the layout.
        View view_ = hasViews.findViewById(R.id.common_toplayout_left_listen);
        if (view_ !=  null) {
            view_.setOnClickListener(new CollecctionStepTwoActivity_.BackClickListener());
        }
        if (topRight!= null) {
            topRight.setOnClickListener(new CollecctionStepTwoActivity_.SaveClickListener());
        }
        if (topLeft!= null) {
            topLeft.setOnClickListener(new CollecctionStepTwoActivity_.CloseClickListener());
        }
        {
            // Looked up by a raw id instead of an R.id name. If no view has that id, the share
            // click is not wired.
            View view = hasViews.findViewById(2131626235);
            if (view!= null) {
                view.setOnClickListener(new CollecctionStepTwoActivity_.ShareClickListener());
            }
        }
        // initUI and init run after all lookups, so every field they use is already bound or null.
        initUI();
        init();
    }

    private class BackClickListener
        implements View.OnClickListener
    {

        BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepTwoActivity_.this.back();
        }
    }

    private class SaveClickListener
        implements View.OnClickListener
    {

        SaveClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepTwoActivity_.this.save();
        }
    }

    private class CloseClickListener
        implements View.OnClickListener
    {

        CloseClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepTwoActivity_.this.close();
        }
    }

    private class ShareClickListener
        implements View.OnClickListener
    {

        ShareClickListener() {
        }

        @Override
        public void onClick(View view) {
            CollecctionStepTwoActivity_.this.share();
        }
    }

}
