/*
 * Subclass of VShopMessageLocalActivity1 that finds its views and sets up click handling, then
 * starts the screen through initUI and init once the layout is in place. onCreate makes this
 * activity's notifier current while the parent's onCreate runs, then sets the layout. Each
 * setContentView overload fires the notifier, whose callback onViewChanged looks up the header
 * text views and the list and hooks the left header to common_toplayout_left. Static intent
 * methods return a builder for launching this screen.
 */
package com.hs.yjseller.chatting;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VShopMessageLocalActivity1_
    extends VShopMessageLocalActivity1
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so that init_ registers the listener on it; the
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the swap is undone. It triggers onViewChanged, so init and its first page
        // load happen here.
        setContentView(R.layout.activity_person_chat);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the fields and runs initUI and init again.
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

    public static VShopMessageLocalActivity1_$IntentBuilder_ intent(Context context) {
        return new VShopMessageLocalActivity1_$IntentBuilder_(context);
    }

    public static VShopMessageLocalActivity1_$IntentBuilder_ intent(Fragment fragment) {
        return new VShopMessageLocalActivity1_$IntentBuilder_(fragment);
    }

    public static VShopMessageLocalActivity1_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VShopMessageLocalActivity1_$IntentBuilder_(supportFragment);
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
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.pull_refresh_list));
        if (topLeft != null) {
            topLeft.setOnClickListener(new VShopMessageLocalActivity1_.TopLeftClickListener());
        }
        // init must run after the lookups above, because it uses topTitle and listView.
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
            VShopMessageLocalActivity1_.this.common_toplayout_left();
        }
    }

}
