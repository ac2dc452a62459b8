/*
 * Extends the chat screen with view binding, click wiring and intent-extra injection, driven by
 * the AndroidAnnotations notifier API. During onCreate it registers itself with its own notifier
 * and copies extras into the inherited fields, runs the parent onCreate, then sets the chat
 * layout. Every setContentView variant fires the notifier, which calls onViewChanged to look up
 * views, attach click listeners and finally call initUI. The static intent methods hand out the
 * matching builder, and setIntent re-reads extras so a new intent updates the same fields.
 */
package com.hs.yjseller.easemob;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IMSingleChatActivity_
    extends IMSingleChatActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is installed as the current notifier in onCreate,
     * this activity among them. Each setContentView overload tells it to notify them.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final String SHOP_ID_EXTRA = "shopId";
    public static final String INTRODUCE_EXTRA = "introduce";
    public static final String USER_ID_EXTRA = "userId";
    public static final String PRODUCT_ICON_EXTRA = "product_icon";
    public static final String PRODUCT_TITLE_EXTRA = "product_title";
    public static final String PRODUCT_ID_EXTRA = "product_id";
    public static final String PRODUCT_LINK_EXTRA = "product_link";
    public static final String NICKNAME_EXTRA = "nickname";
    public static final String HEAD_IMG_EXTRA = "headImg";
    public static final String MSG_ID_EXTRA = "msgId";

    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration inside init_ attaches to it, and
        // keeps the old one to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Extras are injected before the parent onCreate runs, so fields such as userId and shopId
        // are already set if the parent reads them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier. setContentView notifies onViewChangedNotifier_ directly,
        // so view binding still happens after this line.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers onViewChanged, which binds views and calls initUI, so
        // initUI runs only after the parent onCreate has finished.
        setContentView(R.layout.activity_imsingle_chat);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the parent has set the content, so findViewById in
        // onViewChanged sees the new hierarchy. Calling setContentView again rebinds every field
        // and attaches fresh listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IMSingleChatActivity_$IntentBuilder_ intent(Context context) {
        return new IMSingleChatActivity_$IntentBuilder_(context);
    }

    public static IMSingleChatActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new IMSingleChatActivity_$IntentBuilder_(fragment);
    }

    public static IMSingleChatActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IMSingleChatActivity_$IntentBuilder_(supportFragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the platform does not route the back key to onBackPressed, so a first
        // press (repeat count 0) is mapped by hand. The event is still passed on to the parent
        // handler.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null if its id is absent from the layout. The fields are assigned
        // either way, while the listeners below are attached only to views that exist.
        topRight = ((TextView) hasViews.findViewById(R.id.topRight_2));
        topTitle = ((TextView) hasViews.findViewById(R.id.topTitle_2));
        topLeft = ((TextView) hasViews.findViewById(R.id.topLeft_2));
        voiceTimeTxtView = ((TextView) hasViews.findViewById(R.id.voiceTimeTxtView));
        voiceAnimImgView3 = ((ImageView) hasViews.findViewById(R.id.voiceAnimImgView3));
        hiddenView = hasViews.findViewById(R.id.hiddenView);
        titleTxtView = ((TextView) hasViews.findViewById(R.id.titleTxtView));
        faceImgView = ((ImageView) hasViews.findViewById(R.id.faceImgView));
        voiceLabelTxtView = ((TextView) hasViews.findViewById(R.id.voiceLabelTxtView));
        imArrowImgView = ((ImageView) hasViews.findViewById(R.id.imArrowImgView));
        sendBtn = ((Button) hasViews.findViewById(R.id.sendBtn));
        voiceAnimImgView2 = ((ImageView) hasViews.findViewById(R.id.voiceAnimImgView2));
        faceViewPager = ((ViewPager) hasViews.findViewById(R.id.faceViewPager));
        moreLinLay = hasViews.findViewById(R.id.moreLinLay);
        faceKeyBoardImgView = ((ImageView) hasViews.findViewById(R.id.faceKeyBoardImgView));
        voiceAnimImgView = ((ImageView) hasViews.findViewById(R.id.voiceAnimImgView));
        voiceAnimImgView1 = ((ImageView) hasViews.findViewById(R.id.voiceAnimImgView1));
        contentEditTxt = ((EditText) hasViews.findViewById(R.id.contentEditTxt));
        moreImgView = ((ImageView) hasViews.findViewById(R.id.moreImgView));
        voiceKeyBoardImgView = ((ImageView) hasViews.findViewById(R.id.voiceKeyBoardImgView));
        voiceReLay = hasViews.findViewById(R.id.voiceReLay);
        voiceAnimImgView4 = ((ImageView) hasViews.findViewById(R.id.voiceAnimImgView4));
        chatListView = ((PullToRefreshListView) hasViews.findViewById(R.id.chatListView));
        if (faceImgView!= null) {
            faceImgView.setOnClickListener(new FaceImgClickListener(this));
        }
        // This view is found by a literal resource id rather than an R field. Like the others, it
        // gets its listener only when present.
        View view = hasViews.findViewById(2131624942);
        if (view!= null) {
            view.setOnClickListener(new OptionalViewClickListener(this));
        }
        if (faceKeyBoardImgView!= null) {
            faceKeyBoardImgView.setOnClickListener(new FaceKeyboardClickListener(this));
        }
        if (voiceKeyBoardImgView!= null) {
            voiceKeyBoardImgView.setOnClickListener(new VoiceKeyboardClickListener(this));
        }
        if (sendBtn!= null) {
            sendBtn.setOnClickListener(new SendClickListener(this));
        }
        if (moreImgView!= null) {
            moreImgView.setOnClickListener(new MoreClickListener(this));
        }
        if (hiddenView!= null) {
            hiddenView.setOnClickListener(new HiddenViewClickListener(this));
        }
        // initUI runs last, after every view field and click listener is in place.
        initUI();
    }

    private void injectExtras_() {
        // With no extras at all, every field keeps its current value. Within a bundle, only keys
        // that are present overwrite a field, so a key mapped to null sets its field to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SHOP_ID_EXTRA)) {
                shopId = extras_.getString(SHOP_ID_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_ID_EXTRA)) {
                product_id = extras_.getString(PRODUCT_ID_EXTRA);
            }
            if (extras_.containsKey(INTRODUCE_EXTRA)) {
                introduce = extras_.getString(INTRODUCE_EXTRA);
            }
            if (extras_.containsKey(USER_ID_EXTRA)) {
                userId = extras_.getString(USER_ID_EXTRA);
            }
            if (extras_.containsKey(MSG_ID_EXTRA)) {
                msg_id = extras_.getString(MSG_ID_EXTRA);
            }
            if (extras_.containsKey(HEAD_IMG_EXTRA)) {
                headImg = extras_.getString(HEAD_IMG_EXTRA);
            }
            if (extras_.containsKey(NICKNAME_EXTRA)) {
                nickname = extras_.getString(NICKNAME_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_LINK_EXTRA)) {
                product_link = extras_.getString(PRODUCT_LINK_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_ICON_EXTRA)) {
                product_icon = extras_.getString(PRODUCT_ICON_EXTRA);
            }
            if (extras_.containsKey(PRODUCT_TITLE_EXTRA)) {
                product_title = extras_.getString(PRODUCT_TITLE_EXTRA);
            }
        }
    }

    /**
     * Replacing the intent re-runs injection, so extras in the new intent overwrite the matching
     * fields while absent keys leave the old values in place.
     */
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

}
