package com.hs.yjseller;

/**
 * Each field is a view ID constant that is passed to calls such as findViewById. Because every
 * field is a static final int with a constant initializer, Java inlines its value into any class
 * that reads it when that class is compiled. Changing a number here therefore has no effect on
 * classes that were already compiled until they are rebuilt. The class is final and has only
 * static members, so it is never subclassed and never needs an instance.
 */
public final class R$id {

	public static final int goShopCar = 2131625519;
	public static final int goodsClassify = 2131625522;
	public static final int friend_img = 2131625562;
	public static final int goodsGridView = 2131624401;
	public static final int goodsImgView = 2131625801;
	public static final int goodsImgViewLeft = 2131626464;
	public static final int goodsImgViewRight = 2131626478;
	public static final int goodsName = 2131624638;
	public static final int goodsNametxt = 2131627810;
	public static final int goodsStuffmoneyTxt = 2131626051;
	public static final int gray_block = 2131628301;
	public static final int gray_head = 2131624574;
	/**
	 * The avatar IDs in this group count down as the suffix goes up: groupType2Avatar0 is
	 * 2131628455 and groupType2Avatar2 is 2131628453. Computing an avatar ID as groupType2 plus
	 * one plus the index would give 2131628453 for index 0, which is Avatar2's view. Look each
	 * avatar up by its own constant.
	 */
	public static final int groupType2 = 2131628452;
	public static final int groupType2Avatar0 = 2131628455;
	public static final int groupType2Avatar1 = 2131628454;
	public static final int groupType2Avatar2 = 2131628453;
	/**
	 * From groupType3 on, avatar IDs rise with the suffix: groupType3Avatar0 through
	 * groupType3Avatar3 are 2131628457 through 2131628460. Group 2 runs the other way, so code
	 * that handles every group with one offset formula breaks for group 2.
	 */
	public static final int groupType3 = 2131628456;
	public static final int groupType3Avatar0 = 2131628457;
	public static final int groupType3Avatar1 = 2131628458;
	public static final int groupType3Avatar2 = 2131628459;
	public static final int groupType3Avatar3 = 2131628460;
	/**
	 * groupType4 has five avatar slots, numbered 0 to 4. Across the groupTypeN fields, group N
	 * always has N+1 avatar fields. Code that picks a group from a member count can rely on that
	 * only as far as N = 4, the highest group declared.
	 */
	public static final int groupType4 = 2131628461;
	public static final int groupType4Avatar0 = 2131628462;
	public static final int groupType4Avatar1 = 2131628463;
	public static final int groupType4Avatar2 = 2131628464;
	public static final int groupType4Avatar3 = 2131628465;
	public static final int groupType4Avatar4 = 2131628466;
	public static final int fullOffDiscountTxtView = 2131624424;

	/**
	 * The two progress bars are adjacent, 2131628378 and 2131628379, but nothing in this class
	 * guarantees that. Refer to each by name rather than adding 1 to the first.
	 */
	public static final int goodsGroupProgressBar1 = 2131628378;

	public static final int goodsGroupProgressBar2 = 2131628379;

	public static final int goodsInfoReLay = 2131624394;

	public static final int goodsInfoView = 2131627554;

	public static final int goodsNameTxtView = 2131624456;
	public static final int goodsNumTxtView = 2131624388;

	public static final int frame_layout = 2131624919;
	public static final int goods_message_listView = 2131627787;
	public static final int gpsTip_txt = 2131624622;
	public static final int gradientReLay = 2131627365;
	/**
	 * This field and gridView further down differ only in letter case and hold different IDs:
	 * 2131623946 and 2131624674. Swapping one for the other compiles without error but finds a
	 * different view, or none.
	 */
	public static final int gridview = 2131623946;
	public static final int groupLayout = 2131624921;
	public static final int groupListView = 2131624920;
	public static final int groupMemberGridView = 2131624625;
	/**
	 * groupType0 is the container with a single avatar slot. Its IDs are 2131628447 for the
	 * container and 2131628448 for the avatar. groupType1 follows at 2131628449 with two avatar
	 * slots.
	 */
	public static final int groupType0 = 2131628447;
	public static final int groupType0Avatar0 = 2131628448;
	public static final int groupType1 = 2131628449;
	public static final int groupType1Avatar0 = 2131628450;
	public static final int groupType1Avatar1 = 2131628451;

	/**
	 * goodsCountsTxtView and goodsCountTxtView are two fields with different IDs: 2131626520 and
	 * 2131626030. The same holds for goodsNameTxtView, goodsNametxt, goodsName and goodsNameView.
	 * A misspelled lookup still compiles against one of the others.
	 */
	public static final int goodsCountsTxtView = 2131626520;
	public static final int goodsListView = 2131626729;
	public static final int goodsPriceTxtView = 2131626050;
	public static final int groupImgView = 2131627521;

	public static final int goodsCategoryReLay = 2131626159;

	public static final int fortunrRelLay = 2131627826;
	public static final int fragment_container = 2131625088;
	public static final int fragment_content = 2131625517;
	public static final int fragment_viewpager = 2131627001;
	public static final int frame_poplayout = 2131625427;
	public static final int freightEditTxt = 2131624175;
	public static final int freightGradeRatingBar = 2131624367;
	public static final int freightLabelTxtView = 2131625221;
	public static final int freightTxtView = 2131626082;
	public static final int frgView = 2131627106;
	public static final int front_img = 2131624288;
	public static final int fullOffLableTxtView = 2131624423;
	public static final int fullOffReLay = 2131624422;
	public static final int fwtdTxt = 2131625534;
	public static final int fxfdWithDrawalsTipTxtView = 2131625692;
	public static final int gapView = 2131625604;
	public static final int getCouponTxtView = 2131628352;
	public static final int get_coupon = 2131627208;
	public static final int get_valid_sms = 2131624331;
	/**
	 * The getui_ fields all fall between 2131627230 (getui_root_view) and 2131627281, but they are
	 * not in name order. For example, getui_big_imageView_headsup2 is 2131627249 and
	 * getui_big_imageView_headsup is 2131627254. Use the named constant, never a position inside
	 * that range.
	 */
	public static final int getui_big_bigtext_defaultView = 2131627266;
	public static final int getui_big_bigview_defaultView = 2131627265;
	public static final int getui_big_defaultView = 2131627257;
	public static final int getui_big_default_Content = 2131627256;
	public static final int getui_big_imageView_headsup = 2131627254;
	public static final int getui_big_imageView_headsup2 = 2131627249;
	public static final int getui_big_notification = 2131627261;
	public static final int getui_big_notification_content = 2131627264;
	public static final int getui_big_notification_date = 2131627259;
	public static final int getui_big_notification_icon = 2131627258;
	public static final int getui_big_notification_icon2 = 2131627260;
	public static final int getui_big_notification_title = 2131627262;
	public static final int getui_big_notification_title_center = 2131627263;
	public static final int getui_big_text_headsup = 2131627255;
	public static final int getui_bigview_banner = 2131627246;
	public static final int getui_bigview_expanded = 2131627245;
	public static final int getui_headsup_banner = 2131627248;
	public static final int getui_icon_headsup = 2131627250;
	public static final int getui_message_headsup = 2131627253;
	public static final int getui_notification_L = 2131627275;
	public static final int getui_notification_L_context = 2131627280;
	public static final int getui_notification_L_icon = 2131627268;
	public static final int getui_notification_L_line1 = 2131627272;
	public static final int getui_notification_L_line2 = 2131627276;
	public static final int getui_notification_L_line3 = 2131627279;
	public static final int getui_notification_L_right_icon = 2131627281;
	public static final int getui_notification_L_time = 2131627278;
	public static final int getui_notification__style2_title = 2131627239;
	public static final int getui_notification_bg = 2131627231;
	public static final int getui_notification_date = 2131627233;
	public static final int getui_notification_download_L = 2131627269;
	public static final int getui_notification_download_content = 2131627243;
	public static final int getui_notification_download_content_L = 2131627273;
	public static final int getui_notification_download_info_L = 2131627274;
	public static final int getui_notification_download_progressBar_L = 2131627271;
	public static final int getui_notification_download_progressbar = 2131627244;
	public static final int getui_notification_download_title_L = 2131627270;
	public static final int getui_notification_headsup = 2131627247;
	public static final int getui_notification_icon = 2131627232;
	public static final int getui_notification_icon2 = 2131627234;
	public static final int getui_notification_l_layout = 2131627267;
	public static final int getui_notification_style1 = 2131627235;
	public static final int getui_notification_style1_content = 2131627237;
	public static final int getui_notification_style1_title = 2131627236;
	public static final int getui_notification_style2 = 2131627238;
	public static final int getui_notification_style3 = 2131627240;
	public static final int getui_notification_style3_content = 2131627241;
	public static final int getui_notification_style4 = 2131627242;
	public static final int getui_notification_title_L = 2131627277;
	public static final int getui_root_view = 2131627230;
	public static final int getui_time_headsup = 2131627252;
	public static final int getui_title_headsup = 2131627251;
	public static final int globalBuysTagImgView = 2131628117;
	public static final int goAddSelfRunBtn = 2131624519;
	public static final int goAddSelfRunReLay = 2131624137;
	public static final int goAddTxtView = 2131625567;
	public static final int goOnBuytipLabelTxtView = 2131627406;
	public static final int goShopManagerReLay = 2131624139;
	public static final int goodStuffListView = 2131627037;
	public static final int goodsBrandLayout = 2131628467;
	public static final int goodsCategoryImgView = 2131626161;
	public static final int goodsCategoryLinLay = 2131626165;
	public static final int goodsCategoryNumTxtView = 2131626164;
	public static final int goodsCategoryTxtView = 2131626163;
	public static final int goodsCountTxtView = 2131626030;
	public static final int goodsDetailFlowLayout = 2131626160;
	public static final int goodsDetailReLay = 2131626166;
	/**
	 * The left and right column IDs pair up by name, not by a fixed gap. For example,
	 * goodsDetailReLayLeft is 2131626463 and goodsDetailReLayRight is 2131626477. Code that
	 * mirrors a left view onto its right twin should map names explicitly.
	 */
	public static final int goodsDetailReLayLeft = 2131626463;
	public static final int goodsDetailReLayRight = 2131626477;
	public static final int goodsEvalLinLay = 2131624365;
	public static final int goodsImgReLay = 2131625999;
	public static final int goodsInfo = 2131626008;
	public static final int goodsInfoLinLay = 2131626049;
	public static final int goodsIntroLabelTxtView = 2131624156;
	public static final int goodsItemLinLay = 2131626526;
	public static final int goodsItemRootLinLay = 2131624386;
	public static final int goodsLinLay = 2131626261;
	public static final int goodsListTemplateImgView = 2131625616;
	public static final int goodsMarketPriceView = 2131628387;
	public static final int goodsMaskView = 2131626902;
	public static final int goodsMoreGridView = 2131625261;
	public static final int goodsMoreTxtView = 2131626162;
	public static final int goodsNameTxtViewLeft = 2131626465;
	public static final int goodsNameTxtViewRight = 2131626479;
	public static final int goodsNameView = 2131626001;
	public static final int goodsPriceLinLay = 2131628385;
	public static final int goodsRecommendLinLay = 2131627429;
	public static final int goodsRecommendListview = 2131627430;
	public static final int goodsRecommendReLay = 2131627428;
	public static final int goodsResidualTimeView = 2131628377;
	public static final int goodsSalePriceView = 2131628386;
	public static final int goodsSortMenuLayout = 2131624756;
	public static final int goodsSortMenuLayoutTemp = 2131624793;
	public static final int goodsTabImgView = 2131628418;
	public static final int goodsTabTxtView = 2131628417;
	public static final int goodsTipIconImgView = 2131628375;
	public static final int goodsTipLinLay = 2131628374;
	public static final int goodsTipTxtView = 2131628376;
	public static final int goodsTitleTxtView = 2131625808;
	public static final int goodsTxtRelay = 2131624371;
	public static final int goodsTypeLabelTxtView = 2131625784;
	public static final int goodsView = 2131625796;
	public static final int goodsWithLabelView = 2131626009;
	public static final int goodsWithLabelfrescoView = 2131627294;
	public static final int goods_detail_action_layout = 2131624804;
	public static final int goods_detail_bottom_layout = 2131624790;
	public static final int goods_detail_bottom_menu = 2131624786;
	public static final int goods_detail_bottom_status_txt = 2131624791;
	public static final int goods_detail_bottom_viewpager = 2131624787;
	public static final int goods_detail_comment_list_layout = 2131624789;
	public static final int goods_detail_tag_line_view = 2131624780;
	public static final int goods_detail_tag_view = 2131624806;
	public static final int goods_detail_tag_view_linearlayout = 2131624805;
	public static final int goods_detail_top_layout = 2131624788;
	public static final int goods_detail_webview = 2131627036;
	public static final int goods_detail_webview_b = 2131627044;
	public static final int goods_detail_webview_container = 2131627042;
	public static final int goods_detail_webview_t = 2131627043;
	public static final int goods_detial_action_tip_img = 2131624782;
	public static final int goods_detial_action_tip_layout = 2131624781;
	public static final int goods_detial_action_tip_txt = 2131624783;
	public static final int goods_detial_address_fare_txt = 2131624813;
	public static final int goods_detial_address_layout = 2131624773;
	public static final int goods_detial_address_linearlayout = 2131624811;
	public static final int goods_detial_assess_add_appraise_content = 2131624846;
	public static final int goods_detial_assess_add_appraise_time = 2131624845;
	public static final int goods_detial_assess_add_appraise_voucher_layout = 2131624847;
	public static final int goods_detial_assess_color_txt = 2131624843;
	public static final int goods_detial_assess_content_layout = 2131624839;
	public static final int goods_detial_assess_content_txt = 2131624840;
	/**
	 * Fields with a trailing 2, such as goods_detial_assess_content_txt2 at 2131627630, sit far
	 * from their unsuffixed partners at 2131624840. They are separate views, and filling one does
	 * not fill the other.
	 */
	public static final int goods_detial_assess_content_txt2 = 2131627630;
	public static final int goods_detial_assess_date_txt = 2131624842;
	public static final int goods_detial_assess_img_layout = 2131624841;
	public static final int goods_detial_assess_img_layout2 = 2131627631;
	public static final int goods_detial_assess_layout = 2131624832;
	public static final int goods_detial_assess_line = 2131624835;
	public static final int goods_detial_assess_line_two = 2131624848;
	public static final int goods_detial_assess_more_txt = 2131624849;
	public static final int goods_detial_assess_numb_txt = 2131624834;
	public static final int goods_detial_assess_reply_content = 2131624844;
	public static final int goods_detial_assess_title_txt = 2131624833;
	public static final int goods_detial_bottom_bar = 2131624820;
	public static final int goods_detial_bottom_buy = 2131624826;
	public static final int goods_detial_bottom_buy_txt = 2131624830;
	public static final int goods_detial_bottom_collect = 2131624825;
	public static final int goods_detial_bottom_customer = 2131624821;
	public static final int goods_detial_bottom_market_price_buy_txt = 2131624831;
	public static final int goods_detial_bottom_refresh_txt = 2131624829;
	public static final int goods_detial_bottom_remind_txt = 2131624828;
	public static final int goods_detial_bottom_sell = 2131624827;
	public static final int goods_detial_bottom_shop = 2131624823;
	public static final int goods_detial_bottom_shop_left = 2131624822;
	public static final int goods_detial_bottom_shop_right = 2131624824;
	public static final int goods_detial_color_txt = 2131624784;
	public static final int goods_detial_content = 2131624772;
	public static final int goods_detial_discount_layout = 2131624814;
	public static final int goods_detial_fare_txt = 2131624774;
	public static final int goods_detial_fast_goods_numb_txt = 2131624900;
	public static final int goods_detial_fast_layout = 2131624897;
	public static final int goods_detial_fast_market_price_txt = 2131624898;
	public static final int goods_detial_fast_sale_price_txt = 2131624899;
	public static final int goods_detial_fast_timer = 2131624903;
	public static final int goods_detial_fast_timer_layout = 2131624901;
	public static final int goods_detial_fast_timer_title = 2131624902;
	public static final int goods_detial_goods_collect_txt = 2131624777;
	public static final int goods_detial_goods_origin_address_txt = 2131624778;
	public static final int goods_detial_goods_sell_numb_txt = 2131624775;
	public static final int goods_detial_goods_shop_address_txt = 2131624776;
	public static final int goods_detial_group_buying_layout = 2131624850;
	public static final int goods_detial_group_buying_market_price_max_txt = 2131624854;
	public static final int goods_detial_group_buying_market_price_min_txt = 2131624852;
	public static final int goods_detial_group_buying_market_price_point_txt = 2131624853;
	public static final int goods_detial_group_buying_numb = 2131624851;
	public static final int goods_detial_group_buying_sku_select_layout = 2131624792;
	public static final int goods_detial_group_buying_timer = 2131624857;
	public static final int goods_detial_group_buying_timer_layout = 2131624855;
	public static final int goods_detial_group_buying_timer_title = 2131624856;
	public static final int goods_detial_market_price_layout = 2131624860;
	public static final int goods_detial_market_price_max_txt = 2131624864;
	public static final int goods_detial_market_price_min_txt = 2131624862;
	public static final int goods_detial_market_price_point_txt = 2131624863;
	public static final int goods_detial_market_price_tip = 2131624866;
	public static final int goods_detial_market_price_tip_txt = 2131624861;
	public static final int goods_detial_market_price_txt = 2131624867;
	public static final int goods_detial_normal_seller_num_layout = 2131624873;
	public static final int goods_detial_normal_seller_num_txt = 2131624874;
	public static final int goods_detial_normal_seller_share_txt = 2131624875;
	public static final int goods_detial_normal_share_layout = 2131624872;
	public static final int goods_detial_price_layout = 2131624859;
	public static final int goods_detial_pull_up_txt = 2131624785;
	public static final int goods_detial_red_packet_layout = 2131624807;
	public static final int goods_detial_red_packet_left = 2131624808;
	public static final int goods_detial_red_packet_right = 2131624810;
	public static final int goods_detial_red_packet_txt = 2131624809;
	public static final int goods_detial_sale_price_txt = 2131624868;
	public static final int goods_detial_seller_numb_txt = 2131624779;
	public static final int goods_detial_session_describe_price_txt = 2131624892;
	public static final int goods_detial_session_layout = 2131624876;
	public static final int goods_detial_session_left_layout = 2131624877;
	public static final int goods_detial_session_market_price_max_txt = 2131624882;
	public static final int goods_detial_session_market_price_min_txt = 2131624880;
	public static final int goods_detial_session_market_price_point_txt = 2131624881;
	public static final int goods_detial_session_middle_layout = 2131624885;
	public static final int goods_detial_session_sale_price_tip_left = 2131624886;
	public static final int goods_detial_session_sale_price_tip_middle = 2131624888;
	public static final int goods_detial_session_sale_price_txt = 2131624887;
	public static final int goods_detial_session_sale_price_txt_middle = 2131624889;
	public static final int goods_detial_session_seller_num_layout = 2131624894;
	public static final int goods_detial_session_seller_num_txt = 2131624895;
	public static final int goods_detial_session_seller_share_txt = 2131624896;
	public static final int goods_detial_session_share_layout = 2131624893;
	public static final int goods_detial_session_tax_rate_free = 2131624890;
	public static final int goods_detial_session_tax_rate_num = 2131624891;
	public static final int goods_detial_session_tip = 2131624879;
	public static final int goods_detial_session_tip_img = 2131624878;
	public static final int goods_detial_session_unit_price_bottom_txt = 2131624883;
	public static final int goods_detial_session_unit_price_top_txt = 2131624884;
	public static final int goods_detial_shop_address_txt = 2131624812;
	public static final int goods_detial_shop_attention_count_txt = 2131624918;
	public static final int goods_detial_shop_attitude_txt = 2131624914;
	public static final int goods_detial_shop_descibe_txt = 2131624915;
	public static final int goods_detial_shop_goods_count_txt = 2131624916;
	public static final int goods_detial_shop_grade_txt = 2131624911;
	public static final int goods_detial_shop_grade_wp_layout = 2131624909;
	public static final int goods_detial_shop_info_layout = 2131624904;
	public static final int goods_detial_shop_logo = 2131624906;
	public static final int goods_detial_shop_name_layout = 2131624905;
	public static final int goods_detial_shop_name_txt = 2131624907;
	public static final int goods_detial_shop_seller_count_txt = 2131624917;
	public static final int goods_detial_shop_speed_txt = 2131624913;
	public static final int goods_detial_shop_type = 2131624910;
	public static final int goods_detial_sku_list_layout = 2131624815;
	public static final int goods_detial_sku_select_layout = 2131624675;
	public static final int goods_detial_tax_rate_free = 2131624870;
	public static final int goods_detial_tax_rate_layout = 2131624865;
	public static final int goods_detial_tax_rate_num = 2131624871;
	public static final int goods_detial_title_txt = 2131624858;
	public static final int goods_detial_top_active_label = 2131624771;
	public static final int goods_detial_top_active_label_left = 2131628401;
	public static final int goods_detial_top_active_label_right = 2131628410;
	public static final int goods_detial_top_img_over = 2131624770;
	public static final int goods_detial_top_tip_img = 2131624769;
	public static final int goods_detial_top_tip_layout = 2131624767;
	public static final int goods_detial_top_tip_txt = 2131624768;
	public static final int goods_detial_top_view = 2131624764;
	public static final int goods_detial_top_viewpager = 2131624765;
	public static final int goods_detial_top_viewpager_ind = 2131624766;
	public static final int goods_detial_unit_price_bottom_txt = 2131624869;
	public static final int goods_detial_user_action_layout = 2131624816;
	public static final int goods_detial_user_action_left = 2131624817;
	public static final int goods_detial_user_action_right = 2131624819;
	public static final int goods_detial_user_action_txt = 2131624818;
	public static final int goods_detial_user_header = 2131624837;
	public static final int goods_detial_user_header2 = 2131627628;
	public static final int goods_detial_user_name_layout = 2131624836;
	public static final int goods_detial_user_name_layout2 = 2131627627;
	public static final int goods_detial_user_name_txt = 2131624838;
	public static final int goods_detial_user_name_txt2 = 2131627629;
	public static final int goods_discount_adapter_item_content = 2131626035;
	public static final int goods_discount_adapter_item_date = 2131626034;
	public static final int goods_discount_adapter_item_title = 2131626033;
	public static final int goods_slide_menu = 2131624758;
	public static final int goods_sort_menu_left_img = 2131627298;
	public static final int goods_sort_menu_left_layout = 2131627296;
	public static final int goods_sort_menu_left_txt = 2131627297;
	public static final int goods_sort_menu_middle_img = 2131627301;
	public static final int goods_sort_menu_middle_layout = 2131627299;
	public static final int goods_sort_menu_middle_txt = 2131627300;
	public static final int goods_sort_menu_right_img = 2131627304;
	public static final int goods_sort_menu_right_layout = 2131627302;
	public static final int goods_sort_menu_right_txt = 2131627303;
	public static final int goods_title_tv = 2131625558;
	public static final int graph_title = 2131628326;
	public static final int graygbImgView = 2131625144;
	public static final int gridGoodsInfo = 2131628390;
	public static final int gridGoodsInfo0 = 2131626514;
	public static final int gridGoodsInfo1 = 2131626515;
	public static final int gridGoodsNumber = 2131624983;
	public static final int gridSuggestGoods = 2131627673;
	/**
	 * This field and gridview above differ only by case. See the note on gridview before changing
	 * which one a caller uses.
	 */
	public static final int gridView = 2131624674;
	public static final int groupBulletinLabelTxtView = 2131626388;
	public static final int groupBulletinReLay = 2131626387;
	public static final int groupBulletinTxtView = 2131626389;
	public static final int groupCodeIv = 2131626385;
	public static final int groupCodeLabelTxtView = 2131626384;
	public static final int groupCodeReLay = 2131626383;
	public static final int groupGoodsReLay = 2131628370;
	public static final int groupIconView = 2131626058;
	public static final int groupNameLabelTxtView = 2131626382;
	public static final int groupNameReLay = 2131626047;
	public static final int groupNameTxtView = 2131625711;
	public static final int groupNumTxtView = 2131626059;
	public static final int groupTxt = 2131626252;
	public static final int groupUserListView = 2131624922;
	public static final int groupView = 2131628430;

}
