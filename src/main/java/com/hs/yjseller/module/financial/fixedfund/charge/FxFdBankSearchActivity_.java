/*
 * Shows the bank search screen by extending FxFdBankSearchActivity. It copies city, bankCode and
 * province from the launching Intent into that class's fields and binds the search box, the title
 * bar, two pull-to-refresh lists and the empty-state views. Extras are injected before the
 * parent's onCreate, and the layout is set only when the parent set none. Each setContentView then
 * leads to onViewChanged, which assigns the views, wires two back controls to the inherited
 * onClick and ends with initUI.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FxFdBankSearchActivity_
    extends FxFdBankSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * These key strings are the same as in FxFdBankListActivity_, and the builder writes its
     * extras under them.
     */
    public final static String BANK_CODE_EXTRA = "bankCode";
    public final static String CITY_EXTRA = "city";
    public final static String PROVINCE_EXTRA = "province";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this swap, the registration in init_ would go to whatever notifier was current,
        // not to the one the setContentView overrides fire, and onViewChanged would not reach this
        // activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only if the parent's onCreate has not set content already. This call ends in
        // onViewChanged, which assigns the fields and then runs initUI.
        if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(R.layout.activity_financial_bank_search);
        }
    }

    /**
     * Runs before super.onCreate, so the parent's onCreate can already use city, bankCode and
     * province.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the content is set means a second setContentView call rebinds every
        // field and runs initUI again.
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

    /**
     * Callers start here and chain city, bankCode and province before startForResult.
     */
    public static FxFdBankSearchActivity_$IntentBuilder_ intent(Context context) {
        return new FxFdBankSearchActivity_$IntentBuilder_(context);
    }

    public static FxFdBankSearchActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new FxFdBankSearchActivity_$IntentBuilder_(fragment);
    }

    public static FxFdBankSearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FxFdBankSearchActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Devices older than API 5 have no onBackPressed dispatch of their own
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout leaves its field null, and a view of another type
        // makes the cast throw.
        topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
        topRight = ((TextView) hasViews.findViewById(R.id.top_right));
        topTitle = ((TextView) hasViews.findViewById(R.id.top_title));
        empty_img = ((ImageView) hasViews.findViewById(R.id.empty_img));
        topLayout = ((RelativeLayout) hasViews.findViewById(R.id.topLayout));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        message_search_detial_list_layout_title = ((TextView) hasViews.findViewById(R.id.message_search_detial_list_layout_title));
        detial_list_view = ((PullToRefreshListView) hasViews.findViewById(R.id.detial_list_view));
        searchEdit = ((ClearEditTextView) hasViews.findViewById(R.id.searchEdit));
        message_search_detial_list_layout = ((LinearLayout) hasViews.findViewById(R.id.message_search_detial_list_layout));
        empty_txt = ((TextView) hasViews.findViewById(R.id.empty_txt));
        empty_layout = ((RelativeLayout) hasViews.findViewById(R.id.empty_layout));
        isearch_back = ((ImageView) hasViews.findViewById(R.id.isearch_back));
        {
            // This view is looked up only to attach a listener and is kept in no field. A layout
            // without it gets no listener and raises no error.
            View view = hasViews.findViewById(R.id.act_top_search_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        FxFdBankSearchActivity_.this.onClick(view);
                    }

                }
                );
            }
        }
        // Both back controls forward to the same inherited onClick(View), so any difference in
        // handling them must come from the view passed in.
        if (isearch_back!= null) {
            isearch_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    FxFdBankSearchActivity_.this.onClick(view);
                }

            }
            );
        }
        // initUI runs last, after every field and listener is set, so it may use or replace any of
        // them.
        initUI();
    }

    private void injectExtras_() {
        // Only keys present in the extras overwrite fields. A missing key leaves the field as it
        // was, and a null value stored under a key sets the field to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CITY_EXTRA)) {
                city = extras_.getString(CITY_EXTRA);
            }
            if (extras_.containsKey(BANK_CODE_EXTRA)) {
                bankCode = extras_.getString(BANK_CODE_EXTRA);
            }
            if (extras_.containsKey(PROVINCE_EXTRA)) {
                province = extras_.getString(PROVINCE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The new Intent's keys overwrite the fields, while keys it lacks keep the values from the
        // previous Intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

}
