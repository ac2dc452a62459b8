/*
 * Extends ShareTaskListActivity to bind its list, popup and header views and route their clicks
 * through the AndroidAnnotations view-change notifier. onCreate registers this activity on its own
 * notifier in init_, runs the base onCreate, then inflates the task-list layout only if no content
 * exists yet. Every setContentView overload fires that notifier, which calls onViewChanged.
 * onViewChanged fills the fields, attaches click handlers that call back into the base class, and
 * finally calls initUI. The static intent methods return the builder that opens this screen.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

public final class ShareTaskListActivity_ extends ShareTaskListActivity implements
        org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * init_ registers on this notifier, and the three setContentView overloads fire it after the
     * base class sets content.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public void onCreate(Bundle savedInstanceState)
    {
        // The value returned here is passed back to replaceNotifier as soon as super.onCreate returns, so the
        // swap covers only init_ and the base onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifer = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The base onCreate runs while this notifier is current, so content it sets itself also
        // triggers onViewChanged.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // The layout is set last, after the base onCreate has finished, and only if that onCreate
        // has not set content already.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0)
        {
            // Skipped when the content frame already has children, which keeps any layout set by
            // the base onCreate.
            setContentView(R.layout.activity_share_task_list);
        }
    }

    private void init_(Bundle savedInstanceState)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each overload lets the base set content before firing, so lookups in onViewChanged see
        // the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareTaskListActivity_$IntentBuilder_ intent(Context context)
    {
        return new ShareTaskListActivity_$IntentBuilder_(context);
    }

    public static ShareTaskListActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ShareTaskListActivity_$IntentBuilder_(fragment);
    }

    public static ShareTaskListActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment)
    {
        return new ShareTaskListActivity_$IntentBuilder_(supportFragment);
    }

    /**
     * Below SDK level 5, a non-repeated key code 4 calls onBackPressed, and the event still goes
     * to the base onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)
        {
            switch (keyCode)
            {
            case 4: 
                if (event.getRepeatCount() == 0)
                {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call looks every view up again, so replacing the content rebinds all fields; views
     * absent from the layout leave their fields null.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        topTitle = (TextView)hasViews.findViewById(R.id.topTitle);
        topLeft = (TextView)hasViews.findViewById(R.id.topLeft);
        topRight = (TextView)hasViews.findViewById(R.id.topRight);
        // The popup text and arrow fields are assigned without null checks; any of them stays null
        // if the layout lacks that view.
        taskflow_popuplayout_text1 = (TextView)hasViews.findViewById(R.id.taskflow_popuplayout_text1);
        help = (ImageView)hasViews.findViewById(R.id.help);
        arrow2 = (ImageView)hasViews.findViewById(R.id.arrow2);
        taskflow_popuplayout_text2 = (TextView)hasViews.findViewById(R.id.taskflow_popuplayout_text2);
        // The list and grey layout fields are filled from ids ending in _2, not from ids named
        // after the fields.
        pullToRefreshListView = (PullToRefreshSwipeMenuListView)hasViews.findViewById(R.id.pullToRefreshListView_2);
        taskflow_popuplayout_text5 = (TextView)hasViews.findViewById(R.id.taskflow_popuplayout_text5);
        popuplayout_grey = (LinearLayout)hasViews.findViewById(R.id.popuplayout_grey_2);
        arrow6 = (ImageView)hasViews.findViewById(R.id.arrow6);
        arrow5 = (ImageView)hasViews.findViewById(R.id.arrow5);
        popuplayout = (LinearLayout)hasViews.findViewById(2131625293);
        taskflow_popuplayout_text4 = (TextView)hasViews.findViewById(R.id.taskflow_popuplayout_text4);
        // helpView is an alias of help, taken after help is assigned, so both fields hold the same
        // ImageView or are both null.
        helpView = help;
        arrow3 = (ImageView)hasViews.findViewById(R.id.arrow3);
        arrow1 = (ImageView)hasViews.findViewById(2131625296);
        title = (TextView)hasViews.findViewById(2131625288);
        arrow4 = (ImageView)hasViews.findViewById(2131625311);
        popupArrow = (ImageView)hasViews.findViewById(R.id.popupArrow);
        taskflow_popuplayout_text6 = (TextView)hasViews.findViewById(2131625301);
        taskflow_popuplayout_text3 = (TextView)hasViews.findViewById(R.id.taskflow_popuplayout_text3);
        // Views found only by a raw numeric id and kept as locals are used just to attach a
        // handler, and are skipped when absent.
        View view = hasViews.findViewById(2131625287);
        if (view != null)
        {
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onBackPressed();
                }

            });
        }
        View view1 = hasViews.findViewById(2131625306);
        if (view1 != null)
        {
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onTopRightClick();
                }

            });
        }
        // Field-backed views are null-checked before a listener is attached, since the layout may
        // lack them.
        if (title != null)
        {
            title.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onTitleClick();
                }

            });
        }
        if (popupArrow != null)
        {
            popupArrow.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onPopupArrowClick();
                }

            });
        }
        View view2 = hasViews.findViewById(2131625303);
        if (view2 != null)
        {
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onFLLClick();
                }

            });
        }
        if (help != null)
        {
            help.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onHelpClick();
                }

            });
        }
        // This view and the next both call onAllClick, so tapping either gives the same result.
        View view3 = hasViews.findViewById(2131625294);
        if (view3 != null)
        {
            view3.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onAllClick();
                }

            });
        }
        View view4 = hasViews.findViewById(2131625297);
        if (view4 != null)
        {
            view4.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onAllClick();
                }

            });
        }
        // Each remaining handler calls one method of the base class: onReviewClick here,
        // onEndedClick next.
        View view5 = hasViews.findViewById(2131625309);
        if (view5 != null)
        {
            view5.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onReviewClick();
                }

            });
        }
        View view6 = hasViews.findViewById(2131625300);
        if (view6 != null)
        {
            view6.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onEndedClick();
                }

            });
        }
        // Tapping the grey layout calls onTitleClick, the same handler as the title view.
        if (popuplayout_grey != null)
        {
            popuplayout_grey.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    ShareTaskListActivity_.this.onTitleClick();
                }

            });
        }
        // initUI runs last, after every field and listener above is set.
        initUI();
    }

}
