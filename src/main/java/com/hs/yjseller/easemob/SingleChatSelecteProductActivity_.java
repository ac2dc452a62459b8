/*
 * Subclass of the product-selection activity that sets its layout, binds view fields and click
 * listeners, and then calls initUI. onCreate installs this instance's notifier while init_
 * registers it as a listener and super.onCreate runs. It then restores the previous notifier and
 * sets the layout. setContentView fires onViewChanged, which binds views, attaches listeners and
 * calls initUI last. The static intent methods return a builder for a Context, a platform Fragment
 * or a support Fragment.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleChatSelecteProductActivity_
    extends SingleChatSelecteProductActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its view-changed listener; each setContentView variant notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored around init_ and super.onCreate so the
        // registration in init_ lands only in this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap is undone, and this call triggers
        // onViewChanged and thus initUI.
        setContentView(R.layout.activity_single_chat_selecte_product);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-binds fields and reruns initUI, so a second call rebuilds
        // the adapter and resets the send button.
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

    public static SingleChatSelecteProductActivity_$IntentBuilder_ intent(Context context) {
        return new SingleChatSelecteProductActivity_$IntentBuilder_(context);
    }

    public static SingleChatSelecteProductActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SingleChatSelecteProductActivity_$IntentBuilder_(fragment);
    }

    public static SingleChatSelecteProductActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SingleChatSelecteProductActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed here
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // topTitle, topRight and topLeft are not declared in the selection activity; they are
        // inherited fields filled from the shared title bar ids.
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.pullToRefreshListView));
        rightBtn = ((TextView) hasViews.findViewById(R.id.rightBtn));
        View view_back2 = hasViews.findViewById(R.id.view_back2);
        // Views absent from the layout are skipped, but pullToRefreshListView and rightBtn must
        // exist because initUI uses them without a null check.
        if (view_back2!= null) {
            view_back2.setOnClickListener(new SelectProductBackClickListener(this));
        }
        if (rightBtn!= null) {
            rightBtn.setOnClickListener(new SelectProductSendClickListener(this));
        }
        if (topLeft!= null) {
            topLeft.setOnClickListener(new SelectProductTopLeftClickListener(this));
        }
        // Runs last so every field initUI touches is already bound.
        initUI();
    }

}
