/*
 * Completes PasswordForgetChooseActivity at run time. Before the parent's onCreate runs, the
 * serialized card list is read from the launch intent. Once a layout is set, each setContentView
 * variant fires a notifier whose callback looks up the views, hooks nextBtn to next() and then
 * calls initUI(). Callers reach the screen through intent(context), which returns the builder.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;
import com.hs.yjseller.view.MoreDropDownView;

import java.util.List;

/**
 * Generated subclass that injects the card list, binds the views and wires the next button; this
 * is the class the intent builder starts.
 */
public final class PasswordForgetChooseActivity_
        extends PasswordForgetChooseActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * The card list is read under this key; if the key is absent, injectExtras_ leaves
     * bankCardList untouched.
     */
    public final static String BANK_CARD_LIST_EXTRA = "bankCardList";
    /**
     * Holds the listeners registered while this instance is the current notifier; each
     * setContentView override fires it.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the registration below lands on it, and keeps
        // the previous notifier so it can be put back.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate, so the parent already sees bankCardList
        // during its own onCreate.
        injectExtras_();
        super.onCreate(savedInstanceState);
        // The earlier notifier is restored before the layout is set, but setContentView notifies
        // this instance's notifier directly, so onViewChanged is still reached.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_password_forget_choose);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only after the parent inflates them, which is why the notification comes
        // after super.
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

    public static PasswordForgetChooseActivity_$IntentBuilder_ intent(Context context) {
        return new PasswordForgetChooseActivity_$IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each view is looked up through hasViews; an id missing from the layout leaves the field
        // null.
        bankcardListView = (ListView) hasViews.findViewById(R.id.bankcardListView);
        backBtn = (Button) hasViews.findViewById(R.id.backBtn);
        nextBtn = (Button) hasViews.findViewById(R.id.nextBtn);
        moreDropDownView = (MoreDropDownView) hasViews.findViewById(R.id.moreDropDownView);
        titleTxtView = (TextView) hasViews.findViewById(R.id.titleTxtView);
        // A missing next button is skipped rather than failing, so the click wiring is done only
        // when the view exists.
        if (nextBtn != null) {
            nextBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    next();
                }
            });
        }
        // initUI runs last, after every view field is set and the listener is attached.
        initUI();
    }

    @SuppressWarnings("unchecked")
    private void injectExtras_() {
        // getExtras can be null for an intent without extras; then nothing is injected.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey(BANK_CARD_LIST_EXTRA)) {
            bankCardList = (List<BankCard>) extras_.getSerializable(BANK_CARD_LIST_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A later intent re-reads the card list, so bankCardList follows the newest intent that
        // carries the key.
        super.setIntent(newIntent);
        injectExtras_();
    }
}
