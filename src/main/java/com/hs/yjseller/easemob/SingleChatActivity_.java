/*
 * Activity subclass that injects launch extras into SingleChatActivity's fields, binds its views
 * and click listeners, and provides the static intent(...) entry points that return the matching
 * builder. In onCreate, extras are injected and this activity registers with its own view-change
 * notifier before the superclass onCreate runs. The layout is then set, and every setContentView
 * variant fires the notifier, which calls onViewChanged. That method looks up each view, attaches
 * the listeners and finally calls initUI. setIntent re-runs the extra injection so a new Intent
 * updates the same fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.view.ChatEditText;
import com.hs.yjseller.view.DrawableCenterTextView;
import com.hs.yjseller.view.TopLoadMoreLisView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implementing HasViews lets the notifier hand this activity to onViewChanged for lookups, and
 * OnViewChangedListener makes it the receiver of those notifications.
 */
public final class SingleChatActivity_
  extends SingleChatActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Each constant equals the key the builder writes and injectExtras_ reads; note that SEND_TXT
   * and TO_CHAT_USERNAME map to send_msg and userId rather than to their field names.
   */
  public static final String A_ID_EXTRA = "aId";
  public static final String BIZ_TYPE_ID_EXTRA = "bizTypeId";
  public static final String HEAD_IMG_EXTRA = "headImg";
  public static final String IM_SHARE_EASE_MSG_OBJ_EXTRA = "imShareEaseMsgObj";
  public static final String IS_SHOW_TOP_LEFT_MSG_EXTRA = "isShowTopLeftMsg";
  public static final String MARKET_PRODUCT_EXTRA = "marketProduct";
  public static final String MSG_ID_EXTRA = "msgId";
  public static final String NICKNAME_EXTRA = "nickname";
  public static final String ORDER_INFO_EXTRA = "orderInfo";
  public static final String PERSONAL_CONTACT_OBJ_EXTRA = "personalContactObj";
  public static final String PRODUCT_ICON_EXTRA = "product_icon";
  public static final String PRODUCT_ID_EXTRA = "product_id";
  public static final String PRODUCT_LINK_EXTRA = "product_link";
  public static final String PRODUCT_PRICE_EXTRA = "product_price";
  public static final String PRODUCT_TITLE_EXTRA = "product_title";
  public static final String PRODUCT_TYPE_EXTRA = "productType";
  public static final String REFRESH_MESSAGE_OBJECT_EXTRA = "refreshMessageObject";
  public static final String RELATION_TYPE_EXTRA = "relationType";
  public static final String SELLER_URL_EXTRA = "sellerUrl";
  public static final String SEND_TXT_EXTRA = "send_msg";
  public static final String TO_CHAT_USERNAME_EXTRA = "userId";
  public static final String WK_ITEM_ID_EXTRA = "wkItemId";
  /**
   * Owned by this activity, so view-change notifications from its setContentView calls reach only
   * listeners registered on this instance.
   */
  private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Temporarily installs this activity's notifier as the current one so that registrations made
    // during init_ and super.onCreate attach here; the previous notifier is kept to be restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
    // Runs before super.onCreate, so the superclass's onCreate already sees the injected extra
    // fields.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restores the outer notifier once setup is done, so later registrations elsewhere do not land
    // on this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate returns, so view fields are still null while the
    // superclass onCreate runs; onViewChanged fills them here.
    setContentView(R.layout.activity_single_chat);
  }

  private void init_(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which is this activity's own because onCreate
    // swapped it in first; calling init_ outside that window would register on a different
    // notifier.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Every content change re-triggers onViewChanged, so the view fields, listeners and initUI are
    // refreshed whichever setContentView variant is used.
    this.onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier.notifyViewChanged(this);
  }

  /**
   * Static entry points return a builder bound to this class; the Fragment overloads let
   * startForResult deliver the result to the fragment.
   */
  public static SingleChatActivity_$IntentBuilder_ intent(Context context)
  {
    return new SingleChatActivity_$IntentBuilder_(context);
  }

  public static SingleChatActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new SingleChatActivity_$IntentBuilder_(fragment);
  }

  public static SingleChatActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new SingleChatActivity_$IntentBuilder_(fragment);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Older platforms do not call onBackPressed by themselves
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      onBackPressed();
    // The event is still passed to the superclass after onBackPressed, so default key handling
    // also runs.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // findViewById returns null for an id missing from the current layout, leaving that field
    // null; each cast assumes the layout declares that widget type.
    this.topTitle = ((TextView)hasViews.findViewById(R.id.topTitle_2));
    this.topLeft = ((TextView)hasViews.findViewById(R.id.topLeft_2));
    this.topRight = ((TextView)hasViews.findViewById(R.id.topRight_2));
    this.imArrowImgView = ((ImageView)hasViews.findViewById(R.id.imArrowImgView));
    this.iv_icon_order = ((ImageView)hasViews.findViewById(R.id.iv_icon_order));
    this.faceXiongViewPager = ((ViewPager)hasViews.findViewById(R.id.faceXiongViewPager));
    this.topRightImgView = ((ImageView)hasViews.findViewById(R.id.topRightImgView));
    this.im_voice_keyboard = ((Button)hasViews.findViewById(R.id.im_voice_keyboard));
    this.imSendGoodsLinLay = ((LinearLayout)hasViews.findViewById(R.id.imSendGoodsLinLay));
    this.im_face_keyboard = ((Button)hasViews.findViewById(R.id.im_face_keyboard));
    this.moreLinLay = ((LinearLayout)hasViews.findViewById(R.id.moreLinLay));
    this.cyy_layout = ((LinearLayout)hasViews.findViewById(R.id.cyy_layout));
    this.voiceReLay = ((RelativeLayout)hasViews.findViewById(R.id.voiceReLay));
    this.moreImgView = ((ImageView)hasViews.findViewById(R.id.moreImgView));
    this.faceViewPager = ((ViewPager)hasViews.findViewById(R.id.faceViewPager));
    this.faceViewLayout = ((RelativeLayout)hasViews.findViewById(R.id.faceViewLayout));
    this.im_choose_more_layout_cyy = ((LinearLayout)hasViews.findViewById(R.id.im_choose_more_layout_cyy));
    this.iv_icon_camera = ((ImageView)hasViews.findViewById(R.id.iv_icon_camera));
    this.im_voice = ((Button)hasViews.findViewById(R.id.im_voice));
    this.cyy_layout_list_view = ((ListView)hasViews.findViewById(R.id.cyy_layout_list_view));
    this.im_voice_touch_icon_anim4 = ((ImageView)hasViews.findViewById(R.id.im_voice_touch_icon_anim4));
    this.hiddenView = hasViews.findViewById(R.id.hiddenView);
    this.imUnReadMsgTipLinlay = ((LinearLayout)hasViews.findViewById(R.id.imUnReadMsgTipLinlay));
    this.commonToplayoutCount = ((TextView)hasViews.findViewById(R.id.commonToplayoutCount));
    this.bankProgressBar = ((ProgressBar)hasViews.findViewById(R.id.bankProgressBar));
    this.im_voice_touch_time = ((TextView)hasViews.findViewById(R.id.im_voice_touch_time));
    this.im_choose_more_layout_2 = ((LinearLayout)hasViews.findViewById(2131628278));
    this.faceXiongViewPageIndicator = ((CirclePageIndicator)hasViews.findViewById(R.id.faceXiongViewPageIndicator));
    this.ivAttentionClose = ((ImageView)hasViews.findViewById(R.id.ivAttentionClose));
    this.tvAttention = ((TextView)hasViews.findViewById(R.id.tvAttention));
    this.imSendGoodsTxtView = ((TextView)hasViews.findViewById(R.id.imSendGoodsTxtView));
    this.voiceImgView = ((ImageView)hasViews.findViewById(R.id.voiceImgView));
    this.cyy_layout_no_data_layout = ((LinearLayout)hasViews.findViewById(R.id.cyy_layout_no_data_layout));
    this.rootReLay = ((RelativeLayout)hasViews.findViewById(R.id.rootReLay));
    this.sendBtn = ((Button)hasViews.findViewById(R.id.sendBtn));
    this.im_voice_touch_info = ((TextView)hasViews.findViewById(R.id.im_voice_touch_info));
    this.im_voice_touch_icon_anim3 = ((ImageView)hasViews.findViewById(R.id.im_voice_touch_icon_anim3));
    this.im_face = ((Button)hasViews.findViewById(R.id.im_face));
    this.im_voice_arrow_layout = ((LinearLayout)hasViews.findViewById(R.id.im_voice_arrow_layout));
    this.imFaceViewpagerLinLay = ((LinearLayout)hasViews.findViewById(R.id.imFaceViewpagerLinLay));
    this.im_voice_touch_icon = ((ImageView)hasViews.findViewById(R.id.im_voice_touch_icon));
    this.voiceKeyBoardImgView = ((ImageView)hasViews.findViewById(R.id.voiceKeyBoardImgView));
    this.im_voice_touch_icon_anim = ((ImageView)hasViews.findViewById(R.id.im_voice_touch_icon_anim));
    this.im_choose_more_layout_photo = ((LinearLayout)hasViews.findViewById(R.id.im_choose_more_layout_photo));
    this.faceXiongViewLayout = ((RelativeLayout)hasViews.findViewById(R.id.faceXiongViewLayout));
    this.classicTxtView = ((DrawableCenterTextView)hasViews.findViewById(R.id.classicTxtView));
    this.im_voice_touch_icon_anim2 = ((ImageView)hasViews.findViewById(R.id.im_voice_touch_icon_anim2));
    this.xiongTxtView = ((DrawableCenterTextView)hasViews.findViewById(R.id.xiongTxtView));
    this.layoutAttention = ((RelativeLayout)hasViews.findViewById(R.id.layoutAttention));
    this.chatlistview = ((TopLoadMoreLisView)hasViews.findViewById(R.id.chatlistview));
    this.userDetailImgView = ((ImageView)hasViews.findViewById(R.id.userDetailImgView));
    this.contentEditTxt = ((ChatEditText)hasViews.findViewById(R.id.contentEditTxt));
    this.btnNotice = ((TextView)hasViews.findViewById(R.id.btnNotice));
    this.im_choose_more_keyboard = ((Button)hasViews.findViewById(R.id.im_choose_more_keyboard));
    this.faceViewPageIndicator = ((CirclePageIndicator)hasViews.findViewById(R.id.faceViewPageIndicator));
    this.btnSafeGuard = ((TextView)hasViews.findViewById(R.id.btnSafeGuard));
    this.imUnReadMsgTipTxtView = ((TextView)hasViews.findViewById(R.id.imUnReadMsgTipTxtView));
    this.faceImgView = ((ImageView)hasViews.findViewById(R.id.faceImgView));
    this.faceKeyBoardImgView = ((ImageView)hasViews.findViewById(R.id.faceKeyBoardImgView));
    this.iv_icon_photo = ((ImageView)hasViews.findViewById(R.id.iv_icon_photo));
    this.im_choose_more_layout_camera = ((LinearLayout)hasViews.findViewById(R.id.im_choose_more_layout_camera));
    this.im_choose_more = ((Button)hasViews.findViewById(R.id.im_choose_more));
    this.MDCusReLay = ((RelativeLayout)hasViews.findViewById(R.id.MDCusReLay));
    // Listeners are attached only to views that were found, so a layout without one of these ids
    // skips its listener instead of throwing.
    if (this.im_choose_more_layout_photo != null)
      this.im_choose_more_layout_photo.setOnClickListener(new MorePhotoClickListener(this));
    if (this.imUnReadMsgTipLinlay != null)
      this.imUnReadMsgTipLinlay.setOnClickListener(new UnReadMsgTipClickListener(this));
    if (this.faceKeyBoardImgView != null)
      this.faceKeyBoardImgView.setOnClickListener(new SingleChatFaceKeyboardClickListener(this));
    if (this.voiceKeyBoardImgView != null)
      this.voiceKeyBoardImgView.setOnClickListener(new SingleChatVoiceKeyboardClickListener(this));
    if (this.hiddenView != null)
      this.hiddenView.setOnClickListener(new HiddenViewClickListener(this));
    if (this.classicTxtView != null)
      this.classicTxtView.setOnClickListener(new ClassicTxtClickListener(this));
    if (this.sendBtn != null)
      this.sendBtn.setOnClickListener(new SendBtnClickListener(this));
    if (this.moreImgView != null)
      this.moreImgView.setOnClickListener(new MoreImgClickListener(this));
    if (this.topLeft != null)
      this.topLeft.setOnClickListener(new TopLeftClickListener(this));
    if (this.faceImgView != null)
      this.faceImgView.setOnClickListener(new FaceImgClickListener(this));
    if (this.im_choose_more_layout_camera != null)
      this.im_choose_more_layout_camera.setOnClickListener(new MoreCameraClickListener(this));
    if (this.voiceImgView != null)
      this.voiceImgView.setOnClickListener(new VoiceImgClickListener(this));
    if (this.im_choose_more_layout_cyy != null)
      this.im_choose_more_layout_cyy.setOnClickListener(new MoreCyyClickListener(this));
    if (this.xiongTxtView != null)
      this.xiongTxtView.setOnClickListener(new XiongTxtClickListener(this));
    // Called last, after all fields and listeners are set, so initUI can rely on them; because
    // onViewChanged runs on every setContentView, a second call also runs initUI again.
    initUI();
  }

  private void injectExtras_()
  {
    // The activity's current Intent is used, which after setIntent is the new one.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      // Only keys present in the bundle overwrite fields; for example, an Intent carrying only
      // userId sets toChatUsername and leaves every other field at its prior value.
      if (extras.containsKey("orderInfo"))
        this.orderInfo = ((OrderInfo)extras.getSerializable("orderInfo"));
      if (extras.containsKey("marketProduct"))
        this.marketProduct = ((MarketProduct)extras.getSerializable("marketProduct"));
      if (extras.containsKey("product_icon"))
        this.product_icon = extras.getString("product_icon");
      if (extras.containsKey("product_id"))
        this.product_id = extras.getString("product_id");
      if (extras.containsKey("sellerUrl"))
        this.sellerUrl = extras.getString("sellerUrl");
      if (extras.containsKey("bizTypeId"))
        this.bizTypeId = extras.getString("bizTypeId");
      if (extras.containsKey("aId"))
        this.aId = extras.getString("aId");
      if (extras.containsKey("product_title"))
        this.product_title = extras.getString("product_title");
      // Read from msgId into msg_id, matching the builder's msg_id setter.
      if (extras.containsKey("msgId"))
        this.msg_id = extras.getString("msgId");
      if (extras.containsKey("imShareEaseMsgObj"))
        this.imShareEaseMsgObj = ((EaseMessageObject)extras.getSerializable("imShareEaseMsgObj"));
      if (extras.containsKey("refreshMessageObject"))
        this.refreshMessageObject = ((RefreshMessageObject)extras.getSerializable("refreshMessageObject"));
      // The userId key fills toChatUsername.
      if (extras.containsKey("userId"))
        this.toChatUsername = extras.getString("userId");
      if (extras.containsKey("send_msg"))
        this.sendTxt = extras.getString("send_msg");
      if (extras.containsKey("product_price"))
        this.product_price = extras.getString("product_price");
      if (extras.containsKey("product_link"))
        this.product_link = extras.getString("product_link");
      // Primitive boolean read; the field is changed only when the key exists.
      if (extras.containsKey("isShowTopLeftMsg"))
        this.isShowTopLeftMsg = extras.getBoolean("isShowTopLeftMsg");
      if (extras.containsKey("wkItemId"))
        this.wkItemId = extras.getString("wkItemId");
      if (extras.containsKey("headImg"))
        this.headImg = extras.getString("headImg");
      if (extras.containsKey("relationType"))
        this.relationType = extras.getString("relationType");
      if (extras.containsKey("nickname"))
        this.nickname = extras.getString("nickname");
      if (extras.containsKey("personalContactObj"))
        this.personalContactObj = ((ContactsObjectV3)extras.getSerializable("personalContactObj"));
      if (extras.containsKey("productType"))
        this.productType = extras.getString("productType");
    }
  }

  @Override
  public void setIntent(Intent intent)
  {
    // Re-injects from the new Intent without clearing first, so a field whose key is absent from
    // it, such as nickname, keeps its value from the earlier Intent.
    super.setIntent(intent);
    injectExtras_();
  }
}
