/*
 * Binds the goods detail screen for GoodsDetailActivity. onCreate installs the layout, and each
 * setContentView override tells a per-instance notifier. The notifier calls onViewChanged, which
 * fills the parent's view fields by id, attaches click listeners and finally calls initUI. The
 * notifier is swapped in around init_ and super.onCreate, so registration lands on this instance's
 * notifier. Static intent methods return a builder that starts this class, and on old platform
 * versions the back key is routed to onBackPressed.
 */
package com.hs.yjseller.goodstuff;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.CountDownTimerTextView;
import com.hs.yjseller.view.DiscountListLayout;
import com.hs.yjseller.module.fightgroup.view.GoodsDetailScrollView;
import com.hs.yjseller.view.GoodsDetialSkuSelectLayout;
import com.hs.yjseller.view.GoodsSkuListLayout;
import com.hs.yjseller.view.HmsCountDownView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.ScrollViewContainer;
import com.hs.yjseller.view.ShopLevelView;
import com.hs.yjseller.view.ShopWithLabelView;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.tagView.DrawbleTagLineView;
import com.hs.yjseller.view.tagView.DrawbleTagListView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GoodsDetailActivity_
  extends GoodsDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Owned by this activity. It holds the listener registered in init_, and the setContentView
   * overrides tell it about every layout change.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Called from onCreate before super.onCreate, passing this activity as the org.androidannotations.api.view.OnViewChangedListener it
   * implements.
   */
  private void init_(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which onCreate has just made
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Keeps the framework fragment, so a later startForResult goes through it.
   */
  public static GoodsDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new GoodsDetailActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Support-library counterpart; results are routed through this fragment instead.
   */
  public static GoodsDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new GoodsDetailActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * Plain context form: startForResult falls back to the base builder.
   */
  public static GoodsDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new GoodsDetailActivity_$IntentBuilder_(context);
  }
  
  /**
   * Order matters: the value returned by the first org.androidannotations.api.view.OnViewChangedNotifier.a call is held and passed back only
   * after init_ and super.onCreate have run, so both run between the two calls. Unless the parent
   * has set it, the layout is set only after that, through the overridden setContentView below.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Holds the notifier that was current before, so it can be put back once super.onCreate
    // returns.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restored before the layout is set. The setContentView overrides notify
    // onViewChangedNotifier_ directly, so binding does not depend on which notifier is current.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting content here leads to onViewChanged; it is set only if the parent's onCreate has
    // not set content already.
    if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
      // Suppose the parent's onCreate already called setContentView. That call reached the
      // overrides below, so views were bound then and the content frame has a child, and this
      // inflation is skipped.
      setContentView(R.layout.activity_goods_detail);
    }
  }
  
  /**
   * Only for key code 4 on its first press, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, is
   * onBackPressed called directly. super.onKeyDown runs in every case and its result is returned,
   * so the base class still sees the event.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Runs on each setContentView call with views being this activity. Every field is reassigned
   * from the current hierarchy and all 18 click listeners are attached again, then initUI runs
   * once everything is in place.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews views)
  {
    // These lookups are independent of each other, so their order carries no meaning.
    this.topRight = ((TextView)views.findViewById(2131626120));
    // A fixed number matches only if it equals the id given to the view in this build's resources.
    // If the layout's ids change, R.id lookups follow on rebuild, but a number does not and can
    // then yield null or another view.
    this.topLeft = ((TextView)views.findViewById(2131626119));
    this.topTitle = ((TextView)views.findViewById(R.id.topTitle_3));
    // Cast to RelativeLayout. Another ViewGroup class under this id throws ClassCastException.
    this.goods_detial_action_tip_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_action_tip_layout_2));
    this.goods_detial_market_price_tip_txt = ((TextView)views.findViewById(R.id.goods_detial_market_price_tip_txt_2));
    this.goods_detial_seller_numb_txt = ((TextView)views.findViewById(R.id.goods_detial_seller_numb_txt_2));
    this.goods_detial_tax_rate_num = ((TextView)views.findViewById(2131624715));
    // LinearLayout cast by number; the view in the layout must be a LinearLayout or a subclass of
    // it.
    this.goods_detail_comment_list_layout = ((LinearLayout)views.findViewById(2131624627));
    // Cast to MoneyTextView. A plain TextView under this id throws ClassCastException, which ends
    // onViewChanged, so later fields, every listener and initUI are skipped.
    this.goods_detial_group_buying_market_price_max_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_group_buying_market_price_max_txt_2));
    this.goods_detial_shop_address_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_address_txt_2));
    this.top_front_layout_right_img = ((ImageView)views.findViewById(2131626136));
    this.goods_detial_group_buying_market_price_point_txt = ((TextView)views.findViewById(2131624697));
    this.goods_detial_market_price_tip = ((TextView)views.findViewById(R.id.goods_detial_market_price_tip_2));
    // DiscountListLayout cast. The same rule applies: a mismatched class stops binding here.
    this.goods_detial_discount_layout = ((DiscountListLayout)views.findViewById(R.id.goods_detial_discount_layout_2));
    this.top_front_layout_title = ((TextView)views.findViewById(R.id.top_front_layout_title));
    // One of two GoodsDetialSkuSelectLayout fields. The other is bound later from a different id,
    // so they are separate views.
    this.goods_detial_sku_select_layout = ((GoodsDetialSkuSelectLayout)views.findViewById(R.id.goods_detial_sku_select_layout_2));
    this.goods_detial_session_sale_price_tip_left = ((TextView)views.findViewById(R.id.goods_detial_session_sale_price_tip_left_2));
    this.goods_detial_group_buying_timer_title = ((TextView)views.findViewById(R.id.goods_detial_group_buying_timer_title_2));
    this.goods_detial_tax_rate_free = ((TextView)views.findViewById(2131624714));
    // CircleImageView from the circle image library; a null result is simply stored.
    this.goods_detial_shop_logo = ((CircleImageView)views.findViewById(R.id.goods_detial_shop_logo_2));
    this.goods_detial_shop_attitude_txt = ((TextView)views.findViewById(2131624758));
    this.goods_detial_bottom_buy = ((TextView)views.findViewById(R.id.goods_detial_bottom_buy_2));
    this.goods_detial_bottom_customer = ((TextView)views.findViewById(R.id.goods_detial_bottom_customer_2));
    this.goods_detial_assess_add_appraise_voucher_layout = ((LinearLayout)views.findViewById(R.id.goods_detial_assess_add_appraise_voucher_layout_2));
    this.goods_detial_assess_numb_txt = ((TextView)views.findViewById(R.id.goods_detial_assess_numb_txt_2));
    // This layout gets a click listener below; if the lookup yields null, that listener is skipped
    // rather than failing.
    this.goods_detial_assess_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_assess_layout_2));
    this.goods_detial_shop_attention_count_txt = ((TextView)views.findViewById(2131624762));
    this.goods_detial_shop_goods_count_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_goods_count_txt_2));
    this.goods_detial_user_name_txt = ((TextView)views.findViewById(R.id.goods_detial_user_name_txt_2));
    // Later given a listener, guarded by a null check like every other field-based listener.
    this.goods_detial_bottom_refresh_txt = ((TextView)views.findViewById(2131624673));
    this.goods_detial_shop_grade_wp_layout = ((LinearLayout)views.findViewById(R.id.goods_detial_shop_grade_wp_layout_2));
    this.goods_detial_assess_date_txt = ((TextView)views.findViewById(R.id.goods_detial_assess_date_txt_2));
    this.goods_detial_assess_img_layout = ((LinearLayout)views.findViewById(R.id.goods_detial_assess_img_layout_2));
    this.goods_detial_bottom_remind_txt = ((TextView)views.findViewById(R.id.goods_detial_bottom_remind_txt_2));
    this.goods_detial_session_seller_share_txt = ((TextView)views.findViewById(R.id.goods_detial_session_seller_share_txt_2));
    this.goods_detial_shop_name_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_name_txt_2));
    this.goods_detial_goods_sell_numb_txt = ((TextView)views.findViewById(R.id.goods_detial_goods_sell_numb_txt_2));
    this.goods_detial_assess_add_appraise_content = ((TextView)views.findViewById(2131624690));
    // A TextView, while the user_action_left field is an ImageView; only this right-hand view gets
    // a listener.
    this.goods_detial_user_action_right = ((TextView)views.findViewById(2131624663));
    this.goods_detial_unit_price_bottom_txt = ((TextView)views.findViewById(2131624713));
    this.goods_detial_fast_market_price_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_fast_market_price_txt_2));
    this.goods_detial_session_market_price_point_txt = ((TextView)views.findViewById(2131624725));
    this.goods_detial_bottom_market_price_buy_txt = ((TextView)views.findViewById(2131624675));
    // Container bound by number with no listener here; its children are separate fields.
    this.goods_detial_session_seller_num_layout = ((LinearLayout)views.findViewById(2131624738));
    this.goods_detial_goods_collect_txt = ((TextView)views.findViewById(2131624615));
    this.goods_detial_session_market_price_max_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_session_market_price_max_txt_2));
    this.goods_detial_assess_reply_content = ((TextView)views.findViewById(2131624688));
    this.goods_detial_group_buying_layout = ((RelativeLayout)views.findViewById(2131624694));
    this.goods_detial_address_layout = ((LinearLayout)views.findViewById(2131624611));
    this.goods_detial_session_tip_img = ((ImageView)views.findViewById(R.id.goods_detial_session_tip_img_2));
    this.goods_detail_bottom_menu = ((SlideGuideMenu)views.findViewById(R.id.goods_detail_bottom_menu_2));
    this.goods_detial_fast_goods_numb_txt = ((TextView)views.findViewById(2131624744));
    // Support-library ViewPager, as imported; a view of another pager class fails the cast.
    this.goods_detail_bottom_viewpager = ((ViewPager)views.findViewById(2131624625));
    this.goods_detial_normal_seller_num_txt = ((TextView)views.findViewById(R.id.goods_detial_normal_seller_num_txt_2));
    this.goods_detial_user_header = ((CircleImageView)views.findViewById(R.id.goods_detial_user_header_2));
    this.goods_detial_shop_grade_txt = ((TextView)views.findViewById(2131624755));
    this.goods_detial_session_unit_price_top_txt = ((TextView)views.findViewById(2131624728));
    // Cast to ImageView and, unlike its right-hand partner, given no listener in this method.
    this.goods_detial_user_action_left = ((ImageView)views.findViewById(2131624661));
    this.goods_detial_market_price_min_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_market_price_min_txt_2));
    this.goods_detial_session_tip = ((TextView)views.findViewById(R.id.goods_detial_session_tip_2));
    // One of two HmsCountDownView fields; the other is bound further down by a numeric id.
    this.goods_detial_fast_timer = ((HmsCountDownView)views.findViewById(R.id.goods_detial_fast_timer_2));
    this.common_toplayout_right_img = ((ImageView)views.findViewById(R.id.common_toplayout_right_img));
    this.goods_detial_top_tip_img = ((CircleImageView)views.findViewById(2131624607));
    this.goods_detial_user_action_layout = ((RelativeLayout)views.findViewById(2131624660));
    this.goods_detial_assess_color_txt = ((TextView)views.findViewById(2131624687));
    // CountDownTimerTextView is a different type from HmsCountDownView; the cast must match the
    // layout's class or one of its parents.
    this.goods_detial_session_describe_price_txt = ((CountDownTimerTextView)views.findViewById(R.id.goods_detial_session_describe_price_txt_2));
    // Looked up by number, while its min counterpart uses an R.id name; either can be null
    // independently of the other.
    this.goods_detial_market_price_max_txt = ((MoneyTextView)views.findViewById(2131624708));
    this.goods_detial_bottom_sell = ((TextView)views.findViewById(R.id.goods_detial_bottom_sell_2));
    this.top_back_layout = ((RelativeLayout)views.findViewById(R.id.top_back_layout));
    this.goods_detail_tag_view_linearlayout = ((LinearLayout)views.findViewById(R.id.goods_detail_tag_view_linearlayout_2));
    this.goods_detial_sku_list_layout = ((GoodsSkuListLayout)views.findViewById(R.id.goods_detial_sku_list_layout_2));
    this.goods_detial_assess_title_txt = ((TextView)views.findViewById(R.id.goods_detial_assess_title_txt_2));
    this.goods_detial_market_price_point_txt = ((TextView)views.findViewById(R.id.goods_detial_market_price_point_txt_2));
    this.goods_detial_fare_txt = ((TextView)views.findViewById(2131624612));
    this.goods_detial_session_tax_rate_free = ((TextView)views.findViewById(2131624734));
    this.goods_detial_session_seller_num_txt = ((TextView)views.findViewById(R.id.goods_detial_session_seller_num_txt_2));
    this.goods_detial_session_sale_price_tip_middle = ((TextView)views.findViewById(R.id.goods_detial_session_sale_price_tip_middle_2));
    this.goods_detial_top_tip_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_top_tip_layout_2));
    this.goods_detial_address_linearlayout = ((LinearLayout)views.findViewById(R.id.goods_detial_address_linearlayout_2));
    // A LinearLayout with no listener. The clickable bottom views are separate fields wired below.
    this.goods_detial_bottom_bar = ((LinearLayout)views.findViewById(2131624664));
    this.goods_detial_session_tax_rate_num = ((TextView)views.findViewById(R.id.goods_detial_session_tax_rate_num_2));
    this.common_toplayout_title = ((TextView)views.findViewById(R.id.common_toplayout_title));
    this.goods_detial_shop_speed_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_speed_txt_2));
    // Second HmsCountDownView; the two timers are independent fields.
    this.goods_detial_group_buying_timer = ((HmsCountDownView)views.findViewById(2131624701));
    this.goods_detial_user_action_txt = ((TextView)views.findViewById(R.id.goods_detial_user_action_txt_2));
    this.goods_detial_goods_origin_address_txt = ((TextView)views.findViewById(R.id.goods_detial_goods_origin_address_txt_2));
    this.top_front_layout = ((RelativeLayout)views.findViewById(2131626133));
    this.goods_detial_normal_seller_num_layout = ((LinearLayout)views.findViewById(2131624717));
    this.goods_detial_shop_seller_count_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_seller_count_txt_2));
    this.goods_detial_address_fare_txt = ((TextView)views.findViewById(R.id.goods_detial_address_fare_txt_2));
    this.goods_detial_action_tip_txt = ((TextView)views.findViewById(R.id.goods_detial_action_tip_txt_2));
    this.goods_detial_group_buying_numb = ((TextView)views.findViewById(R.id.goods_detial_group_buying_numb_2));
    this.goods_detial_red_packet_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_red_packet_layout_2));
    this.goods_detial_color_txt = ((TextView)views.findViewById(2131624622));
    this.goods_detial_assess_add_appraise_time = ((TextView)views.findViewById(R.id.goods_detial_assess_add_appraise_time_2));
    this.goods_detial_bottom_buy_txt = ((TextView)views.findViewById(2131624674));
    // Any subclass of ActiveLabelView in the layout passes this cast; a parent class or unrelated
    // view does not.
    this.goods_detial_top_active_label = ((ActiveLabelView)views.findViewById(R.id.goods_detial_top_active_label_2));
    this.content_view = ((RelativeLayout)views.findViewById(R.id.content_view));
    this.goods_detial_session_sale_price_txt = ((MoneyTextView)views.findViewById(2131624731));
    // Bound here, then the second view wired below, just after the first clickableView.
    this.goods_detial_bottom_collect = ((TextView)views.findViewById(R.id.goods_detial_bottom_collect_2));
    // ShopLevelView by number; if that number no longer names a ShopLevelView, the cast fails.
    this.shopsetting_level_label = ((ShopLevelView)views.findViewById(2131624756));
    this.goods_detial_fast_timer_title = ((TextView)views.findViewById(R.id.goods_detial_fast_timer_title_2));
    // GoodsDetailScrollView comes from the fightgroup module's view package, unlike the other
    // custom views here.
    this.scrollview_layout = ((GoodsDetailScrollView)views.findViewById(2131624601));
    this.goods_detial_session_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_session_layout_2));
    this.goods_detial_sale_price_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_sale_price_txt_2));
    this.goods_detial_bottom_shop = ((TextView)views.findViewById(R.id.goods_detial_bottom_shop_2));
    this.goods_detial_market_price_txt = ((MoneyTextView)views.findViewById(2131624711));
    this.goods_detial_title_txt = ((TextView)views.findViewById(R.id.goods_detial_title_txt_2));
    this.goods_detial_action_tip_img = ((ImageView)views.findViewById(R.id.goods_detial_action_tip_img_2));
    this.goods_detial_session_market_price_min_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_session_market_price_min_txt_2));
    this.goods_detial_red_packet_txt = ((TextView)views.findViewById(R.id.goods_detial_red_packet_txt_2));
    this.scrollview_container_layout = ((ScrollViewContainer)views.findViewById(2131624600));
    this.goods_detial_normal_seller_share_txt = ((TextView)views.findViewById(R.id.goods_detial_normal_seller_share_txt_2));
    this.goods_detial_session_unit_price_bottom_txt = ((TextView)views.findViewById(R.id.goods_detial_session_unit_price_bottom_txt_2));
    this.goods_detail_bottom_layout = ((LinearLayout)views.findViewById(R.id.goods_detail_bottom_layout_2));
    this.goods_detial_fast_timer_layout = ((RelativeLayout)views.findViewById(2131624745));
    this.goods_detial_goods_shop_address_txt = ((TextView)views.findViewById(R.id.goods_detial_goods_shop_address_txt_2));
    this.goods_detail_bottom_status_txt = ((TextView)views.findViewById(2131624630));
    this.goods_detial_top_img_over = ((ImageView)views.findViewById(R.id.goods_detial_top_img_over_2));
    this.goods_detail_tag_line_view = ((DrawbleTagLineView)views.findViewById(R.id.goods_detail_tag_line_view_2));
    // PullToRefreshListView is stored only; no listener is attached to it in this method.
    this.comment_list_view = ((PullToRefreshListView)views.findViewById(R.id.comment_list_view));
    this.goods_detial_shop_type = ((ShopWithLabelView)views.findViewById(R.id.goods_detial_shop_type_2));
    this.goods_detial_price_layout = ((RelativeLayout)views.findViewById(2131624703));
    this.goods_detial_group_buying_sku_select_layout = ((GoodsDetialSkuSelectLayout)views.findViewById(R.id.goods_detial_group_buying_sku_select_layout_2));
    this.goods_detial_fast_layout = ((RelativeLayout)views.findViewById(R.id.goods_detial_fast_layout_2));
    this.goods_detial_shop_descibe_txt = ((TextView)views.findViewById(R.id.goods_detial_shop_descibe_txt_2));
    this.goods_detial_assess_content_txt = ((TextView)views.findViewById(R.id.goods_detial_assess_content_txt_2));
    this.goods_detial_pull_up_txt = ((TextView)views.findViewById(R.id.goods_detial_pull_up_txt_2));
    // MoreDropDownView by number. Unlike top_front_layout_right_img, it gets no click listener
    // here.
    this.top_front_layout_more_img = ((MoreDropDownView)views.findViewById(2131626137));
    this.goods_detial_top_tip_txt = ((TextView)views.findViewById(2131624606));
    this.goods_detail_tag_view = ((DrawbleTagListView)views.findViewById(R.id.goods_detail_tag_view_2));
    this.top_layout = ((RelativeLayout)views.findViewById(R.id.top_layout));
    this.goods_detial_session_sale_price_txt_middle = ((MoneyTextView)views.findViewById(R.id.goods_detial_session_sale_price_txt_middle_2));
    this.goods_detial_group_buying_market_price_min_txt = ((MoneyTextView)views.findViewById(R.id.goods_detial_group_buying_market_price_min_txt_2));
    // Last field lookup; everything after this attaches listeners.
    this.goods_detial_fast_sale_price_txt = ((MoneyTextView)views.findViewById(2131624743));
    // A local reused for three ids. Each listener is attached before the variable is overwritten,
    // so the reuse loses nothing.
    View clickableView = views.findViewById(R.id.clickableView);
    // These views have no field; they are held only long enough to attach a listener.
    if (clickableView != null) {
      // The listener receives this activity, so its clicks act on this instance.
      clickableView.setOnClickListener(new ax(this));
    }
    // Field-based listeners are null-checked, so a layout lacking any of these views still binds
    // the rest.
    if (this.goods_detial_bottom_collect != null) {
      this.goods_detial_bottom_collect.setOnClickListener(new bh(this));
    }
    // Second local lookup, with its own id and its own listener.
    clickableView = views.findViewById(R.id.clickableView_2);
    if (clickableView != null) {
      clickableView.setOnClickListener(new bi(this));
    }
    if (this.goods_detial_bottom_refresh_txt != null) {
      // A fresh listener object is made on each binding pass, so a repeated setContentView puts
      // new listeners on the new views.
      this.goods_detial_bottom_refresh_txt.setOnClickListener(new bj(this));
    }
    if (this.goods_detial_bottom_sell != null) {
      this.goods_detial_bottom_sell.setOnClickListener(new bk(this));
    }
    if (this.goods_detial_assess_layout != null) {
      // Attached to the whole layout rather than to a child text view.
      this.goods_detial_assess_layout.setOnClickListener(new bl(this));
    }
    if (this.goods_detial_color_txt != null) {
      this.goods_detial_color_txt.setOnClickListener(new bm(this));
    }
    if (this.goods_detial_red_packet_layout != null) {
      this.goods_detial_red_packet_layout.setOnClickListener(new bn(this));
    }
    if (this.goods_detial_bottom_buy_txt != null) {
      // goods_detial_bottom_buy_txt and goods_detial_bottom_buy below are two different fields,
      // each with its own listener.
      this.goods_detial_bottom_buy_txt.setOnClickListener(new bo(this));
    }
    if (this.goods_detial_bottom_remind_txt != null) {
      this.goods_detial_bottom_remind_txt.setOnClickListener(new ay(this));
    }
    if (this.goods_detial_user_action_right != null) {
      this.goods_detial_user_action_right.setOnClickListener(new az(this));
    }
    // A numeric id with no matching field; only its listener is kept.
    clickableView = views.findViewById(2131626134);
    if (clickableView != null) {
      clickableView.setOnClickListener(new ba(this));
    }
    // If the layout lacks this view, the field is null and this listener is quietly skipped.
    if (this.top_front_layout_right_img != null) {
      this.top_front_layout_right_img.setOnClickListener(new bb(this));
    }
    if (this.goods_detial_bottom_buy != null) {
      this.goods_detial_bottom_buy.setOnClickListener(new bc(this));
    }
    if (this.common_toplayout_right_img != null) {
      // Top-bar image of the common layout, wired next to the other top-bar image above.
      this.common_toplayout_right_img.setOnClickListener(new bd(this));
    }
    if (this.goods_detial_bottom_market_price_buy_txt != null) {
      this.goods_detial_bottom_market_price_buy_txt.setOnClickListener(new be(this));
    }
    if (this.goods_detial_bottom_shop != null) {
      this.goods_detial_bottom_shop.setOnClickListener(new bf(this));
    }
    if (this.goods_detial_bottom_customer != null) {
      // Last of the 18 listeners; the order of attachment carries no meaning.
      this.goods_detial_bottom_customer.setOnClickListener(new bg(this));
    }
    // Called last, after every field and listener is set; if a cast above threw, it is never
    // reached.
    initUI();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    // super runs first, so the new hierarchy is in place before onViewChanged looks views up in
    // it.
    super.setContentView(layoutResId);
    // Each listener registered on this notifier, here this activity, gets onViewChanged with this
    // activity as the source of views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    // Same order for a ready-made view: attach it, then rebind.
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    // params go to the framework unchanged; binding follows as in the other two forms.
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
