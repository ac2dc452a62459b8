/*
 * Extends CategoriesActivity with AndroidAnnotations view binding, click wiring and intent-extra
 * injection. During onCreate it installs its own notifier, so init_ registers this activity as a
 * listener and copies isShow and title from the intent before the parent's onCreate runs. The
 * previous notifier is restored afterwards. Setting the layout then fires onViewChanged, which
 * looks up the views, attaches the click listeners and finally calls initUI. The parent therefore
 * sees its view fields filled only once the layout is in place.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoriesActivity_
    extends CategoriesActivity
    implements HasViews, OnViewChangedListener
{

    public final static String IS_SHOW_EXTRA = "isShow";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String TITLE_EXTRA = "title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier around init_ and super.onCreate attaches
        // registerOnViewChangedListener to this instance's notifier. Putting the previous one back
        // leaves any other notifier's registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still triggers onViewChanged after the restore, because setContentView notifies
        // through the onViewChangedNotifier_ field directly.
        setContentView(R.layout.market_categories_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are looked up again whenever the content
        // is replaced.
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

    public static CategoriesActivity_$IntentBuilder_ intent(Context context) {
        return new CategoriesActivity_$IntentBuilder_(context);
    }

    /**
     * Takes the platform android.app.Fragment and goes to the builder's platform-fragment
     * constructor; the support-library overload follows.
     */
    public static CategoriesActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new CategoriesActivity_$IntentBuilder_(supportFragment);
    }

    public static CategoriesActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new CategoriesActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is BACK turned into onBackPressed here, and only on the first press
        // (repeat count 0). On later levels the platform does this itself. In every case the event
        // still goes on to the parent.
        if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. Only the three click targets are
        // null-checked before listeners are attached.
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
        topRight = ((TextView) hasViews.findViewById(R.id.topRight));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        dragSortListView = ((DragSortListView) hasViews.findViewById(R.id.dragSortListView));
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        addBtn = ((ImageView) hasViews.findViewById(R.id.add_btn));
        editBtn = ((ImageView) hasViews.findViewById(R.id.edit_btn));
        saveBtn = ((Button) hasViews.findViewById(R.id.saveBtn));
        pullToRefreshListView = ((PullToRefreshSwipeMenuListView) hasViews.findViewById(R.id.pull_to_refresh_list_view));
        if (editBtn!= null) {
            editBtn.setOnClickListener(new CategoriesEditClickListener(this));
        }
        if (addBtn!= null) {
            addBtn.setOnClickListener(new CategoriesAddDialogListener(this));
        }
        if (saveBtn!= null) {
            saveBtn.setOnClickListener(new CategoriesSaveClickListener(this));
        }
        // initUI runs last so it sees every bound view and the attached listeners.
        initUI();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // The containsKey checks keep each field's default when its extra is absent; a null
            // bundle leaves both fields untouched.
            if (extras_.containsKey(IS_SHOW_EXTRA)) {
                isShow = extras_.getBoolean(IS_SHOW_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras makes isShow and title follow the new intent; views are not bound
        // again.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
