/*
 * Subclass that binds GoodsBatchManageActivity's views and click handlers, then calls initUI.
 * onCreate registers this activity as the listener on its own notifier and sets the layout. Each
 * setContentView override then notifies that listener, so onViewChanged looks up every field,
 * attaches click listeners for views present in the layout and calls initUI last. The static
 * intent methods return the builder used to start this class.
 */
package com.hs.yjseller.shopmamager;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsBatchManageActivity_
        extends GoodsBatchManageActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ registers the listener. The
        // previous notifier is put back after super.onCreate, so registrations made elsewhere are
        // not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which binds the fields and runs initUI; this
        // is why it comes after the listener is registered.
        setContentView(R.layout.activity_goods_batch_manage);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Every setContentView variant notifies after the content changes, so fields are rebound
     * against whatever layout is current.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static GoodsBatchManageActivity_$IntentBuilder_ intent(Context context) {
        return new GoodsBatchManageActivity_$IntentBuilder_(context);
    }

    public static GoodsBatchManageActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new GoodsBatchManageActivity_$IntentBuilder_(fragment);
    }

    public static GoodsBatchManageActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new GoodsBatchManageActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the back key is turned into onBackPressed by hand; on later versions the
        // platform does this itself.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // topRight, topLeft and topTitle are inherited fields, bound here together with this
        // class's own views.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
        pullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullToRefreshListView));
        goodsSortMenuLayout = ((GoodsSortMenuLayout) hasViews.findViewById(R.id.goodsSortMenuLayout));
        topReLay = (hasViews.findViewById(R.id.topReLay));
        allCheckBox = ((CheckBox) hasViews.findViewById(R.id.allCheckBox));
        arrowImgView = ((ImageView) hasViews.findViewById(R.id.arrowImgView));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        // Each click listener is attached only when the layout contains that id; a missing view
        // leaves its action unreachable without failing.
        final View view_delClick = hasViews.findViewById(R.id.delClick);
        if (view_delClick != null) {
            view_delClick.setOnClickListener(new BatchDelClickListener(this));
        }
        final View view_addShelvesClick = hasViews.findViewById(R.id.addShelvesClick);
        if (view_addShelvesClick != null) {
            view_addShelvesClick.setOnClickListener(new BatchAddShelvesClickListener(this));
        }
        final View view_delShelvesClick = hasViews.findViewById(R.id.delShelvesClick);
        if (view_delShelvesClick != null) {
            view_delShelvesClick.setOnClickListener(new BatchDelShelvesClickListener(this));
        }
        // Called last, after every field is assigned, because initUI and the list setup it starts
        // read these views.
        this.initUI();
    }

}
