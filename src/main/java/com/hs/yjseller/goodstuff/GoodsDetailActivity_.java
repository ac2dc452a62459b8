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

/**
 * Subclass of GoodsDetailActivity that sets the layout, binds the inherited view fields by id,
 * attaches click handlers once content is set, then calls initUI.
 */
public final class GoodsDetailActivity_
  extends GoodsDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * One instance per activity; each setContentView overload calls it with this activity after the
   * content has been replaced.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Called from onCreate before super.onCreate, passing this activity as the org.androidannotations.api.view.OnViewChangedListener it
   * implements.
   */
  private void init_(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * The fragment overloads keep the fragment, so startForResult starts the activity from it and
   * the result goes back to that fragment rather than to its activity.
   */
  public static GoodsDetailActivity_$IntentBuilder_ intent(Fragment fragment)
  {
    return new GoodsDetailActivity_$IntentBuilder_(fragment);
  }
  
  public static GoodsDetailActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment)
  {
    return new GoodsDetailActivity_$IntentBuilder_(fragment);
  }
  
  /**
   * With a plain context, startForResult is left to the base builder.
   */
  public static GoodsDetailActivity_$IntentBuilder_ intent(Context context)
  {
    return new GoodsDetailActivity_$IntentBuilder_(context);
  }
  
  /**
   * Order matters: the value returned by the first org.androidannotations.api.view.OnViewChangedNotifier.a call is held and passed back only
   * after init_ and super.onCreate have run, so both run between the two calls. The layout is set
   * only after that, through the overridden setContentView below.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting content here is what leads to onViewChanged, so this class has not assigned the
    // inherited view fields before this line.
    setContentView(2130903158);
  }
  
  /**
   * Only for key code 4 on its first press, and only while org.androidannotations.api.SdkVersionHelper.getSdkInt() is below 5, is
   * onBackPressed called directly. super.onKeyDown runs in every case and its result is returned,
   * so the base class still sees the event.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  /**
   * Runs whenever content is set. Every field is reassigned from the current layout; findViewById
   * gives null for an id the layout lacks, so such fields become null, and a view of another type
   * under an id makes its cast throw ClassCastException.
   */
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews views)
  {
    // Apart from the alias below, these lookups are independent of each other, so their order
    // carries no meaning.
    this.topRight = ((TextView)views.findViewById(2131626120));
    this.topLeft = ((TextView)views.findViewById(2131626119));
    this.topTitle = ((TextView)views.findViewById(2131626118));
    this.goods_detial_action_tip_layout = ((RelativeLayout)views.findViewById(2131624619));
    this.goods_detial_market_price_tip_txt = ((TextView)views.findViewById(2131624705));
    this.goods_detial_seller_numb_txt = ((TextView)views.findViewById(2131624617));
    this.goods_detial_tax_rate_num = ((TextView)views.findViewById(2131624715));
    this.goods_detail_comment_list_layout = ((LinearLayout)views.findViewById(2131624627));
    this.goods_detial_group_buying_market_price_max_txt = ((MoneyTextView)views.findViewById(2131624698));
    this.goods_detial_shop_address_txt = ((TextView)views.findViewById(2131624656));
    this.top_front_layout_right_img = ((ImageView)views.findViewById(2131626136));
    this.goods_detial_group_buying_market_price_point_txt = ((TextView)views.findViewById(2131624697));
    this.goods_detial_market_price_tip = ((TextView)views.findViewById(2131624710));
    this.goods_detial_discount_layout = ((DiscountListLayout)views.findViewById(2131624658));
    this.top_front_layout_title = ((TextView)views.findViewById(2131626135));
    this.goods_detial_sku_select_layout = ((GoodsDetialSkuSelectLayout)views.findViewById(2131624534));
    this.goods_detial_session_sale_price_tip_left = ((TextView)views.findViewById(2131624730));
    this.goods_detial_group_buying_timer_title = ((TextView)views.findViewById(2131624700));
    this.goods_detial_tax_rate_free = ((TextView)views.findViewById(2131624714));
    this.goods_detial_shop_logo = ((CircleImageView)views.findViewById(2131624750));
    this.goods_detial_shop_attitude_txt = ((TextView)views.findViewById(2131624758));
    this.goods_detial_bottom_buy = ((TextView)views.findViewById(2131624670));
    this.goods_detial_bottom_customer = ((TextView)views.findViewById(2131624665));
    this.goods_detial_assess_add_appraise_voucher_layout = ((LinearLayout)views.findViewById(2131624691));
    this.goods_detial_assess_numb_txt = ((TextView)views.findViewById(2131624678));
    this.goods_detial_assess_layout = ((RelativeLayout)views.findViewById(2131624676));
    this.goods_detial_shop_attention_count_txt = ((TextView)views.findViewById(2131624762));
    this.goods_detial_shop_goods_count_txt = ((TextView)views.findViewById(2131624760));
    this.goods_detial_user_name_txt = ((TextView)views.findViewById(2131624682));
    this.goods_detial_bottom_refresh_txt = ((TextView)views.findViewById(2131624673));
    this.goods_detial_shop_grade_wp_layout = ((LinearLayout)views.findViewById(2131624753));
    this.goods_detial_assess_date_txt = ((TextView)views.findViewById(2131624686));
    this.goods_detial_assess_img_layout = ((LinearLayout)views.findViewById(2131624685));
    this.goods_detial_bottom_remind_txt = ((TextView)views.findViewById(2131624672));
    this.goods_detial_session_seller_share_txt = ((TextView)views.findViewById(2131624740));
    this.goods_detial_shop_name_txt = ((TextView)views.findViewById(2131624751));
    this.goods_detial_goods_sell_numb_txt = ((TextView)views.findViewById(2131624613));
    this.goods_detial_assess_add_appraise_content = ((TextView)views.findViewById(2131624690));
    this.goods_detial_user_action_right = ((TextView)views.findViewById(2131624663));
    this.goods_detial_unit_price_bottom_txt = ((TextView)views.findViewById(2131624713));
    this.goods_detial_fast_market_price_txt = ((MoneyTextView)views.findViewById(2131624742));
    this.goods_detial_session_market_price_point_txt = ((TextView)views.findViewById(2131624725));
    this.goods_detial_bottom_market_price_buy_txt = ((TextView)views.findViewById(2131624675));
    this.goods_detial_session_seller_num_layout = ((LinearLayout)views.findViewById(2131624738));
    this.goods_detial_goods_collect_txt = ((TextView)views.findViewById(2131624615));
    this.goods_detial_session_market_price_max_txt = ((MoneyTextView)views.findViewById(2131624726));
    this.goods_detial_assess_reply_content = ((TextView)views.findViewById(2131624688));
    this.goods_detial_group_buying_layout = ((RelativeLayout)views.findViewById(2131624694));
    this.goods_detial_address_layout = ((LinearLayout)views.findViewById(2131624611));
    this.goods_detial_session_tip_img = ((ImageView)views.findViewById(2131624722));
    this.goods_detail_bottom_menu = ((SlideGuideMenu)views.findViewById(2131624624));
    this.goods_detial_fast_goods_numb_txt = ((TextView)views.findViewById(2131624744));
    this.goods_detail_bottom_viewpager = ((ViewPager)views.findViewById(2131624625));
    this.goods_detial_normal_seller_num_txt = ((TextView)views.findViewById(2131624718));
    this.goods_detial_user_header = ((CircleImageView)views.findViewById(2131624681));
    this.goods_detial_shop_grade_txt = ((TextView)views.findViewById(2131624755));
    this.goods_detial_session_unit_price_top_txt = ((TextView)views.findViewById(2131624728));
    this.goods_detial_user_action_left = ((ImageView)views.findViewById(2131624661));
    this.goods_detial_market_price_min_txt = ((MoneyTextView)views.findViewById(2131624706));
    this.goods_detial_session_tip = ((TextView)views.findViewById(2131624723));
    this.goods_detial_fast_timer = ((HmsCountDownView)views.findViewById(2131624747));
    this.common_toplayout_right_img = ((ImageView)views.findViewById(2131626131));
    this.goods_detial_top_tip_img = ((CircleImageView)views.findViewById(2131624607));
    this.goods_detial_user_action_layout = ((RelativeLayout)views.findViewById(2131624660));
    this.goods_detial_assess_color_txt = ((TextView)views.findViewById(2131624687));
    this.goods_detial_session_describe_price_txt = ((CountDownTimerTextView)views.findViewById(2131624736));
    this.goods_detial_market_price_max_txt = ((MoneyTextView)views.findViewById(2131624708));
    this.goods_detial_bottom_sell = ((TextView)views.findViewById(2131624671));
    this.top_back_layout = ((RelativeLayout)views.findViewById(2131626129));
    this.goods_detail_tag_view_linearlayout = ((LinearLayout)views.findViewById(2131624649));
    this.goods_detial_sku_list_layout = ((GoodsSkuListLayout)views.findViewById(2131624659));
    this.goods_detial_assess_title_txt = ((TextView)views.findViewById(2131624677));
    this.goods_detial_market_price_point_txt = ((TextView)views.findViewById(2131624707));
    this.goods_detial_fare_txt = ((TextView)views.findViewById(2131624612));
    this.goods_detial_session_tax_rate_free = ((TextView)views.findViewById(2131624734));
    this.goods_detial_session_seller_num_txt = ((TextView)views.findViewById(2131624739));
    this.goods_detial_session_sale_price_tip_middle = ((TextView)views.findViewById(2131624732));
    this.goods_detial_top_tip_layout = ((RelativeLayout)views.findViewById(2131624605));
    this.goods_detial_address_linearlayout = ((LinearLayout)views.findViewById(2131624655));
    this.goods_detial_bottom_bar = ((LinearLayout)views.findViewById(2131624664));
    this.goods_detial_session_tax_rate_num = ((TextView)views.findViewById(2131624735));
    // Aliases topTitle instead of looking up its own id, so both names refer to one view; this
    // line must stay after topTitle is assigned.
    this.common_toplayout_title = this.topTitle;
    this.goods_detial_shop_speed_txt = ((TextView)views.findViewById(2131624757));
    this.goods_detial_group_buying_timer = ((HmsCountDownView)views.findViewById(2131624701));
    this.goods_detial_user_action_txt = ((TextView)views.findViewById(2131624662));
    this.goods_detial_goods_origin_address_txt = ((TextView)views.findViewById(2131624616));
    this.top_front_layout = ((RelativeLayout)views.findViewById(2131626133));
    this.goods_detial_normal_seller_num_layout = ((LinearLayout)views.findViewById(2131624717));
    this.goods_detial_shop_seller_count_txt = ((TextView)views.findViewById(2131624761));
    this.goods_detial_address_fare_txt = ((TextView)views.findViewById(2131624657));
    this.goods_detial_action_tip_txt = ((TextView)views.findViewById(2131624621));
    this.goods_detial_group_buying_numb = ((TextView)views.findViewById(2131624695));
    this.goods_detial_red_packet_layout = ((RelativeLayout)views.findViewById(2131624651));
    this.goods_detial_color_txt = ((TextView)views.findViewById(2131624622));
    this.goods_detial_assess_add_appraise_time = ((TextView)views.findViewById(2131624689));
    this.goods_detial_bottom_buy_txt = ((TextView)views.findViewById(2131624674));
    this.goods_detial_top_active_label = ((ActiveLabelView)views.findViewById(2131624609));
    this.content_view = ((RelativeLayout)views.findViewById(2131624599));
    this.goods_detial_session_sale_price_txt = ((MoneyTextView)views.findViewById(2131624731));
    this.goods_detial_bottom_collect = ((TextView)views.findViewById(2131624669));
    this.shopsetting_level_label = ((ShopLevelView)views.findViewById(2131624756));
    this.goods_detial_fast_timer_title = ((TextView)views.findViewById(2131624746));
    this.scrollview_layout = ((GoodsDetailScrollView)views.findViewById(2131624601));
    this.goods_detial_session_layout = ((RelativeLayout)views.findViewById(2131624720));
    this.goods_detial_sale_price_txt = ((MoneyTextView)views.findViewById(2131624712));
    this.goods_detial_bottom_shop = ((TextView)views.findViewById(2131624667));
    this.goods_detial_market_price_txt = ((MoneyTextView)views.findViewById(2131624711));
    this.goods_detial_title_txt = ((TextView)views.findViewById(2131624702));
    this.goods_detial_action_tip_img = ((ImageView)views.findViewById(2131624620));
    this.goods_detial_session_market_price_min_txt = ((MoneyTextView)views.findViewById(2131624724));
    this.goods_detial_red_packet_txt = ((TextView)views.findViewById(2131624653));
    this.scrollview_container_layout = ((ScrollViewContainer)views.findViewById(2131624600));
    this.goods_detial_normal_seller_share_txt = ((TextView)views.findViewById(2131624719));
    this.goods_detial_session_unit_price_bottom_txt = ((TextView)views.findViewById(2131624727));
    this.goods_detail_bottom_layout = ((LinearLayout)views.findViewById(2131624628));
    this.goods_detial_fast_timer_layout = ((RelativeLayout)views.findViewById(2131624745));
    this.goods_detial_goods_shop_address_txt = ((TextView)views.findViewById(2131624614));
    this.goods_detail_bottom_status_txt = ((TextView)views.findViewById(2131624630));
    this.goods_detial_top_img_over = ((ImageView)views.findViewById(2131624608));
    this.goods_detail_tag_line_view = ((DrawbleTagLineView)views.findViewById(2131624618));
    this.comment_list_view = ((PullToRefreshListView)views.findViewById(2131624629));
    this.goods_detial_shop_type = ((ShopWithLabelView)views.findViewById(2131624754));
    this.goods_detial_price_layout = ((RelativeLayout)views.findViewById(2131624703));
    this.goods_detial_group_buying_sku_select_layout = ((GoodsDetialSkuSelectLayout)views.findViewById(2131624631));
    this.goods_detial_fast_layout = ((RelativeLayout)views.findViewById(2131624741));
    this.goods_detial_shop_descibe_txt = ((TextView)views.findViewById(2131624759));
    this.goods_detial_assess_content_txt = ((TextView)views.findViewById(2131624684));
    this.goods_detial_pull_up_txt = ((TextView)views.findViewById(2131624623));
    this.top_front_layout_more_img = ((MoreDropDownView)views.findViewById(2131626137));
    this.goods_detial_top_tip_txt = ((TextView)views.findViewById(2131624606));
    this.goods_detail_tag_view = ((DrawbleTagListView)views.findViewById(2131624650));
    this.top_layout = ((RelativeLayout)views.findViewById(2131626128));
    this.goods_detial_session_sale_price_txt_middle = ((MoneyTextView)views.findViewById(2131624733));
    this.goods_detial_group_buying_market_price_min_txt = ((MoneyTextView)views.findViewById(2131624696));
    this.goods_detial_fast_sale_price_txt = ((MoneyTextView)views.findViewById(2131624743));
    // Views needed only for a click handler are not kept in fields; clickableView is reused for
    // each such lookup.
    View clickableView = views.findViewById(2131624748);
    // Each listener is attached only when its view was found, so a layout lacking a view skips
    // that handler instead of throwing. A new handler is built on every call, replacing any
    // listener set earlier on the same view.
    if (clickableView != null) {
      clickableView.setOnClickListener(new ax(this));
    }
    if (this.goods_detial_bottom_collect != null) {
      this.goods_detial_bottom_collect.setOnClickListener(new bh(this));
    }
    clickableView = views.findViewById(2131626126);
    if (clickableView != null) {
      clickableView.setOnClickListener(new bi(this));
    }
    if (this.goods_detial_bottom_refresh_txt != null) {
      this.goods_detial_bottom_refresh_txt.setOnClickListener(new bj(this));
    }
    if (this.goods_detial_bottom_sell != null) {
      this.goods_detial_bottom_sell.setOnClickListener(new bk(this));
    }
    if (this.goods_detial_assess_layout != null) {
      this.goods_detial_assess_layout.setOnClickListener(new bl(this));
    }
    if (this.goods_detial_color_txt != null) {
      this.goods_detial_color_txt.setOnClickListener(new bm(this));
    }
    if (this.goods_detial_red_packet_layout != null) {
      this.goods_detial_red_packet_layout.setOnClickListener(new bn(this));
    }
    if (this.goods_detial_bottom_buy_txt != null) {
      this.goods_detial_bottom_buy_txt.setOnClickListener(new bo(this));
    }
    if (this.goods_detial_bottom_remind_txt != null) {
      this.goods_detial_bottom_remind_txt.setOnClickListener(new ay(this));
    }
    if (this.goods_detial_user_action_right != null) {
      this.goods_detial_user_action_right.setOnClickListener(new az(this));
    }
    clickableView = views.findViewById(2131626134);
    if (clickableView != null) {
      clickableView.setOnClickListener(new ba(this));
    }
    if (this.top_front_layout_right_img != null) {
      this.top_front_layout_right_img.setOnClickListener(new bb(this));
    }
    if (this.goods_detial_bottom_buy != null) {
      this.goods_detial_bottom_buy.setOnClickListener(new bc(this));
    }
    if (this.common_toplayout_right_img != null) {
      this.common_toplayout_right_img.setOnClickListener(new bd(this));
    }
    if (this.goods_detial_bottom_market_price_buy_txt != null) {
      this.goods_detial_bottom_market_price_buy_txt.setOnClickListener(new be(this));
    }
    if (this.goods_detial_bottom_shop != null) {
      this.goods_detial_bottom_shop.setOnClickListener(new bf(this));
    }
    if (this.goods_detial_bottom_customer != null) {
      this.goods_detial_bottom_customer.setOnClickListener(new bg(this));
    }
    // Called last, after all fields are bound and handlers attached, so initUI sees the views of
    // the layout just set; it runs again each time onViewChanged runs.
    initUI();
  }
  
  /**
   * All three overloads call super first, so the new content is in place before the notifier is
   * called with this activity, whose findViewById then searches that content.
   */
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
