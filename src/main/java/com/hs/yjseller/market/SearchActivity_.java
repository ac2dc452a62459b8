/*
 * The concrete SearchActivity that the launch helpers start. onCreate copies intent extras into
 * the @Extra fields and then sets the layout. Each setContentView notifies onViewChanged, which
 * binds views, attaches click listeners and finally calls initUI. Because extras are injected
 * before the layout is set, initUI sees the intent's mode, type and keyword.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchActivity_ extends SearchActivity implements HasViews, OnViewChangedListener {

    public static final String IS_START_FOR_RESULT_EXTRA = "isStartForResult";
    public static final String TYPE_EXTRA = "type";
    public static final String SEARCH_TYPE_EXTRA = "searchType";
    public static final String KEY_WORD_EXTRA = "keyWord";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * This notifier is made current only while init_ registers the listener, then the previous one
     * is restored. The layout is set last, so views exist and extras are in place when initUI
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.search_layout);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Every setContentView overload notifies listeners, so onViewChanged, and with it initUI, runs
     * after each layout change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static SearchActivity_$IntentBuilder_ intent(Context context) {
        return new SearchActivity_$IntentBuilder_(context);
    }

    public static SearchActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new SearchActivity_$IntentBuilder_(supportFragment);
    }

    public static SearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SearchActivity_$IntentBuilder_(fragment);
    }

    /**
     * Only below SDK 5 is back mapped to onBackPressed; on newer versions the default handling
     * applies. SearchActivity.dispatchKeyEvent consumes back key down before this is reached.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5 &&
                keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * histroyListView is bound to R.id.searchHistroyListView, the id that onItemClick switches on.
     * Listeners are attached only to views present in the layout. initUI runs last because it uses
     * every bound field.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        typeLinLay = ((LinearLayout) hasViews.findViewById(R.id.typeLinLay));
        searchCancelBtn = ((Button) hasViews.findViewById(R.id.searchCancelBtn));
        typeTxtView = ((TextView) hasViews.findViewById(R.id.typeTxtView));
        searchEditTxt = ((EditText) hasViews.findViewById(R.id.searchEditTxt));
        typeListView = ((ListView) hasViews.findViewById(R.id.typeListView));
        topTypeLinLay = ((LinearLayout) hasViews.findViewById(R.id.topTypeLinLay));
        arrowImgView = ((ImageView) hasViews.findViewById(R.id.arrowImgView));
        clearImgBtn = ((ImageButton) hasViews.findViewById(R.id.clearImgBtn));
        contentLinLay = ((LinearLayout) hasViews.findViewById(R.id.contentLinLay));
        histroyListView = ((ListView) hasViews.findViewById(R.id.searchHistroyListView));
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        pullToRefreshListView = ((PullToRefreshListView) hasViews.findViewById(R.id.pullRefreshListView));
        if (clearImgBtn != null) {
            clearImgBtn.setOnClickListener(new ClearImgClickListener(this));
        }
        if (searchCancelBtn != null) {
            searchCancelBtn.setOnClickListener(new SearchCancelClickListener(this));
        }
        if (topTypeLinLay != null) {
            topTypeLinLay.setOnClickListener(new TopTypeLinLayClickListener(this));
        }
        if (arrowImgView != null) {
            arrowImgView.setOnClickListener(new ArrowImgClickListener(this));
        }
        View view_Search = hasViews.findViewById(R.id.view_search);
        if (view_Search != null) {
            view_Search.setOnClickListener(new ViewClickListener(this));
        }
        initUI();
    }

    /**
     * Only keys present in the bundle overwrite fields, so a missing type keeps SEARCH_GOODS_TYPE;
     * with no extras at all, every default stays.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(IS_START_FOR_RESULT_EXTRA)) {
                isStartForResult = extras_.getBoolean(IS_START_FOR_RESULT_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(SEARCH_TYPE_EXTRA)) {
                searchType = ((SearchType) extras_.getSerializable(SEARCH_TYPE_EXTRA));
            }
            if (extras_.containsKey(KEY_WORD_EXTRA)) {
                keyWord = extras_.getString(KEY_WORD_EXTRA);
            }
        }
    }

    /**
     * Re-reads extras from the new intent; initUI is not rerun, so views keep their current state.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }
}
