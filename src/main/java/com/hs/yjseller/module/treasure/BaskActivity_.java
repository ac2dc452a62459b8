/*
 * Extends BaskActivity to set the comment layout, bind its views by id and start the screen
 * through initUI. During onCreate its own notifier is made current so init_ registers this
 * activity as view-change listener; once the previous notifier is restored, setContentView fires
 * onViewChanged. Static intent methods return a BaskActivity_$IntentBuilder_ for a context or
 * either kind of fragment.
 */
package com.hs.yjseller.module.treasure;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaskActivity_ extends BaskActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, kept so it can be put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so base setup finishes before views are bound
        // and initUI runs.
        setContentView(R.layout.activity_bask);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#setContentView(int)
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after each setContentView means any later content swap rebinds the fields and
        // runs initUI again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#setContentView(android.view.View,
     *      android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#setContentView(android.view.View)
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BaskActivity_$IntentBuilder_ intent(Context context) {
        return new BaskActivity_$IntentBuilder_(context);
    }

    public static BaskActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new BaskActivity_$IntentBuilder_(fragment);
    }

    public static BaskActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BaskActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is turned into onBackPressed here; the event still goes
        // on to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)
            {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topTitle = ((TextView) hasViews.findViewById(R.id.top_view_title_txt));
        topRight = ((TextView) hasViews.findViewById(R.id.top_view_title_right_txt));
        topLeft = ((TextView) hasViews.findViewById(R.id.top_view_title_left_txt));
        comment_list_view = ((PullToRefreshListView) hasViews.findViewById(R.id.comment_list_view));
        // Kept as a plain View; BaskActivity finds its title and button row inside it.
        emptyView = hasViews.findViewById(R.id.emptyView);
        moreView = ((MoreDropDownView) hasViews.findViewById(R.id.more_view));
        // Only topLeft gets a null check before use.
        if (topLeft!= null) {
            topLeft.setOnClickListener(new BaskTopLeftListener(this));
        }
        // Runs last because initUI reads the fields assigned above.
        initUI();
    }

}
