/*
 * Maps identifier names to fixed int values through one holder class whose members are public
 * static final int fields set from literals. Other code reads a value by naming its field. Each
 * field is a compile-time constant, so javac copies the literal into every class that references
 * it, and editing a value here changes nothing in a caller until that caller is recompiled as
 * well. Declaration order follows neither value nor name, while runs of consecutive values often
 * gather around names that share a prefix. Nothing changes after class initialization, and no call
 * order is needed.
 */
package com.hs.yjseller;

/**
 * Has no instance fields and declares no constructor, so Java supplies a public no-argument one
 * whose objects carry no state of their own; the constants are read through the class name either
 * way. The fields are constant variables, so they can serve as case labels in a switch and as
 * annotation element values, which a static field without a literal initializer could not.
 */
public final class R$id {

	/**
	 * Position in this list says nothing about a value. goShopCar is 2131625519, friend_img two
	 * lines down is 2131625562, and goodsGridView right after it drops to 2131624401. Lines can be
	 * moved, grouped or re-sorted without changing any value, and a value has to be read from its
	 * own initializer rather than inferred from its neighbors.
	 */
	public static final int goShopCar = 2131625519;
	public static final int goodsClassify = 2131625522;
	public static final int friend_img = 2131625562;
	public static final int goodsGridView = 2131624401;
	/**
	 * goodsImgView (2131625801) and its Left and Right forms (2131626464 and 2131626478) are three
	 * separate constants, and the suffix does not derive a value from the base. Left and Right
	 * differ by 14 here, but other Left/Right pairs use other gaps, so a caller must name the
	 * exact field rather than add an offset.
	 */
	public static final int goodsImgView = 2131625801;
	public static final int goodsImgViewLeft = 2131626464;
	public static final int goodsImgViewRight = 2131626478;
	/**
	 * goodsName, goodsNametxt (2131627810), goodsNameTxtView (2131624456) and goodsNameView
	 * (2131626001) are four distinct identifiers with unrelated values. Java names are
	 * case-sensitive, so goodsNametxt and goodsNameTxtView differ in more than style: using one
	 * where the other was meant still compiles and yields a different number.
	 */
	public static final int goodsName = 2131624638;
	public static final int goodsNametxt = 2131627810;
	public static final int goodsStuffmoneyTxt = 2131626051;
	public static final int gray_block = 2131628301;
	public static final int gray_head = 2131624574;
	/**
	 * The avatar values of the groupType2 family run backwards. groupType2 is 2131628452, Avatar2
	 * is 2131628453, Avatar1 is 2131628454 and Avatar0 is 2131628455. A caller that computed an
	 * avatar as group value plus one plus index would get 2131628452 + 1 + 0 = 2131628453, which
	 * is Avatar2, when asking for index 0, so these avatars have to be picked by name.
	 */
	public static final int groupType2 = 2131628452;
	public static final int groupType2Avatar0 = 2131628455;
	public static final int groupType2Avatar1 = 2131628454;
	public static final int groupType2Avatar2 = 2131628453;
	/**
	 * groupType3 (2131628456) is followed by its avatars in ascending order, Avatar0 through
	 * Avatar3 at 2131628457 to 2131628460, so index 2 lands on 2131628456 + 1 + 2 = 2131628459,
	 * which is Avatar2. The same ascending layout holds for groupType0, groupType1 and groupType4,
	 * which leaves groupType2 as the one reversed family among the five.
	 */
	public static final int groupType3 = 2131628456;
	public static final int groupType3Avatar0 = 2131628457;
	public static final int groupType3Avatar1 = 2131628458;
	public static final int groupType3Avatar2 = 2131628459;
	public static final int groupType3Avatar3 = 2131628460;
	/**
	 * groupType4 has five avatar constants, Avatar0 to Avatar4; across groupType0 to groupType4
	 * the number of avatar fields is the type number plus one. Together with the groupType0 and
	 * groupType1 lines declared further down, the family fills the 20 consecutive values
	 * 2131628447 to 2131628466. goodsBrandLayout takes the next value, 2131628467, and
	 * priceLowEditTxt and priceMaxEditTxt follow at 2131628468 and 2131628469.
	 */
	public static final int groupType4 = 2131628461;
	public static final int groupType4Avatar0 = 2131628462;
	public static final int groupType4Avatar1 = 2131628463;
	public static final int groupType4Avatar2 = 2131628464;
	public static final int groupType4Avatar3 = 2131628465;
	public static final int groupType4Avatar4 = 2131628466;
	/**
	 * fullOffDiscountTxtView (2131624424) is the top of a three-value run shared with
	 * fullOffLableTxtView (2131624423) and fullOffReLay (2131624422), which are declared much
	 * lower in the list. The spelling Lable is part of that identifier, and a reference has to
	 * match it exactly.
	 */
	public static final int fullOffDiscountTxtView = 2131624424;

	/**
	 * goodsGroupProgressBar1 and goodsGroupProgressBar2 take 2131628378 and 2131628379. They sit
	 * inside a run from 2131628374 to 2131628387 whose other members are scattered through the
	 * file: goodsTipLinLay, goodsTipIconImgView, goodsTipTxtView, goodsResidualTimeView, the five
	 * newComer fields, goodsPriceLinLay, goodsSalePriceView and goodsMarketPriceView. Suffix 2 is
	 * one above suffix 1 here, but that does not carry over to other numbered names such as
	 * label1TxtView (2131626040) and label2TxtView (2131626042).
	 */
	public static final int goodsGroupProgressBar1 = 2131628378;

	public static final int goodsGroupProgressBar2 = 2131628379;

	/**
	 * A shared prefix does not put values near each other. goodsInfoReLay is 2131624394,
	 * goodsInfoView is 2131627554, goodsInfo is 2131626008 and goodsInfoLinLay is 2131626049, so
	 * searching a value range will not collect a whole name family.
	 */
	public static final int goodsInfoReLay = 2131624394;

	public static final int goodsInfoView = 2131627554;

	/**
	 * goodsNameTxtView (2131624456) is unrelated in value to goodsNameTxtViewLeft (2131626465) and
	 * goodsNameTxtViewRight (2131626479). The Left and Right forms are 14 apart and belong to the
	 * interleaved Left/Right set that starts at 2131626463.
	 */
	public static final int goodsNameTxtView = 2131624456;
	/**
	 * goodsNumTxtView (2131624388), goodsCountTxtView (2131626030) and goodsCountsTxtView
	 * (2131626520) differ by a word or a single letter but hold unrelated values. A rename that
	 * merged any two of them would change which number some callers receive.
	 */
	public static final int goodsNumTxtView = 2131624388;

	/**
	 * frame_layout, groupListView, groupLayout and groupUserListView fill the consecutive values
	 * 2131624919 to 2131624922 in that order, even though groupUserListView is declared much
	 * later. goods_detial_shop_attention_count_txt sits just below at 2131624918.
	 */
	public static final int frame_layout = 2131624919;
	/**
	 * Three message list names differ in the case of View and in their prefix.
	 * main_message_listview is 2131627784, goods_message_listView is 2131627787 and
	 * order_message_listView is 2131627794, and none of them can stand in for another.
	 */
	public static final int goods_message_listView = 2131627787;
	public static final int gpsTip_txt = 2131624622;
	public static final int gradientReLay = 2131627365;
	/**
	 * gridview (2131623946) and gridView (2131624674) differ only in the case of one letter, yet
	 * they are separate fields with values far apart. The same case-only split appears for
	 * scrollview and scrollView, linechart and lineChart, and popuplayout and popupLayout further
	 * down.
	 */
	public static final int gridview = 2131623946;
	public static final int groupLayout = 2131624921;
	public static final int groupListView = 2131624920;
	public static final int groupMemberGridView = 2131624625;
	/**
	 * groupType0 (2131628447) with its single avatar at 2131628448, then groupType1 (2131628449)
	 * with Avatar0 and Avatar1 at 2131628450 and 2131628451, open the groupType run that continues
	 * with groupType2 at 2131628452 in the lines above.
	 */
	public static final int groupType0 = 2131628447;
	public static final int groupType0Avatar0 = 2131628448;
	public static final int groupType1 = 2131628449;
	public static final int groupType1Avatar0 = 2131628450;
	public static final int groupType1Avatar1 = 2131628451;

	public static final int goodsCountsTxtView = 2131626520;
	public static final int goodsListView = 2131626729;
	public static final int goodsPriceTxtView = 2131626050;
	public static final int groupImgView = 2131627521;

	/**
	 * goodsCategoryReLay opens a run of consecutive values from 2131626159 to 2131626166. The run
	 * mixes the goodsCategory names with goodsDetailFlowLayout (2131626160), goodsMoreTxtView
	 * (2131626162) and goodsDetailReLay (2131626166), and goodsCategoryLinLay sits at 2131626165,
	 * one below goodsDetailReLay.
	 */
	public static final int goodsCategoryReLay = 2131626159;

	public static final int fortunrRelLay = 2131627826;
	public static final int fragment_container = 2131625088;
	public static final int fragment_content = 2131625517;
	public static final int fragment_viewpager = 2131627001;
	public static final int frame_poplayout = 2131625427;
	/**
	 * freightEditTxt (2131624175) comes right after the lv1 to lv3 commission run, which ends at
	 * 2131624174. saveToLibraryBtn (2131624177), saveBtn (2131624181) and save_btn (2131624182)
	 * lie just above it.
	 */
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
	 * The getui_ names, declared alphabetically from here down to getui_title_headsup, hold 52
	 * consecutive values from 2131627230 to 2131627281 with no value used twice. Alphabetical
	 * order scrambles them: this first one is 2131627266, while getui_root_view, declared near the
	 * end of the group, holds the lowest, 2131627230. A value here therefore says nothing about
	 * its alphabetical neighbors.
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
	/**
	 * getui_notification_L (2131627275) and getui_notification_l_layout (2131627267) differ in the
	 * case of one letter as well as a suffix. The names carrying L or l take their own stretch
	 * from 2131627267 to 2131627281, apart from the unsuffixed notification names at 2131627231 to
	 * 2131627244.
	 */
	public static final int getui_notification_L = 2131627275;
	public static final int getui_notification_L_context = 2131627280;
	public static final int getui_notification_L_icon = 2131627268;
	public static final int getui_notification_L_line1 = 2131627272;
	public static final int getui_notification_L_line2 = 2131627276;
	public static final int getui_notification_L_line3 = 2131627279;
	public static final int getui_notification_L_right_icon = 2131627281;
	public static final int getui_notification_L_time = 2131627278;
	/**
	 * getui_notification__style2_title contains two underscores and sits at 2131627239, between
	 * getui_notification_style2 (2131627238) and getui_notification_style3 (2131627240). A
	 * reference written with a single underscore names no field here and fails to compile.
	 */
	public static final int getui_notification__style2_title = 2131627239;
	public static final int getui_notification_bg = 2131627231;
	public static final int getui_notification_date = 2131627233;
	public static final int getui_notification_download_L = 2131627269;
	public static final int getui_notification_download_content = 2131627243;
	public static final int getui_notification_download_content_L = 2131627273;
	public static final int getui_notification_download_info_L = 2131627274;
	/**
	 * Two download progress names differ in case as well as suffix.
	 * getui_notification_download_progressBar_L is 2131627271, while
	 * getui_notification_download_progressbar is 2131627244.
	 */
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
	 * goodsDetailReLayLeft (2131626463) opens an interleaved set of Left names between 2131626463
	 * and 2131626476 and Right names between 2131626477 and 2131626490. The gap between partners
	 * varies: 14 for goodsDetailReLay, goodsImgView, goodsNameTxtView, lineView and progressBar,
	 * 13 for priceLayout, 17 for salePricenum and 11 for salePriceTxtView. No single offset turns
	 * a Left value into its Right value.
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
	/**
	 * goodsSortMenuLayout (2131624756) and goodsSortMenuLayoutTemp (2131624793) are separate
	 * values 37 apart. The lower-case goods_sort_menu_ names below belong to a third range around
	 * 2131627296.
	 */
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
	/**
	 * Two spellings coexist, goods_detail_ and goods_detial_, and each forms its own set of
	 * identifiers: goods_detail_tag_view exists, but no goods_detial_tag_view is declared. Their
	 * values still interleave. goods_detial_seller_numb_txt is 2131624779,
	 * goods_detail_tag_line_view is 2131624780 and goods_detial_action_tip_layout is 2131624781,
	 * so the spelling does not mark a separate value range.
	 */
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
	/**
	 * The webview names split apart. goods_detail_webview is 2131627036, while
	 * goods_detail_webview_container, _t and _b are 2131627042, 2131627043 and 2131627044, with
	 * the container value below both t and b. goodStuffListView (2131627037) and the menu and list
	 * names up to rightListView (2131627041) fill the space between them.
	 */
	public static final int goods_detail_webview = 2131627036;
	public static final int goods_detail_webview_b = 2131627044;
	public static final int goods_detail_webview_container = 2131627042;
	public static final int goods_detail_webview_t = 2131627043;
	/**
	 * The action tip trio takes three consecutive values in layout, img, txt order: 2131624781,
	 * 2131624782 and 2131624783. Alphabetical declaration lists img first.
	 */
	public static final int goods_detial_action_tip_img = 2131624782;
	public static final int goods_detial_action_tip_layout = 2131624781;
	public static final int goods_detial_action_tip_txt = 2131624783;
	public static final int goods_detial_address_fare_txt = 2131624813;
	public static final int goods_detial_address_layout = 2131624773;
	public static final int goods_detial_address_linearlayout = 2131624811;
	/**
	 * The follow-up appraisal names run time 2131624845, content 2131624846, voucher layout
	 * 2131624847, so content is declared first but is not the lowest.
	 * goods_detial_assess_reply_content sits just below them at 2131624844.
	 */
	public static final int goods_detial_assess_add_appraise_content = 2131624846;
	public static final int goods_detial_assess_add_appraise_time = 2131624845;
	public static final int goods_detial_assess_add_appraise_voucher_layout = 2131624847;
	public static final int goods_detial_assess_color_txt = 2131624843;
	public static final int goods_detial_assess_content_layout = 2131624839;
	public static final int goods_detial_assess_content_txt = 2131624840;
	public static final int goods_detial_assess_content_txt2 = 2131627630;
	public static final int goods_detial_assess_date_txt = 2131624842;
	public static final int goods_detial_assess_img_layout = 2131624841;
	public static final int goods_detial_assess_img_layout2 = 2131627631;
	/**
	 * goods_detial_assess_layout (2131624832) starts a run through 2131624849 that also holds
	 * goods_detial_user_name_layout, goods_detial_user_header and goods_detial_user_name_txt at
	 * 2131624836 to 2131624838. The suffix-2 forms of those names, together with
	 * assess_content_txt2 and assess_img_layout2, sit at 2131627627 to 2131627631, far from the
	 * unsuffixed ones.
	 */
	public static final int goods_detial_assess_layout = 2131624832;
	public static final int goods_detial_assess_line = 2131624835;
	public static final int goods_detial_assess_line_two = 2131624848;
	public static final int goods_detial_assess_more_txt = 2131624849;
	public static final int goods_detial_assess_numb_txt = 2131624834;
	public static final int goods_detial_assess_reply_content = 2131624844;
	public static final int goods_detial_assess_title_txt = 2131624833;
	/**
	 * The bottom bar values run from goods_detial_bottom_bar at 2131624820 through
	 * goods_detial_bottom_market_price_buy_txt at 2131624831. Here shop_left, shop and shop_right
	 * are consecutive (2131624822 to 2131624824), unlike the Left/Right families elsewhere whose
	 * partners sit 9 to 17 values apart.
	 */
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
	/**
	 * Each price range in this block uses a min, point, max triple on three consecutive values:
	 * group buying at 2131624852 to 2131624854, market price at 2131624862 to 2131624864, and
	 * session at 2131624880 to 2131624882. Alphabetical declaration lists them as max, min, point,
	 * which is not the value order.
	 */
	public static final int goods_detial_group_buying_market_price_max_txt = 2131624854;
	public static final int goods_detial_group_buying_market_price_min_txt = 2131624852;
	public static final int goods_detial_group_buying_market_price_point_txt = 2131624853;
	public static final int goods_detial_group_buying_numb = 2131624851;
	public static final int goods_detial_group_buying_sku_select_layout = 2131624792;
	public static final int goods_detial_group_buying_timer = 2131624857;
	public static final int goods_detial_group_buying_timer_layout = 2131624855;
	public static final int goods_detial_group_buying_timer_title = 2131624856;
	/**
	 * goods_detial_market_price_tip_txt (2131624861) and goods_detial_market_price_tip
	 * (2131624866) are five apart. The min, point and max values lie between them, followed by
	 * goods_detial_tax_rate_layout at 2131624865.
	 */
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
	/**
	 * The session section spans goods_detial_session_layout at 2131624876 to
	 * goods_detial_session_seller_share_txt at 2131624896. It keeps the left layout (2131624877)
	 * ahead of the min, point, max triple and the middle layout (2131624885) ahead of the middle
	 * sale price names at 2131624886 to 2131624889.
	 */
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
	/**
	 * The tax rate free and num fields sit on adjacent values, free first, in both copies:
	 * 2131624870 and 2131624871 for the normal view, 2131624890 and 2131624891 for the session
	 * view. The session pair is exactly 20 higher.
	 */
	public static final int goods_detial_session_tax_rate_free = 2131624890;
	public static final int goods_detial_session_tax_rate_num = 2131624891;
	public static final int goods_detial_session_tip = 2131624879;
	public static final int goods_detial_session_tip_img = 2131624878;
	public static final int goods_detial_session_unit_price_bottom_txt = 2131624883;
	public static final int goods_detial_session_unit_price_top_txt = 2131624884;
	public static final int goods_detial_shop_address_txt = 2131624812;
	/**
	 * Shop info fields range from goods_detial_shop_info_layout at 2131624904 to
	 * goods_detial_shop_attention_count_txt at 2131624918. The grade, speed, attitude, describe,
	 * goods count and seller count names occupy the upper part, from 2131624909 to 2131624917.
	 */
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
	/**
	 * Three sku names hold unrelated values: goods_detial_sku_list_layout is 2131624815,
	 * goods_detial_sku_select_layout is 2131624675 and goods_detial_group_buying_sku_select_layout
	 * is 2131624792.
	 */
	public static final int goods_detial_sku_list_layout = 2131624815;
	public static final int goods_detial_sku_select_layout = 2131624675;
	public static final int goods_detial_tax_rate_free = 2131624870;
	public static final int goods_detial_tax_rate_layout = 2131624865;
	public static final int goods_detial_tax_rate_num = 2131624871;
	public static final int goods_detial_title_txt = 2131624858;
	/**
	 * goods_detial_top_active_label is 2131624771, but its _left and _right forms are 2131628401
	 * and 2131628410, nine apart. That nine-value gap repeats for layoutInfoLeft and
	 * layoutInfoRight, nameLeft and nameRight, layoutCommissionLeft and layoutCommissionRight, and
	 * moneyViewLeft and moneyViewRight, which lie between 2131628401 and 2131628415. It differs
	 * from the 11 to 17 gaps of the Left/Right set near 2131626463.
	 */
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
	/**
	 * The three goods_discount_adapter_item_ names are declared content, date, title but hold
	 * 2131626035, 2131626034 and 2131626033, so their value order is the reverse of their
	 * declaration order.
	 */
	public static final int goods_discount_adapter_item_content = 2131626035;
	public static final int goods_discount_adapter_item_date = 2131626034;
	public static final int goods_discount_adapter_item_title = 2131626033;
	public static final int goods_slide_menu = 2131624758;
	/**
	 * The left, middle and right sort-menu slots each take three consecutive values in layout,
	 * txt, img order: left 2131627296 to 2131627298, middle 2131627299 to 2131627301, right
	 * 2131627302 to 2131627304. For these nine names, slot p (0 to 2) and part k (layout 0, txt 1,
	 * img 2) give 2131627296 + 3p + k; right img is 2131627296 + 6 + 2 = 2131627304.
	 */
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
	/**
	 * gridGoodsInfo0 and gridGoodsInfo1 are adjacent at 2131626514 and 2131626515, but the
	 * unnumbered gridGoodsInfo is 2131628390, so dropping the digit selects an unrelated value.
	 */
	public static final int gridGoodsInfo0 = 2131626514;
	public static final int gridGoodsInfo1 = 2131626515;
	public static final int gridGoodsNumber = 2131624983;
	public static final int gridSuggestGoods = 2131627673;
	public static final int gridView = 2131624674;
	/**
	 * groupBulletinReLay, groupBulletinLabelTxtView and groupBulletinTxtView take 2131626387 to
	 * 2131626389 in ReLay, label, value order. groupCodeReLay, groupCodeLabelTxtView and
	 * groupCodeIv at 2131626383 to 2131626385 and the myGroupNickName trio at 2131626391 to
	 * 2131626393 share that order. groupNameReLay breaks it at 2131626047, far below
	 * groupNameLabelTxtView at 2131626382.
	 */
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


	/**
	 * layout (2131624289) is not part of the run that layoutContent, layoutScrollUpAndDown,
	 * layoutBottomBar, layoutTopBar and layoutPopup fill from 2131624267 to 2131624271. Within
	 * that run the value order is content, scroll, bottom bar, top bar, popup, which matches
	 * neither the declaration order nor the alphabet.
	 */
	public static final int layout = 2131624289;
	public static final int layoutContent = 2131624267;
	public static final int layoutTopBar = 2131624270;
	public static final int layoutBottomBar = 2131624269;
	public static final int layoutPopup = 2131624271;
	public static final int layoutScrollUpAndDown = 2131624268;
	/**
	 * Numeric suffixes do not order values here. linearLayout is 2131624263, linearLayout2 is
	 * lower at 2131624255, and linearLayout3 to linearLayout6 are 2131625511, 2131625508,
	 * 2131625513 and 2131625116.
	 */
	public static final int linearLayout2 = 2131624255;
	/**
	 * layout_bg (2131624627) and layoutBg (2131626669) differ only by underscore and case. The
	 * same split separates layout_name (2131625163) from layoutName (2131627445) and layout_1
	 * (2131625409) from layout1 (2131627305).
	 */
	public static final int layout_bg = 2131624627;
	public static final int layout_title = 2131625472;
	public static final int layout_content = 2131624144;
	public static final int keyboradListenReLay = 2131624299;
	public static final int lastReLay = 2131625342;
	public static final int linearItemView = 2131625731;
	public static final int layoutDescAndSkuName = 2131627641;
	/**
	 * The three goods result names are spread apart: layCurGoodsResult is 2131624972,
	 * layPreGoodsResult is 2131624987 and layWillGoodsResult is 2131627699. layMyGoodsNumber
	 * (2131624981) and gridGoodsNumber (2131624983) fall between the first two.
	 */
	public static final int layCurGoodsResult = 2131624972;
	public static final int layout_goods = 2131624531;
	public static final int layout1 = 2131627305;
	public static final int layout_modify = 2131624615;
	public static final int layoutAutoTuan = 2131627690;
	public static final int layoutCommission = 2131627447;
	public static final int layoutBody = 2131624957;
	public static final int labelCommission = 2131627448;
	public static final int layTag = 2131627564;
	public static final int layoutTips = 2131628358;
	public static final int layoutAddGroup = 2131627693;
	public static final int layoutItem1 = 2131627625;
	public static final int layout_img_list = 2131627197;
	public static final int layoutBtns = 2131626629;
	public static final int linearLayout = 2131624263;
	public static final int layoutLoop = 2131627624;
	public static final int laySelAddress = 2131624648;
	public static final int layoutMiddleTab = 2131627648;
	public static final int layoutAction = 2131627226;
	public static final int layoutBottomBarAction = 2131627617;
	public static final int layoutProgress = 2131627664;
	public static final int iv_vp_line = 2131625475;
	/**
	 * layoutInfo0 (2131625601) and layoutInfo1 (2131625603) are two apart, with gapView at
	 * 2131625604 right after. The unnumbered layoutInfo is 2131626713, next to
	 * layoutEnvelopeOpenBg (2131626714) and layoutNull (2131626715).
	 */
	public static final int layoutInfo0 = 2131625601;
	public static final int iv_money_tip = 2131627143;
	public static final int iv_meng_head_icon = 2131624476;
	public static final int layoutMoney = 2131627558;
	public static final int iv_menu_third_sort_icon = 2131627286;
	public static final int layoutPrice = 2131626904;
	public static final int layoutPromotion = 2131627692;
	public static final int iv_icon1 = 2131627016;
	public static final int layout_invite = 2131625002;
	public static final int kcy_setting_txt = 2131627523;
	public static final int kcy_setting_edit = 2131627524;
	public static final int layoutEnvelope = 2131626711;
	public static final int layout_attention_button = 2131626015;
	public static final int layoutInfo1 = 2131625603;
	/**
	 * labelview_leftlabel and labelview_rightlabel (2131627526 and 2131627527) sit in a ten-value
	 * run from 2131627523 to 2131627532. The run also holds the three kcy_setting_ names, four
	 * launch_ names and outmost_container, which are declared in several separate places.
	 */
	public static final int labelview_leftlabel = 2131627526;
	public static final int line = 2131625878;
	public static final int labelview_rightlabel = 2131627527;
	public static final int layoutNextTips = 2131626720;
	public static final int layout_empty = 2131624690;
	public static final int lineViewLeft = 2131626466;
	public static final int iv_name_clear = 2131625160;
	public static final int layoutHmsCount = 2131626909;
	public static final int layout_login_pswd = 2131624124;
	/**
	 * The launch_ prefix spans distant values. launch_product_query is 2131623950 and
	 * launch_item_image is 2131627334, while launch_item_next, launch_viewpager,
	 * launch_views_close and launch_views_page_indicator are consecutive at 2131627528 to
	 * 2131627531.
	 */
	public static final int launch_item_next = 2131627528;
	public static final int launch_viewpager = 2131627529;
	public static final int launch_product_query = 2131623950;
	public static final int layoutGoodsTips = 2131627689;
	public static final int launch_views_close = 2131627530;
	public static final int launch_views_page_indicator = 2131627531;
	public static final int layoutGroupRule = 2131627645;
	public static final int labelTxtView = 2131626615;
	public static final int layout_search = 2131624660;
	public static final int likeLabelTxtView = 2131626260;
	public static final int leftBtn = 2131624496;
	public static final int layout_maintain = 2131625545;
	public static final int leftIcon = 2131626569;
	public static final int layout_all_orders_item = 2131627138;
	public static final int leftImageView = 2131625765;
	public static final int layout_binding_card = 2131624725;
	public static final int layout_bottom_info = 2131624714;
	public static final int layBottomAction = 2131625896;
	public static final int layout_invite_friend = 2131624738;
	public static final int labelValueTxtView = 2131624437;
	/**
	 * iv_icon0 (2131627012) and iv_icon1 (2131627016) each sit three above a container,
	 * layout_child0 (2131627009) and layout_child1 (2131627013). Child and icon both step by four
	 * from index 0 to index 1.
	 */
	public static final int iv_icon0 = 2131627012;
	public static final int iv_icon_camera = 2131628272;
	public static final int iv_icon_card_pack_new = 2131627145;
	public static final int iv_icon_order = 2131628276;
	public static final int iv_icon_personal_setting = 2131627155;
	public static final int iv_icon_photo = 2131628274;
	public static final int iv_id_clear = 2131625162;
	/**
	 * layout_blocks (2131627055) is followed directly by iv_image_block0 to iv_image_block5 at
	 * 2131627056 to 2131627061. For these six names, block n is 2131627056 + n, so block 4 is
	 * 2131627060.
	 */
	public static final int iv_image_block0 = 2131627056;
	public static final int iv_image_block1 = 2131627057;
	public static final int iv_image_block2 = 2131627058;
	public static final int iv_image_block3 = 2131627059;
	public static final int iv_image_block4 = 2131627060;
	public static final int iv_image_block5 = 2131627061;
	public static final int iv_insurance_logo = 2131625666;
	public static final int iv_item = 2131627549;
	public static final int iv_jbh_tip = 2131626266;
	public static final int iv_label_country = 2131627311;
	/**
	 * iv_label_inactivate, iv_label_used and iv_label_uneffective are consecutive at 2131625880,
	 * 2131625881 and 2131625882. Alphabetical declaration puts uneffective before used, which
	 * reverses the last two in value.
	 */
	public static final int iv_label_inactivate = 2131625880;
	public static final int iv_label_is_v = 2131626171;
	public static final int iv_label_pic = 2131625891;
	public static final int iv_label_uneffective = 2131625882;
	public static final int iv_label_used = 2131625881;
	/**
	 * iv_left_bg (2131625871) belongs to a coupon cluster between 2131625866 and 2131625874. It
	 * starts with layout_coupon_separate, then layout_single_coupon at 2131625868,
	 * layout_coupon_left and layout_coupon_right at 2131625869 and 2131625870, iv_left_bg,
	 * layout_coupon_amount, iv_stamp, and finally iv_right_bg at 2131625874.
	 */
	public static final int iv_left_bg = 2131625871;
	public static final int iv_left_line = 2131627069;
	public static final int iv_logo = 2131624630;
	public static final int iv_meng_community = 2131627153;
	public static final int iv_menu_search = 2131627039;
	public static final int iv_my_icon = 2131624472;
	public static final int iv_my_info = 2131627129;
	/**
	 * The my-members names mix ll_, iv_, my_ and myMember prefixes across 2131625120 to
	 * 2131625128: ll_my_members_hint 2131625120, iv_my_members_hint_icon 2131625121,
	 * ll_my_members_hint_action 2131625122, iv_my_members_hint_next 2131625124, ll_my_members_show
	 * 2131625125, my_members_listView 2131625126, myMemberReLay 2131625127 and iv_my_members_pic
	 * 2131625128.
	 */
	public static final int iv_my_members_hint_icon = 2131625121;
	public static final int iv_my_members_hint_next = 2131625124;
	public static final int iv_my_members_pic = 2131625128;
	public static final int iv_my_setting = 2131627156;
	public static final int iv_national_flag = 2131625976;
	/**
	 * iv_person_auth (2131625271) is part of a person-profile cluster from personalLayout at
	 * 2131625262 to list_persons at 2131625301. Within it, layout_person_setting_recommand
	 * (2131625291) and iv_person_setting_recommend_arrow (2131625293) spell the shared word
	 * differently, so each has to be written exactly as declared.
	 */
	public static final int iv_person_auth = 2131625271;
	public static final int iv_person_goods_arrow = 2131625285;
	public static final int iv_person_relationship = 2131625272;
	public static final int iv_person_remark_arrow = 2131625278;
	public static final int iv_person_setting_recommend_arrow = 2131625293;
	public static final int iv_person_sex = 2131625270;
	public static final int iv_pic = 2131626262;
	public static final int iv_pic_code = 2131625655;
	public static final int iv_product_pic = 2131625890;
	/**
	 * The iv_product_pic names follow no arithmetic. pic1 to pic4 are 2131627735, 2131627736,
	 * 2131627742 and 2131627744. The _area forms are 2131627741 for pic2, 2131627999 for pic3,
	 * 2131627739 for pic4 and 2131627740 for pic5. The _new forms, 2131627989 and 2131627993, sit
	 * one above rl_one and rl_two.
	 */
	public static final int iv_product_pic1 = 2131627735;
	public static final int iv_product_pic1_new = 2131627989;
	public static final int iv_product_pic2 = 2131627736;
	public static final int iv_product_pic2_area = 2131627741;
	public static final int iv_product_pic2_new = 2131627993;
	public static final int iv_product_pic3 = 2131627742;
	public static final int iv_product_pic3_area = 2131627999;
	public static final int iv_product_pic4 = 2131627744;
	public static final int iv_product_pic4_area = 2131627739;
	public static final int iv_product_pic5_area = 2131627740;
	public static final int iv_qbsp = 2131625504;
	/**
	 * iv_remind_btn, iv_remind_layout_close and iv_remind_close take 2131626758 to 2131626760. The
	 * teach counterparts iv_teach_btn, iv_teach_layout_close and iv_teach_close take 2131626808 to
	 * 2131626810, the same order fifty values higher. The title names do not keep that spacing:
	 * iv_remind_title is 2131626756 and iv_teach_title is 2131626805.
	 */
	public static final int iv_red_cycle = 2131626754;
	public static final int iv_remind_btn = 2131626758;
	public static final int iv_remind_close = 2131626760;
	public static final int iv_remind_layout_close = 2131626759;
	public static final int iv_remind_title = 2131626756;
	public static final int iv_res = 2131626586;
	public static final int iv_right_bg = 2131625874;
	public static final int iv_right_line = 2131627071;
	public static final int iv_right_value = 2131625942;
	public static final int iv_rob_think = 2131627074;
	public static final int iv_select = 2131625922;
	public static final int iv_sendPicture = 2131628019;
	public static final int iv_setting_tip = 2131627128;
	/**
	 * The share figures pair an rl_ container with the iv_ image one value above it: week income
	 * 2131625621 and 2131625622, running task 2131625625 and 2131625626, now price 2131625629 and
	 * 2131625630. The rl_daixiao_ containers also step by four, at 2131625635, 2131625639 and
	 * 2131625643.
	 */
	public static final int iv_share_now_price = 2131625630;
	public static final int iv_share_running_task = 2131625626;
	public static final int iv_share_week_income = 2131625622;
	public static final int iv_shop_auth = 2131625537;
	public static final int iv_shop_car = 2131627321;
	public static final int iv_shop_property = 2131626019;
	public static final int iv_shop_tip = 2131626228;
	public static final int iv_shopcar_activity = 2131627130;
	public static final int iv_stamp = 2131625873;
	public static final int iv_start_time = 2131625990;
	/**
	 * The task names spread from ll_layout_task_foot (2131625399) and ll_layout_task_head
	 * (2131625401) through iv_task_item_image (2131625404), ll_layout_task_detail (2131625414) and
	 * lv_task_detail_list_view (2131625415) to iv_task_item_statue (2131625419). Foot comes below
	 * head in value even though head is declared after it.
	 */
	public static final int iv_task_item_image = 2131625404;
	public static final int iv_task_item_statue = 2131625419;
	public static final int iv_teach_btn = 2131626808;
	public static final int iv_teach_close = 2131626810;
	public static final int iv_teach_content = 2131626806;
	public static final int iv_teach_detial = 2131626807;
	public static final int iv_teach_layout_close = 2131626809;
	public static final int iv_teach_layout_content = 2131626755;
	public static final int iv_teach_title = 2131626805;
	public static final int iv_third_item = 2131627555;
	/**
	 * iv_top_tip, iv_top_xinshou and iv_top_kaidian are consecutive at 2131626285 to 2131626287,
	 * directly after main_layout at 2131626284, while alphabetical declaration lists kaidian
	 * first.
	 */
	public static final int iv_top_kaidian = 2131626287;
	public static final int iv_top_tip = 2131626285;
	public static final int iv_top_xinshou = 2131626286;
	public static final int iv_total_checkbox = 2131624603;
	public static final int iv_unread_voice = 2131628033;
	public static final int iv_user_icon = 2131625408;
	public static final int iv_userhead = 2131628009;
	public static final int iv_value = 2131625955;
	public static final int iv_voice = 2131628031;
	public static final int iv_wallet_new = 2131627141;
	public static final int iv_wanghan = 2131627045;
	public static final int iv_xpsj = 2131625503;
	public static final int jazzy_key = 2131623949;
	public static final int jbhNoticeCheckView = 2131625943;
	/**
	 * kcy_setting_numb (2131627525) is declared far from kcy_setting_txt and kcy_setting_edit, but
	 * its value follows theirs at 2131627523 and 2131627524.
	 */
	public static final int kcy_setting_numb = 2131627525;
	public static final int keywordTxtView = 2131627985;
	public static final int knowBtn = 2131628476;
	/**
	 * The ktx names sit near 2131627860: ktxReLay 2131627857, ktxTxtView 2131627858, ktxLayView
	 * 2131627860, ktxImgView 2131627861 and popktxTxtView 2131627862. popdqrTxtView (2131627854)
	 * and lintLayView (2131627856) lie just below.
	 */
	public static final int ktxImgView = 2131627861;
	public static final int ktxLayView = 2131627860;
	public static final int ktxReLay = 2131627857;
	public static final int ktxTxtView = 2131627858;
	/**
	 * label1TxtView, label2TxtView and label3TxtView are 2131626040, 2131626042 and 2131626045.
	 * priceOrCommissionTxtView and priceMoneyTxtView take 2131626041 and 2131626043, so the labels
	 * are not evenly spaced and cannot be computed from their digit.
	 */
	public static final int label1TxtView = 2131626040;
	public static final int label2TxtView = 2131626042;
	public static final int label3TxtView = 2131626045;
	public static final int labelImgView = 2131624404;
	public static final int labelLinLay = 2131626046;
	public static final int labelNameTxtView = 2131624436;
	public static final int labelPrice = 2131626905;
	public static final int labelTipTxtView = 2131625209;
	public static final int labelView = 2131626922;
	public static final int lastImgView = 2131625485;
	public static final int launch_item_image = 2131627334;
	public static final int layMyGoodsNumber = 2131624981;
	public static final int layNumberInfo = 2131624967;
	public static final int layPreGoodsResult = 2131624987;
	public static final int layToNewPeriods = 2131624997;
	public static final int layTopBar = 2131624465;
	public static final int layWillGoodsResult = 2131627699;
	public static final int layoutAttention = 2131628291;
	public static final int layoutBg = 2131626669;
	/**
	 * layoutBottomBtn1 (2131627618) and layoutBottomBtn2 (2131627621) are three apart, just above
	 * layoutBottomBarAction (2131627617). layoutItem1 and layoutItem2 are adjacent at 2131627625
	 * and 2131627626, following layoutLoop at 2131627624.
	 */
	public static final int layoutBottomBtn1 = 2131627618;
	public static final int layoutBottomBtn2 = 2131627621;
	public static final int layoutCommissionLeft = 2131628405;
	public static final int layoutCommissionRight = 2131628414;
	public static final int layoutConsignment = 2131627633;
	public static final int layoutCoupon = 2131626717;
	public static final int layoutEnvelopeOpenBg = 2131626714;
	public static final int layoutGridGoods = 2131627192;
	public static final int layoutInfo = 2131626713;
	public static final int layoutInfoLeft = 2131628402;
	public static final int layoutInfoRight = 2131628411;
	public static final int layoutItem2 = 2131627626;
	public static final int layoutName = 2131627445;
	public static final int layoutNull = 2131626715;
	public static final int layoutProxy = 2131627453;
	public static final int layoutSellInfo = 2131627450;
	public static final int layout_1 = 2131625409;
	public static final int layout_active = 2131624093;
	public static final int layout_add_friend = 2131624140;
	public static final int layout_all_orders = 2131627137;
	public static final int layout_auth = 2131625167;
	public static final int layout_basic_inform_1 = 2131625268;
	public static final int layout_bigv = 2131624661;
	public static final int layout_blocks = 2131627055;
	public static final int layout_body = 2131625675;
	public static final int layout_bottom = 2131624688;
	public static final int layout_bschool = 2131624930;
	public static final int layout_btn = 2131627217;
	public static final int layout_btn_composed = 2131625986;
	public static final int layout_btn_groups = 2131626635;
	public static final int layout_button = 2131624612;
	public static final int layout_buttons = 2131624601;
	public static final int layout_cancel_relationship = 2131625297;
	public static final int layout_car = 2131627033;
	public static final int layout_card_pack = 2131627144;
	public static final int layout_cash_back = 2131627824;
	public static final int layout_center = 2131625573;
	public static final int layout_center_complete = 2131625582;
	public static final int layout_change = 2131624502;
	public static final int layout_child0 = 2131627009;
	public static final int layout_child1 = 2131627013;
	public static final int layout_clear_cache = 2131628100;
	public static final int layout_click = 2131625748;
	public static final int layout_colonel_message_body = 2131627946;
	public static final int layout_combined_label = 2131625937;
	public static final int layout_common_price = 2131625852;
	public static final int layout_communication = 2131627152;
	public static final int layout_contact = 2131624146;
	public static final int layout_contact_custom = 2131627150;
	public static final int layout_container = 2131624276;
	public static final int layout_country = 2131627062;
	public static final int layout_coupon_amount = 2131625872;
	public static final int layout_coupon_left = 2131625869;
	public static final int layout_coupon_right = 2131625870;
	public static final int layout_coupon_separate = 2131625866;
	public static final int layout_current = 2131624594;
	public static final int layout_data = 2131624687;
	public static final int layout_down = 2131626267;
	public static final int layout_face2face = 2131624148;
	public static final int layout_father = 2131625662;
	public static final int layout_father_label = 2131626176;
	public static final int layout_first = 2131624589;
	public static final int layout_friend = 2131624147;
	public static final int layout_full_bottom = 2131626025;
	public static final int layout_gb_user_head = 2131628444;
	public static final int layout_goods_detial_suggest_goods = 2131627672;
	public static final int layout_graphic_code = 2131625653;
	public static final int layout_grid = 2131627047;
	public static final int layout_hall = 2131627053;
	public static final int layout_head = 2131625950;
	public static final int layout_header = 2131624717;
	public static final int layout_help = 2131624931;
	public static final int layout_home_daily_visit = 2131627087;
	public static final int layout_home_month_income = 2131627091;
	public static final int layout_home_month_sales = 2131627089;
	/**
	 * The countdown units are unevenly spaced: layout_hour is 2131627433, layout_min is 2131627435
	 * and layout_sec is 2131627439.
	 */
	public static final int layout_hour = 2131627433;
	public static final int layout_id = 2131625165;
	public static final int layout_income_rate = 2131627594;
	public static final int layout_inner = 2131627327;
	public static final int layout_insurance = 2131625665;
	public static final int layout_insure_exchange = 2131628094;
	public static final int layout_introduce = 2131626364;
	public static final int layout_investment_information = 2131625669;
	public static final int layout_invite_link = 2131625004;
	public static final int layout_invite_qrcode = 2131625008;
	public static final int layout_item = 2131627548;
	public static final int layout_label = 2131627915;
	/**
	 * layout_label0, layout_label1 and layout_label2 step by four: 2131626236, 2131626240 and
	 * 2131626244, so label n is 2131626236 + 4n for these three, and label2 is 2131626236 + 8. The
	 * similarly named layout_label_1 (2131626177) and layout_label (2131627915) sit outside that
	 * series.
	 */
	public static final int layout_label0 = 2131626236;
	public static final int layout_label1 = 2131626240;
	public static final int layout_label2 = 2131626244;
	public static final int layout_label_1 = 2131626177;
	public static final int layout_left = 2131628398;
	public static final int layout_left_quantity = 2131627610;
	public static final int layout_level = 2131625918;
	public static final int layout_mask = 2131627221;
	public static final int layout_master = 2131624150;
	public static final int layout_menu = 2131625367;
	public static final int layout_menu_third_for_sort = 2131627284;
	public static final int layout_message_body = 2131627958;
	public static final int layout_min = 2131627435;
	public static final int layout_mobile_change = 2131624127;
	public static final int layout_more = 2131624745;
	public static final int layout_my_fund = 2131624728;
	public static final int layout_my_shop_tips = 2131627376;
	public static final int layout_my_vouchers = 2131624734;
	public static final int layout_name = 2131625163;
	public static final int layout_name_auth_tips = 2131625158;
	public static final int layout_new_msg = 2131628086;
	public static final int layout_notice_and_my_shop = 2131627375;
	public static final int layout_notify_msg_detail = 2131625171;
	public static final int layout_others = 2131624598;
	public static final int layout_oversea_label = 2131627309;
	public static final int layout_pay_pwd = 2131624130;
	/**
	 * The pending order sections step by three: layout_pending_pay 2131627812, layout_pending_send
	 * 2131627815, layout_pending_receive 2131627818 and layout_pending_comment 2131627821.
	 * layout_cash_back (2131627824) continues the same step.
	 */
	public static final int layout_pending_comment = 2131627821;
	public static final int layout_pending_pay = 2131627812;
	public static final int layout_pending_receive = 2131627818;
	public static final int layout_pending_send = 2131627815;
	public static final int layout_person_goods = 2131625282;
	public static final int layout_person_head = 2131625265;
	public static final int layout_person_info = 2131625264;
	public static final int layout_person_set_remark = 2131625276;
	public static final int layout_person_setting_black_list = 2131625294;
	public static final int layout_person_setting_recommand = 2131625291;
	public static final int layout_person_shop_goods = 2131625284;
	public static final int layout_person_shop_info = 2131625279;
	public static final int layout_pic_list = 2131626219;
	public static final int layout_qq = 2131625570;
	/**
	 * layout_qq_friend (2131625571) sits in an unbroken run from 2131625566 to 2131625584. It
	 * holds numSheetsTxtView, goAddTxtView, the five share-target layouts from layout_weixin to
	 * layout_sina, layout_center, layout_title_center, the move names from moveProgressBar to
	 * moveTimeTxtView, layout_center_complete, moveTopImageView and moveTopTxtView.
	 */
	public static final int layout_qq_friend = 2131625571;
	public static final int layout_qrcode = 2131627326;
	public static final int layout_qrimage = 2131628145;
	public static final int layout_quantity = 2131627200;
	public static final int layout_remark_input = 2131625288;
	public static final int layout_right = 2131624497;
	public static final int layout_rights = 2131628182;
	public static final int layout_save_good = 2131627134;
	public static final int layout_save_shop = 2131627135;
	public static final int layout_scan = 2131624149;
	public static final int layout_sec = 2131627439;
	public static final int layout_second = 2131624590;
	public static final int layout_seperate = 2131627068;
	public static final int layout_service_online = 2131625539;
	public static final int layout_service_tele = 2131625538;
	public static final int layout_set = 2131624500;
	public static final int layout_setting = 2131627154;
	public static final int layout_share = 2131626690;
	public static final int layout_shop = 2131626229;
	public static final int layout_shop_base_info = 2131626067;
	/**
	 * The _v and _h shop layouts are not paired by value. layout_shop_base_info_v is 2131626011
	 * and layout_shop_goods_v is 2131626024, while layout_shop_base_info, layout_shop_h and
	 * layout_shop_goods_h are consecutive at 2131626067 to 2131626069.
	 */
	public static final int layout_shop_base_info_v = 2131626011;
	public static final int layout_shop_goods_h = 2131626069;
	public static final int layout_shop_goods_v = 2131626024;
	public static final int layout_shop_h = 2131626068;
	public static final int layout_shop_key = 2131626361;
	public static final int layout_shop_name = 2131626013;
	public static final int layout_shop_property = 2131626017;
	public static final int layout_show = 2131625935;
	public static final int layout_sina = 2131625572;
	public static final int layout_single_coupon = 2131625868;
	public static final int layout_sound = 2131625169;
	public static final int layout_start_line = 2131627606;
	public static final int layout_subscription = 2131626542;
	public static final int layout_summary = 2131626220;
	public static final int layout_text = 2131626263;
	public static final int layout_texts = 2131626113;
	public static final int layout_time = 2131625992;
	public static final int layout_time_line = 2131627602;
	public static final int layout_title_bottom = 2131627586;
	public static final int layout_title_center = 2131625574;
	public static final int layout_title_right = 2131625389;
	public static final int layout_title_right_img = 2131625390;
	public static final int layout_titlebar = 2131625471;
	public static final int layout_top = 2131625952;
	public static final int layout_transaction_record = 2131624731;
	public static final int layout_up = 2131626264;
	public static final int layout_up_whole = 2131626010;
	public static final int layout_user_info = 2131627127;
	public static final int layout_wallet = 2131627140;
	public static final int layout_weixin = 2131625568;
	public static final int layout_weixin_friend = 2131625569;
	public static final int layout_wheel = 2131627222;
	public static final int layout_wip_amount = 2131627597;
	public static final int layout_wip_values = 2131627599;
	public static final int layout_zero_buy = 2131625856;
	public static final int layouts = 2131624610;
	public static final int lazyScrollView = 2131627723;
	public static final int left = 2131624036;
	public static final int leftBgImg = 2131625848;
	public static final int leftFlagView = 2131628111;
	public static final int leftListView = 2131627040;
	public static final int leftParenthLabelTxtView = 2131626088;
	public static final int leftTimeTxtView = 2131625810;
	public static final int left_LinLay = 2131627578;
	public static final int left_reLay = 2131627715;
	public static final int likeLabelTopLineView = 2131627405;
	public static final int linLay = 2131627707;
	public static final int linLayView = 2131627115;
	public static final int linLayfView = 2131627848;
	/**
	 * line1 (2131627888) and line3 (2131627890) are two apart, and lineone (2131625904) is
	 * unrelated to either.
	 */
	public static final int line1 = 2131627888;
	public static final int line3 = 2131627890;
	public static final int lineChart = 2131627169;
	/**
	 * lineView (2131624384) is unrelated to lineViewLeft (2131626466) and lineViewRight
	 * (2131626480), whose gap of 14 matches most partners of the Left/Right set.
	 */
	public static final int lineView = 2131624384;
	public static final int lineViewRight = 2131626480;
	public static final int line_bottom = 2131626270;
	public static final int line_right = 2131626269;
	public static final int linearLayout3 = 2131625511;
	public static final int linearLayout4 = 2131625508;
	public static final int linearLayout5 = 2131625513;
	public static final int linearLayout6 = 2131625116;
	public static final int linear_popup_background = 2131624445;
	/**
	 * linechart (2131628327) and lineChart (2131627169) differ only in the case of one letter.
	 * graph_title sits directly below linechart at 2131628326, while multiLineChart is a separate
	 * value at 2131625600.
	 */
	public static final int linechart = 2131628327;
	public static final int lineone = 2131625904;
	public static final int linkContentTxtView = 2131626828;
	public static final int linkGoodsLabelTxtView = 2131626830;
	public static final int linkMoreImg = 2131628356;
	public static final int linkMoreTxt = 2131628355;
	public static final int linkPriceTxtView = 2131626888;
	public static final int linkTxtView = 2131624697;
	public static final int link_more = 2131628428;
	public static final int link_tk = 2131628216;
	public static final int linlay_edit_mark = 2131624803;
	public static final int lintLayView = 2131627856;
	public static final int list = 2131626430;
	public static final int listCounterView = 2131627167;
	public static final int listGridImgView = 2131628066;
	public static final int listGridLinLay = 2131628060;
	public static final int listMode = 2131623963;
	/**
	 * listView (2131624469), listview (2131625455), list_view (2131625368) and list (2131626430)
	 * are four fields, three of them told apart only by case and punctuation. Picking the wrong
	 * one compiles and returns a different number.
	 */
	public static final int listView = 2131624469;
	public static final int list_contact = 2131624933;
	public static final int list_content = 2131624713;
	public static final int list_coupons = 2131624606;
	public static final int list_history = 2131624664;
	public static final int list_item = 2131624047;
	public static final int list_master = 2131624663;
	public static final int list_merchants = 2131625092;
	public static final int list_option = 2131624715;
	public static final int list_persons = 2131625301;
	public static final int list_self_goods = 2131624607;
	

    public static final int list_title = 2131628446;
    public static final int list_user = 2131624744;
    public static final int list_view = 2131625368;
    public static final int listview = 2131625455;
    /**
     * ll (2131624471), ll1 (2131627870) and ll2 (2131627871) are plain int constants like the
     * rest. The bare name lies far from its numbered forms, and ll1 and ll2 follow
     * mbottomLinLayView (2131627868) and mbtnSendMessage (2131627869).
     */
    public static final int ll = 2131624471;
    public static final int ll1 = 2131627870;
    public static final int ll2 = 2131627871;
    public static final int ll_back = 2131627195;
    public static final int ll_bottom = 2131625900;
    public static final int ll_btn_container = 2131626419;
    public static final int ll_click_area = 2131628022;
    public static final int ll_content = 2131625905;
    public static final int ll_default_address = 2131624190;
    public static final int ll_face_container = 2131626417;
    /**
     * ll_file_container (2131628011) belongs to a cluster running from iv_userhead at 2131628009
     * to rl_picture at 2131628038. It mixes ll_, pb_, row_, iv_, msg_ and rl_ prefixes, for
     * example pb_sending 2131628012, row_recv_pic 2131628018, percentage 2131628021 and msg_status
     * 2131628034.
     */
    public static final int ll_file_container = 2131628011;
    public static final int ll_layout = 2131625733;
    public static final int ll_layout_task_detail = 2131625414;
    public static final int ll_layout_task_foot = 2131625399;
    public static final int ll_layout_task_head = 2131625401;
    public static final int ll_loading = 2131628020;
    public static final int ll_location = 2131628037;
    public static final int ll_make_money = 2131624482;
    public static final int ll_my_members_hint = 2131625120;
    public static final int ll_my_members_hint_action = 2131625122;
    public static final int ll_my_members_show = 2131625125;
    public static final int ll_notice = 2131627936;
    public static final int ll_product_area = 2131627734;
    public static final int ll_shop_financing = 2131627148;
    public static final int ll_three = 2131627743;
    public static final int ll_time = 2131625898;
    public static final int ll_two = 2131627997;
    public static final int llayout = 2131626724;
    public static final int load_again = 2131626753;
    public static final int load_more_tv = 2131627724;
    public static final int load_then = 2131626752;
    public static final int loading = 2131627229;
    public static final int loading_more = 2131627703;
    public static final int localExpressionImgView = 2131626843;
    public static final int localExpressionLinLay = 2131626842;
    public static final int locationArrowImgView = 2131627901;
    public static final int locationImgView = 2131627900;
    public static final int locationTxtView = 2131626109;
    public static final int loginAtOnce = 2131627133;
    public static final int loginReLay = 2131627131;
    public static final int loginTxtView = 2131627393;
    public static final int login_agreement = 2131625049;
    public static final int login_bg = 2131625038;
    public static final int login_by_authcode = 2131627077;
    public static final int login_by_psd = 2131625042;
    public static final int login_cancle = 2131624329;
    /**
     * The four login_captcha_ names take 2131627745 to 2131627748 in yzm, resend, pwd, submit
     * order. Alphabetical declaration lists them as pwd, resend, submit, yzm instead.
     */
    public static final int login_captcha_pwd = 2131627747;
    public static final int login_captcha_resend = 2131627746;
    public static final int login_captcha_submit = 2131627748;
    public static final int login_captcha_yzm = 2131627745;
    public static final int login_code_layout = 2131625040;
    public static final int login_commit = 2131625041;
    public static final int login_password = 2131625051;
    public static final int login_password_forget = 2131625055;
    public static final int login_phone = 2131625039;
    public static final int login_phone_layout = 2131624327;
    public static final int login_qq = 2131627920;
    public static final int login_tel = 2131625050;
    public static final int login_weibo = 2131627921;
    /**
     * The logistics names used with order status form a run from orderStatusTxtView (2131624406)
     * and orderTipTxtView (2131624407) through logisticsLinLay, logisticsVehLabelImgView,
     * logisticsArrowImgView and logisticsTxtView to logisticsTimeTxtView at 2131624412.
     * logisticsImgView and logisticsInfoReLay are elsewhere, at 2131625064 and 2131625063.
     */
    public static final int logisticsArrowImgView = 2131624410;
    public static final int logisticsComplainButton = 2131625069;
    public static final int logisticsImgView = 2131625064;
    public static final int logisticsInfoReLay = 2131625063;
    public static final int logisticsLinLay = 2131624408;
    public static final int logisticsTimeTxtView = 2131624412;
    public static final int logisticsTxtView = 2131624411;
    public static final int logisticsVehLabelImgView = 2131624409;
    public static final int logo = 2131627227;
    public static final int logoCircleImgView = 2131625489;
    public static final int logo_bankcad = 2131624254;
    public static final int longline = 2131626102;
    public static final int luckybagView = 2131627002;
    /**
     * lv1 to lv3 alternate a commission label and a value view on consecutive numbers: lv1
     * 2131624169 and 2131624170, lv2 2131624171 and 2131624172, lv3 2131624173 and 2131624174. For
     * level n the label is 2131624167 + 2n and the value is one more, so level 3 gives 2131624173
     * and 2131624174.
     */
    public static final int lv1CommissionLabelTxtView = 2131624169;
    public static final int lv1TxtView = 2131624170;
    public static final int lv2CommissionLabelTxtView = 2131624171;
    public static final int lv2TxtView = 2131624172;
    public static final int lv3CommissionLabelTxtView = 2131624173;
    public static final int lv3TxtView = 2131624174;
    public static final int lvDropdown = 2131626638;
    public static final int lv_other_number = 2131624600;
    public static final int lv_task_detail_list_view = 2131625415;
    /**
     * loAlertHeader (2131627485) and loAlertButtons (2131627536) share a prefix but lie 51 apart.
     */
    public static final int loAlertHeader = 2131627485;
    public static final int loAlertButtons = 2131627536;
    public static final int loadAnim = 2131628359;
    public static final int loadText = 2131628360;
    public static final int ly_allnum_adapter_periods = 2131625718;
    public static final int mRootView = 2131625448;
    public static final int main = 2131625693;
    public static final int main_circlepageindiactor = 2131628332;
    public static final int main_contacts_bottom_scrollview = 2131628070;
    public static final int main_contacts_bottom_scrollview_line = 2131628071;
    public static final int main_container = 2131625395;
    public static final int main_entry_logo = 2131625085;
    /**
     * For earn, buy, md and my, the tab, img and text names take three consecutive values in that
     * order: earn 2131627467 to 2131627469, buy 2131627470 to 2131627472, md 2131627473 to
     * 2131627475, my 2131627480 to 2131627482. main_tab_message (2131627476) and main_text_message
     * (2131627479) do not follow that spacing.
     */
    public static final int main_img_buy = 2131627471;
    public static final int main_img_earn = 2131627468;
    public static final int main_img_md = 2131627474;
    public static final int main_img_my = 2131627481;
    public static final int main_layout = 2131626284;
    public static final int main_listview = 2131628074;
    public static final int main_listview_search = 2131628072;
    public static final int main_message_listview = 2131627784;
    public static final int main_tab_add = 2131627498;
    public static final int main_tab_buy = 2131627470;
    public static final int main_tab_center = 2131627499;
    public static final int main_tab_contact = 2131627492;
    /**
     * main_tab_homepage, main_tab_discover and main_tab_contact are consecutive at 2131627490 to
     * 2131627492, and main_tab_add and main_tab_center follow at 2131627498 and 2131627499.
     * Alphabetical declaration scatters them between the earn, buy and md names.
     */
    public static final int main_tab_discover = 2131627491;
    public static final int main_tab_earn = 2131627467;
    public static final int main_tab_homepage = 2131627490;
    public static final int main_tab_md = 2131627473;
    public static final int main_tab_message = 2131627476;
    public static final int main_tab_my = 2131627480;
    public static final int main_tabview = 2131625366;
    public static final int main_text_buy = 2131627472;
    public static final int main_text_earn = 2131627469;
    public static final int main_text_md = 2131627475;
    public static final int main_text_message = 2131627479;
    public static final int main_text_my = 2131627482;
    public static final int main_viewpager = 2131628331;
    public static final int makitPrice = 2131627319;
    public static final int manualOnly = 2131624024;
    public static final int maps_tab_viewpager = 2131627163;
    public static final int marginLine = 2131624362;
    public static final int markImgView = 2131627831;
    public static final int marketPriceTxtView = 2131626098;
    public static final int martixViewline = 2131627389;
    public static final int maskView = 2131626646;
    public static final int matchDescReLay = 2131624375;
    public static final int material = 2131623996;
    public static final int matrixAndSearchLinLay = 2131627390;
    public static final int matrixLineview = 2131627698;
    public static final int matrixLinLay = 2131627387;
    public static final int mbottomLinLayView = 2131627868;
    public static final int mbtnSendMessage = 2131627869;
    public static final int mdBillArrow = 2131627878;
    public static final int mdFrameLay = 2131625091;
    /**
     * The md views form a small cluster: frgView 2131627106, mdViewPager 2131627108 and
     * mdHomeWebView 2131627111. mdFrameLay (2131625091) and mdNestedScrollView (2131625518) are
     * far from it.
     */
    public static final int mdHomeWebView = 2131627111;
    public static final int mdNestedScrollView = 2131625518;
    public static final int mdPopuplayout = 2131627876;
    public static final int mdViewPager = 2131627108;
    public static final int mdhomeShareImgView = 2131627079;
    public static final int media_actions = 2131627886;
    public static final int meesage_search_edit_view = 2131626550;
    /**
     * mdPopuplayout (2131627876) and mdBillArrow (2131627878) are two apart, and so are
     * mengPopuplayout (2131627879) and mengBillArrow (2131627881). The meng pair repeats the md
     * layout three values higher.
     */
    public static final int mengBillArrow = 2131627881;
    public static final int mengPopuplayout = 2131627879;
    public static final int menuGirdView = 2131626776;
    public static final int menuIconImgView = 2131626119;
    public static final int menuImgView = 2131626100;
    public static final int menuLinLay = 2131624755;
    public static final int menuListView = 2131626622;
    public static final int menuNameTxtView = 2131628057;
    public static final int menuReLay = 2131628059;
    public static final int menuRightImgView = 2131628058;
    public static final int menuTopLayout = 2131627038;
    public static final int menuTxtView = 2131625749;
    public static final int menuView = 2131624444;
    public static final int menuViewLayout = 2131626999;
    public static final int messageFrameLay = 2131625093;
    public static final int messageTxtView = 2131626675;
    /**
     * The message_listitem_ names span 2131627118 to 2131627125 in countlayout, image, count,
     * time, title, message order, with msgTipTxtView at 2131627124 between title and message.
     * Declaration is alphabetical, so count (2131627120) is declared before countlayout
     * (2131627118).
     */
    public static final int message_listitem_count = 2131627120;
    public static final int message_listitem_countlayout = 2131627118;
    public static final int message_listitem_image = 2131627119;
    public static final int message_listitem_message = 2131627125;
    public static final int message_listitem_time = 2131627122;
    public static final int message_listitem_title = 2131627123;
    /**
     * The message_search_ names fill 2131627796 to 2131627800 in footerview arrow, name, content,
     * then list layout and its title. meesage_search_edit_view, spelled as declared, holds
     * 2131626550, far from that run.
     */
    public static final int message_search_detial_list_layout = 2131627799;
    public static final int message_search_detial_list_layout_title = 2131627800;
    public static final int message_search_footerview_arrow = 2131627796;
    public static final int message_search_footerview_content = 2131627798;
    public static final int message_search_footerview_name = 2131627797;
    public static final int mic_image = 2131626432;
    public static final int middle = 2131624016;
    public static final int middleBtnLineView = 2131627397;
    public static final int middleLine = 2131626105;
    public static final int middleLineView = 2131626677;
    public static final int middleSpaceView = 2131625798;
    public static final int mistyCropView = 2131627364;
    public static final int mistyView = 2131627392;
    public static final int mjlxdh = 2131628168;
    public static final int mkHighPrice = 2131628443;
    public static final int mobileTxtView = 2131625186;
    public static final int modify_pwd_new_password = 2131627803;
    public static final int modify_pwd_old_password = 2131627802;
    public static final int moneyReLay = 2131627828;
    public static final int moneyTxt = 2131627581;
    public static final int moneyView = 2131626906;
    public static final int moneyViewLeft = 2131628406;
    public static final int moneyViewRight = 2131628415;
    public static final int monthEarnReLay = 2131627834;
    public static final int monthInComeNumberRunView = 2131627776;
    public static final int monthTxtView = 2131627836;
    public static final int more = 2131626416;
    public static final int moreBtn = 2131627216;
    public static final int moreDropDownView = 2131624108;
    public static final int moreDropReLay = 2131627032;
    public static final int moreImgView = 2131624938;
    public static final int moreLinLay = 2131624946;
    public static final int moreRootLinLay = 2131626928;
    public static final int moreTxtView = 2131626048;
    public static final int more_icon = 2131624680;
    public static final int more_promotion_list = 2131625331;
    public static final int mostAmountLabelTxtView = 2131625358;
    /**
     * The move names near this line belong to the 2131625566 to 2131625584 run, but three others
     * do not: moveTipTxtView is 2131625099, moveLinLay is 2131625100 and moveTxtView is
     * 2131627291.
     */
    public static final int moveFlagTxtView = 2131625577;
    public static final int moveLinLay = 2131625100;
    public static final int moveLogoGifView = 2131625580;
    public static final int moveLogoTxtView = 2131625579;
    public static final int moveLogoTxtView_layout = 2131625578;
    public static final int moveNumTxtView = 2131625576;
    public static final int moveProgressBar = 2131625575;
    public static final int moveTimeTxtView = 2131625581;
    public static final int moveTipTxtView = 2131625099;
    public static final int moveTopImageView = 2131625583;
    public static final int moveTopTxtView = 2131625584;
    public static final int moveTxtView = 2131627291;
    public static final int mruleLinLayView = 2131627832;
    public static final int mruleTexView = 2131627833;
    public static final int msgTipTxtView = 2131627124;
    public static final int msg_status = 2131628034;
    public static final int msxfTxt = 2131625535;
    public static final int multiExpandTabView = 2131624673;
    public static final int multiLineChart = 2131625600;
    public static final int multiply = 2131623973;
    public static final int mv_current_price = 2131625982;
    public static final int myGroupNickNameLabelTxtView = 2131626392;
    public static final int myGroupNickNameReLay = 2131626391;
    public static final int myGroupNickNameTxtView = 2131626393;
    public static final int myMemberReLay = 2131625127;
    public static final int myQrcodeTxtView = 2131624145;
    public static final int myRewardTxtView = 2131626498;
    public static final int myShopReLay = 2131627377;
    public static final int my_btns = 2131627139;
    public static final int my_members_listView = 2131625126;
    public static final int my_partner_devide_line = 2131625023;
    public static final int my_partner_layout = 2131625022;
    /**
     * my_partner_one_level (2131625024) and my_partner_two_level (2131625025) sit in a partner
     * cluster from partner_onelevel_text at 2131625021 to partner_activity_rule_custom at
     * 2131625030. partner_onelevel_text and my_partner_one_level differ by an underscore as well
     * as a prefix, so neither name can stand in for the other.
     */
    public static final int my_partner_one_level = 2131625024;
    public static final int my_partner_two_level = 2131625025;
    public static final int name = 2131626903;
    public static final int nameLabelTxtView = 2131625183;
    public static final int nameLeft = 2131628403;
    public static final int nameLinLay = 2131627411;
    public static final int namePhoneTxtView = 2131626634;
    public static final int nameRight = 2131628412;
    public static final int nameTxtView = 2131625184;
    public static final int navTemplateImgView = 2131625618;
    public static final int never = 2131624020;
    public static final int newCategoryFrameLay = 2131626774;
    public static final int newChatTxtView = 2131626545;
    public static final int newComerBannerView = 2131627136;
    /**
     * The newComer names fill 2131628380 to 2131628384 in LinLay, SalePriceView, ReturnPriceView,
     * TipReLay, PriceView order. They continue the run that starts with goodsTipLinLay at
     * 2131628374 and stop just before goodsPriceLinLay at 2131628385.
     */
    public static final int newComerLinLay = 2131628380;
    public static final int newComerPriceView = 2131628384;
    public static final int newComerReturnPriceView = 2131628382;
    public static final int newComerSalePriceView = 2131628381;
    public static final int newComerTipReLay = 2131628383;
    public static final int newMsgCountTxtView = 2131626120;
    public static final int newTabTxtView = 2131624513;
    public static final int newTab_decoration = 2131628174;
    public static final int newUserImageView = 2131624273;
    public static final int newUserLogin = 2131627132;
    /**
     * The new_function_guide_ values descend as the digit rises: guide 1 is 2131625178, guide 2 is
     * 2131625177 and guide 3 is 2131625176. For these three, guide n is 2131625179 - n, so guide 2
     * is 2131625179 - 2 = 2131625177.
     */
    public static final int new_function_guide_1 = 2131625178;
    public static final int new_function_guide_2 = 2131625177;
    public static final int new_function_guide_3 = 2131625176;
    public static final int nextBtn = 2131624218;
    public static final int nextImgVIew = 2131627213;
    public static final int nextTxtView = 2131625481;
    public static final int next_promotion_info_tv = 2131624679;
    public static final int nickNameTextView = 2131625812;
    public static final int noAddressInfoReLay = 2131624557;
    public static final int noChangeReLay = 2131625807;
    public static final int noDataTipTxtView = 2131626066;
    public static final int noGoodsBg = 2131624611;
    public static final int noGpsTipReLay = 2131628475;
    public static final int noMore = 2131628357;
    public static final int noScrollNoticeView = 2131624743;
    public static final int no_use_coupon = 2131626757;
    public static final int none = 2131623968;
    public static final int normal = 2131623964;
    public static final int notDeliveryAreaLinLay = 2131624558;
    public static final int noticeContentLinLay = 2131626688;
    public static final int noticeContentTxtView = 2131626689;
    public static final int noticeIcon = 2131626730;
    public static final int noticeImgView = 2131627705;
    public static final int noticeInfoTxt = 2131626920;
    public static final int noticeLayout = 2131626919;
    public static final int noticeRootView = 2131627704;
    public static final int noticeScrollVieww = 2131628397;
    public static final int noticeTitleTxtView = 2131626687;
    public static final int noticeTxtView = 2131627706;
    public static final int noticeView = 2131625668;
    public static final int noun_detail_text = 2131627894;
    public static final int noun_item_content = 2131627896;
    public static final int noun_item_title = 2131627895;
    public static final int noun_listview = 2131626986;
    public static final int numLabelLinLay = 2131627414;
    public static final int numSheetsTxtView = 2131625566;
    public static final int numTxtView = 2131626192;
    public static final int numberClear = 2131626136;
    public static final int number_txt = 2131626932;
    public static final int okBtn = 2131624568;
    public static final int oldPrice = 2131626907;
    /**
     * onDown, onLongPress and onMove take the consecutive values 2131623980 to 2131623982, among
     * the lowest in the class, far below the view-style names such as onLineCountTxtView at
     * 2131626329.
     */
    public static final int onDown = 2131623980;
    public static final int onLineCountTxtView = 2131626329;
    public static final int onLongPress = 2131623981;
    public static final int onMove = 2131623982;
    public static final int open_url_webview = 2131627899;
    /**
     * The three option rows each take three consecutive values in layout, text, arrow order,
     * starting at 2131625589. Row n (1 to 3) and part k (layout 0, text 1, arrow 2) give
     * 2131625589 + 3(n - 1) + k, so option_arrow3 is 2131625589 + 6 + 2 = 2131625597.
     * popupLayoutGrey and popupLayout sit just below, at 2131625587 and 2131625588.
     */
    public static final int option_arrow1 = 2131625591;
    public static final int option_arrow2 = 2131625594;
    public static final int option_arrow3 = 2131625597;
    public static final int option_layout1 = 2131625589;
    public static final int option_layout2 = 2131625592;
    public static final int option_layout3 = 2131625595;
    public static final int option_text1 = 2131625590;
    public static final int option_text2 = 2131625593;
    public static final int option_text3 = 2131625596;
    /**
     * orderBalanceEditTxt (2131625359) lies in a refund cluster from refundTypeLinLay at
     * 2131625355 to refundInstruTxtView at 2131625360, not near orderBalanceTxtView at 2131625203.
     * refundInstruTxtView and refundInstrTxtView (2131624457) are distinct fields that differ by
     * one letter.
     */
    public static final int orderBalanceEditTxt = 2131625359;
    public static final int orderBalanceTxtView = 2131625203;
    public static final int orderBuyerRemarkTxtView = 2131625202;
    /**
     * orderByLinLay, orderByTxtView and orderByArrowImgView take 2131628061 to 2131628063, between
     * listGridLinLay (2131628060) and prioritySalesTxtView (2131628064). listGridImgView at
     * 2131628066 is not adjacent to its LinLay.
     */
    public static final int orderByArrowImgView = 2131628063;
    public static final int orderByLinLay = 2131628061;
    public static final int orderByTxtView = 2131628062;
    public static final int orderClearListView = 2131625250;
    public static final int orderCreateTimeTxtView = 2131625194;
    public static final int orderDetailSlideGuideMenu = 2131625181;
    public static final int orderDetailTxtView = 2131627398;
    public static final int orderFinishTimeLinLay = 2131625197;
    public static final int orderFinishTimeTxtView = 2131625198;
    public static final int orderFrameLay = 2131624441;
    public static final int orderFreightBalanceTxtView = 2131625205;
    public static final int orderFreightLabel2TxtView = 2131626865;
    public static final int orderFreightLabelTxtView = 2131626863;
    public static final int orderFreightTxtView = 2131626864;
    public static final int orderGoodsBalanceTxtView = 2131625219;
    public static final int orderGoodsImgView = 2131626858;
    public static final int orderGoodsItemReLay = 2131626517;
    /**
     * The order summary names run from orderGoodsImgView at 2131626858 through
     * orderStatusLabelTxtView, orderGoodsTotalLabelTxtView, orderPriceTotalLabelTxtView,
     * orderPriceTotalTxtView, orderFreightLabelTxtView and orderFreightTxtView to
     * orderFreightLabel2TxtView at 2131626865. The second freight label comes after the freight
     * value, not beside the first label.
     */
    public static final int orderGoodsTotalLabelTxtView = 2131626860;
    public static final int orderHeaderTxtView = 2131626584;
    public static final int orderIncomeBalanceTxtView = 2131625206;
    public static final int orderInfoLinLay = 2131624434;
    public static final int orderItemReLay = 2131624400;
    public static final int orderLinLay = 2131628236;
    public static final int orderListTitle = 2131624958;
    public static final int orderListView = 2131626991;
    public static final int orderManagerFrameLay = 2131624463;
    public static final int orderNewGroupTip = 2131624560;
    public static final int orderNoLabelTxtView = 2131625227;
    /**
     * orderNoTxtView (2131625193) starts the order detail values that continue through
     * orderCreateTimeTxtView, the finish time, payment name and pay time fields,
     * orderBuyerRemarkTxtView and the four balance views to orderIncomeBalanceTxtView at
     * 2131625206. The receiver names sit just below, from receiverInfoLinLay at 2131625182 to
     * productInfoLinLay at 2131625192.
     */
    public static final int orderNoTxtView = 2131625193;
    public static final int orderPayBalanceTxtView = 2131625204;
    public static final int orderPayTimeTxtView = 2131625201;
    public static final int orderPaymentNameLinLay = 2131625199;
    public static final int orderPaymentNameTxtView = 2131625200;
    public static final int orderPriceTotalLabelTxtView = 2131626861;
    public static final int orderPriceTotalTxtView = 2131626862;
    public static final int orderPriceTxtView = 2131624704;
    public static final int orderRefundContentTxtView = 2131626847;
    /**
     * The orderRefund names fill 2131626844 to 2131626848 in LinLay, label, img, content, status
     * order. They are unrelated to the refund* names around 2131624450 and 2131625355.
     */
    public static final int orderRefundImgView = 2131626846;
    public static final int orderRefundLabelTxtView = 2131626845;
    public static final int orderRefundLinLay = 2131626844;
    public static final int orderRefundStatusTxtView = 2131626848;
    /**
     * orderSlideGuideMenu (2131624464), orderSlideGuideMenuReLay (2131624443) and
     * orderDetailSlideGuideMenu (2131625181) are three separate values. The menu sits right after
     * orderManagerFrameLay (2131624463) rather than beside its ReLay.
     */
    public static final int orderSlideGuideMenu = 2131624464;
    public static final int orderSlideGuideMenuReLay = 2131624443;
    public static final int orderStatusLabelTxtView = 2131626859;
    public static final int orderStatusLinLay = 2131624449;
    public static final int orderStatusTxtView = 2131624406;
    public static final int orderTipDetail = 2131624561;
    public static final int orderTipName = 2131624562;
    public static final int orderTipTxtView = 2131624407;
    public static final int orderTxtView = 2131626572;
    public static final int order_message_listView = 2131627794;
    public static final int ordinal = 2131624038;
    public static final int originalPrice = 2131624643;
    public static final int originalPriceLayout = 2131624641;
    /**
     * originalPriceLayout, prefix and originalPrice are consecutive at 2131624641 to 2131624643,
     * so prefix is bound to that price group by value. postfix sits elsewhere at 2131626719.
     */
    public static final int originalPriceTxtView = 2131626003;
    public static final int originalTxtView = 2131625554;
    public static final int otherEditTxt = 2131625764;
    public static final int otherGoodsTxtView = 2131627396;
    public static final int otherTask = 2131624291;
    public static final int outmost_container = 2131627532;
    /**
     * outsideView (2131626706) and outside_view (2131627917) are distinct fields differing only by
     * case and underscore.
     */
    public static final int outsideView = 2131626706;
    public static final int outside_view = 2131627917;
    public static final int pagerRelay = 2131626052;
    public static final int parentPanel = 2131624050;
    public static final int parent_layout = 2131624279;
    public static final int partnerContainerFrgLay = 2131625236;
    /**
     * The partner page names fill 2131625229 to 2131625236 in title, left image, slide menu,
     * ReLay, find, find teacher, line image, container order. partnerLideMenu is spelled as
     * declared.
     */
    public static final int partnerFindTeacherTxtView = 2131625234;
    public static final int partnerFindTxtView = 2131625233;
    public static final int partnerLabelTextView = 2131627419;
    public static final int partnerLeftImgView = 2131625230;
    public static final int partnerLideMenu = 2131625231;
    public static final int partnerLineImgView = 2131625235;
    public static final int partnerNumTextView = 2131627418;
    public static final int partnerReLay = 2131625232;
    public static final int partnerTitleView = 2131625229;
    public static final int partner_activity_rule = 2131625029;
    public static final int partner_activity_rule_custom = 2131625030;
    /**
     * The partner_adapter_item_ names run from title at 2131626146 to partner_numb at 2131626154.
     * payMethodLogoImgView, payMethodArrowImgView and payMethodNameTxtView follow at 2131626155 to
     * 2131626157, so value adjacency crosses the prefix change.
     */
    public static final int partner_adapter_item_contribution_numb = 2131626153;
    public static final int partner_adapter_item_img = 2131626149;
    public static final int partner_adapter_item_layout_name = 2131626150;
    public static final int partner_adapter_item_name = 2131626151;
    public static final int partner_adapter_item_partner_numb = 2131626154;
    public static final int partner_adapter_item_phone = 2131626152;
    public static final int partner_adapter_item_selecte = 2131626147;
    public static final int partner_adapter_item_title = 2131626146;
    public static final int partner_onelevel_text = 2131625021;
    public static final int partner_rule_devide_line = 2131625028;
    public static final int password_change = 2131624503;
    public static final int password_forget = 2131624504;
    /**
     * Settings rows alternate a layout and its action: layout_set 2131624500, password_set
     * 2131624501, layout_change 2131624502, password_change 2131624503, then password_forget
     * 2131624504. Just below are leftBtn 2131624496, layout_right 2131624497, rightBtn 2131624498
     * and recyclerView 2131624499.
     */
    public static final int password_set = 2131624501;
    public static final int payBanner = 2131627394;
    public static final int payBannerTitle = 2131627395;
    public static final int payMethodArrowImgView = 2131626156;
    public static final int payMethodListView = 2131628084;
    public static final int payMethodLogoImgView = 2131626155;
    public static final int payMethodNameTxtView = 2131626157;
    public static final int payNameTxTView = 2131626894;
    public static final int payPasswordForget = 2131625239;
    public static final int payTxtView = 2131624711;
    public static final int payablesMoneyTxtView = 2131624431;
    public static final int paymentLabelTxtView = 2131624429;
    public static final int paymentTipTxtView = 2131628083;
    public static final int paymentTitleTxtView = 2131628082;
    public static final int pb_group_step = 2131625979;
    public static final int pb_load_more = 2131626429;
    public static final int pb_sending = 2131628012;
    public static final int percentage = 2131628021;
    public static final int person_setting_title_bar = 2131625287;
    public static final int person_title_bar = 2131625263;
    public static final int personalCardHeaderImgView = 2131626833;
    public static final int personalCardLinLay = 2131626832;
    public static final int personalCardMdNoLabelTxtView = 2131626836;

	/**
	 * The personal card values run personalCardLinLay 2131626832, header 2131626833, nickname
	 * 2131626834, personalMDNoCardLinLay 2131626835, md-number label 2131626836 and this value
	 * view at 2131626837. Md and MD differ in case between these identifiers.
	 */
	public static final int personalCardMdNoTxtView = 2131626837;
	public static final int personalCardNickNameTxtView = 2131626834;
	public static final int personalIDTipReLay = 2131624193;
	public static final int personalLayout = 2131625262;
	public static final int personalMDNoCardLinLay = 2131626835;
	public static final int personal_idLayout = 2131624198;
	public static final int phoneImgView = 2131625187;
	public static final int phoneLabelTxtView = 2131625185;
	public static final int phoneNumEditTxt = 2131624235;
	/**
	 * phoneNumEditTxt_ ends in an underscore and holds 2131624246, while phoneNumEditTxt without
	 * it holds 2131624235. A missing underscore in a reference silently selects the other value.
	 */
	public static final int phoneNumEditTxt_ = 2131624246;
	public static final int phoneHistoryClear = 2131626137;
	/**
	 * phoneNumber (2131626134), numberClear (2131626136) and phoneHistoryClear (2131626137) sit
	 * together, while phoneNumberList (2131624554), phoneNumberLayout (2131624555) and
	 * phoneNumberRelay (2131627912) spread across other ranges.
	 */
	public static final int phoneNumber = 2131626134;
	public static final int phoneNumberLayout = 2131624555;
	public static final int phoneNumberList = 2131624554;
	public static final int phoneNumberRelay = 2131627912;
	public static final int phoneNumberType = 2131627914;
	public static final int phoneStatus = 2131627911;
	public static final int phoneTitle = 2131627910;
	public static final int phoneBtn = 2131626728;
	public static final int phoneEditTxt = 2131625096;
	public static final int phoneTxtView = 2131626895;
	public static final int phone_edit = 2131625652;
	public static final int phone_number = 2131625343;
	public static final int phone_view = 2131628211;
	public static final int photoGridView = 2131625391;
	public static final int photoView = 2131626145;
	public static final int picImgView = 2131628085;
	public static final int pictureGridView = 2131625392;
	public static final int piece_layout = 2131627318;
	public static final int pinnedListView = 2131624570;
	public static final int pinnedView = 2131624511;
	public static final int popDialog = 2131626731;
	public static final int popdqrTxtView = 2131627854;
	public static final int popktxTxtView = 2131627862;
	/**
	 * Both popup naming styles put the grey form directly before the plain one, but in different
	 * ranges: popuplayout_grey 2131624693 and popuplayout 2131624694, popupLayoutGrey 2131625587
	 * and popupLayout 2131625588.
	 */
	public static final int popuplayout = 2131624694;
	public static final int popuplayout_grey = 2131624693;
	public static final int popupLayout = 2131625588;
	public static final int popupLayoutGrey = 2131625587;
	public static final int postfix = 2131626719;
	public static final int postscriptLinLay = 2131626891;
	public static final int postscriptMsgTxtView = 2131626892;
	public static final int preImgVIew = 2131627212;
	public static final int preTxtView = 2131625480;
	public static final int preViewBtn = 2131624157;
	public static final int preViewImgView = 2131625496;
	public static final int preViewReLay = 2131624138;
	public static final int preViewTxtView = 2131625320;
	public static final int preferentialInfoLinLay = 2131624418;
	public static final int preferentialLinLay = 2131624566;
	public static final int preferentialPrice = 2131624567;
	public static final int prefix = 2131624642;
	public static final int preview_view = 2131625371;
	/**
	 * price (2131625948) sits between quantity (2131625947) and profit (2131625949), which are
	 * declared far apart in the list.
	 */
	public static final int price = 2131625948;
	public static final int priceLinLay = 2131624563;
	public static final int priceTabTxtView = 2131624515;
	public static final int priceTxtView = 2131624374;
	public static final int priceLabelLinLay = 2131624373;
	public static final int priceLabelTxtView = 2131626886;
	public static final int priceLowEditTxt = 2131628468;
	public static final int priceMaxEditTxt = 2131628469;
	public static final int priceTxt = 2131627807;
	public static final int priceLayout = 2131627806;
	public static final int priceMoneyTxtView = 2131626043;
	public static final int priceOrCommissionTxtView = 2131626041;
	public static final int price1TxtView = 2131626255;
	public static final int price2TxtView = 2131626256;
	public static final int priceLayoutLeft = 2131626468;
	public static final int priceLayoutRight = 2131626481;
	public static final int priceLayoutnum = 2131626467;
	public static final int priceLayoutnumRight = 2131626486;
	public static final int prioritySalesImageView = 2131628337;
	public static final int prioritySalesLayout = 2131628336;
	public static final int prioritySalesTxtView = 2131628064;
	public static final int profileIcon = 2131624666;
	public static final int profittopReLay = 2131625379;
	public static final int propertyArrow = 2131627928;
	public static final int propertyArrowAll = 2131627929;
	public static final int propertyTitle = 2131627926;
	public static final int property_hidden_row = 2131627934;
	public static final int property_show_row = 2131627930;
	public static final int proPusFrameLay = 2131627164;
	public static final int proPuListView = 2131627165;
	public static final int pro_text = 2131624966;
	/**
	 * productNameEditTxt (2131624153) opens a product editing cluster through
	 * productIntroDragLinearView at 2131624161. goodsIntroLabelTxtView (2131624156) and preViewBtn
	 * (2131624157) sit between productDragLinearView (2131624154) and productIntroLinLay
	 * (2131624158).
	 */
	public static final int productDragLinearView = 2131624154;
	public static final int productImgReLay = 2131624369;
	public static final int productImgView = 2131624370;
	public static final int productInfoLinLay = 2131625192;
	public static final int productIntroDragLinearView = 2131624161;
	public static final int productIntroEditTxt = 2131624159;
	public static final int productIntroLinLay = 2131624158;
	public static final int productLayout = 2131626122;
	public static final int productLibraryFrameLay = 2131625311;
	public static final int productLibraryImgView = 2131625312;
	public static final int productLinLay = 2131624417;
	public static final int productNameEditTxt = 2131624153;
	public static final int productNameTxtView = 2131624372;
	public static final int productTypeTxtView = 2131626138;
	public static final int productImgLinlay = 2131626097;
	public static final int productImgRelay = 2131625782;
	public static final int product_image_layout = 2131626216;
	public static final int product_name_layout = 2131627317;
	public static final int product_type_slideTab = 2131627168;
	public static final int profit = 2131625949;
	public static final int profitSearchCancelBtn = 2131627925;
	/**
	 * The profit article names take image 2131625323, title 2131625324 and subtitle 2131625325,
	 * followed by profit_top, profit_search_layout and profit_container at 2131625326 to
	 * 2131625328.
	 */
	public static final int profit_article_list_image = 2131625323;
	public static final int profit_article_list_subtitle = 2131625325;
	public static final int profit_article_list_title = 2131625324;
	public static final int profit_clearImgBtn = 2131627924;
	public static final int profit_container = 2131625328;
	public static final int profit_listview = 2131625380;
	public static final int profit_searchEditTxt = 2131627923;
	public static final int profit_search_layout = 2131625327;
	public static final int profit_top = 2131625326;
	public static final int profitTxtView = 2131624701;
	public static final int promotion_headertitle = 2131625330;
	public static final int promotionTag = 2131627449;
	public static final int property = 2131627927;
	/**
	 * scoreText (2131625530) is declared among the p names, away from scoreTxt (2131625509) and
	 * scoreTxtView (2131626183). The three are distinct fields.
	 */
	public static final int scoreText = 2131625530;
	public static final int progressBar = 2131624119;
	public static final int progressBarLeft = 2131626476;
	public static final int progressBarRight = 2131626490;
	public static final int progressImage = 2131624358;
	public static final int progressLinLay = 2131625251;
	/**
	 * progress_circular and progress_horizontal are adjacent low values, 2131623951 and
	 * 2131623952, unrelated to progressBar at 2131624119.
	 */
	public static final int progress_circular = 2131623951;
	public static final int progress_horizontal = 2131623952;
	public static final int provinceCityTxtView = 2131625097;
	public static final int provinceWheelView = 2131624202;
	public static final int provincesEditTxt = 2131624322;
	public static final int provincesLabelTxtViews = 2131624321;
	public static final int provincesLinLay = 2131624201;
	public static final int provincesReLay = 2131624320;
	/**
	 * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom take 2131624025 to
	 * 2131624028, directly after manualOnly at 2131624024.
	 */
	public static final int pullDownFromTop = 2131624025;
	public static final int pullFromEnd = 2131624026;
	public static final int pullFromStart = 2131624027;
	public static final int pullToRefreshHeaderGridView = 2131625253;
	public static final int pullToRefreshListView = 2131624335;
	public static final int pullToRefreshListViewAdd = 2131624491;
	public static final int pullToRefreshListViewDel = 2131624490;
	public static final int pullToRefreshScrollView = 2131624961;
	public static final int pullUpFromBottom = 2131624028;
	public static final int pull_to_more_image = 2131628302;
	public static final int pull_to_more_linLay = 2131628299;
	public static final int pull_to_refresh_image = 2131627939;
	public static final int pull_to_refresh_progress = 2131627940;
	/**
	 * The colonel message values run date 2131627945, layout_colonel_message_body 2131627946,
	 * title 2131627947, attrs layout 2131627948 and nextinfo 2131627949. The single news layout
	 * starts at 2131627950 right after.
	 */
	public static final int pushmsg_colonel_listitem_attrs_layout = 2131627948;
	public static final int pushmsg_colonel_listitem_date = 2131627945;
	public static final int pushmsg_colonel_listitem_title = 2131627947;
	public static final int pushmsg_coloner_layout = 2131626453;
	public static final int pull_to_refresh_sub_text = 2131627944;
	public static final int pull_to_refresh_text = 2131627943;
	public static final int pushmsg_colonel_listitem_nextinfo = 2131627949;
	public static final int pushmsg_order_listitem_attrs_layout = 2131627961;
	public static final int pushmsg_order_listitem_bottom_cancel = 2131627967;
	public static final int pushmsg_order_listitem_bottom_cancel_layout = 2131627966;
	/**
	 * Each bottom action in the order message item puts its layout one value below its button,
	 * with a line value between pairs: connect layout 2131627963 and button 2131627964, cancel
	 * 2131627966 and 2131627967, ok 2131627969 and 2131627970. For action k (0 to 2) the layout is
	 * 2131627963 + 3k.
	 */
	public static final int pushmsg_order_listitem_bottom_connect = 2131627964;
	public static final int pushmsg_order_listitem_bottom_connect_layout = 2131627963;
	public static final int pushmsg_order_listitem_bottom_line = 2131627962;
	public static final int pushmsg_order_listitem_bottom_line1 = 2131627965;
	public static final int pushmsg_order_listitem_bottom_line2 = 2131627968;
	public static final int pushmsg_order_listitem_bottom_ok = 2131627970;
	public static final int pushmsg_order_listitem_bottom_ok_layout = 2131627969;
	public static final int pushmsg_order_listitem_date = 2131627957;
	public static final int pushmsg_order_listitem_describe = 2131627960;
	public static final int pushmsg_order_listitem_footer_layout = 2131627971;
	public static final int pushmsg_order_listitem_title = 2131627959;
	public static final int pushmsg_order_listitem_nextinfo = 2131627972;
	/**
	 * The wellatra listitem and multi-layout names run from pushmsg_wellatra_normal_layout at
	 * 2131628486 to the multi-layout news value at 2131628495. The newsitem image and text names
	 * sit instead at 2131627973 and 2131627974, beside the order item run.
	 */
	public static final int pushmsg_wellatra_listitem_attrs_layout = 2131628490;
	public static final int pushmsg_wellatra_listitem_date = 2131628488;
	public static final int pushmsg_wellatra_listitem_describe = 2131628489;
	public static final int pushmsg_wellatra_listitem_title = 2131628487;
	public static final int pushmsg_wellatra_news_multi_layout = 2131628491;
	public static final int pushmsg_wellatra_news_multi_layout_buttom = 2131628492;
	public static final int pushmsg_wellatra_news_multi_layout_image = 2131628493;
	public static final int pushmsg_wellatra_news_multi_layout_news = 2131628495;
	public static final int pushmsg_wellatra_news_multi_layout_text = 2131628494;
	public static final int pushmsg_wellatra_news_multi_layout_newsitem_image = 2131627973;
	public static final int pushmsg_wellatra_news_multi_layout_newsitem_text = 2131627974;
	/**
	 * pushmsg_wellatra_news_single_footer (2131627956) and
	 * pushmsg_wellatra_news_single_layout_footer (2131627955) are two fields one value apart, and
	 * their names differ only by the layout_ segment.
	 */
	public static final int pushmsg_wellatra_news_single_footer = 2131627956;
	public static final int pushmsg_wellatra_news_single_layout = 2131627950;
	public static final int pushmsg_wellatra_news_single_layout_desc = 2131627954;
	public static final int pushmsg_wellatra_news_single_layout_footer = 2131627955;
	public static final int pushmsg_wellatra_news_single_layout_image = 2131627953;
	public static final int pushmsg_wellatra_news_single_layout_time = 2131627952;
	public static final int pushmsg_wellatra_news_single_layout_title = 2131627951;
	public static final int pushmsg_wellatra_normal_layout = 2131628486;
	public static final int scoreTxt = 2131625509;
	public static final int qarrowImgView = 2131625146;
	public static final int qingLabelTxtView = 2131626616;
	public static final int qrganizationCodeTxt = 2131625464;
	public static final int qq_img = 2131625563;
	public static final int qqzone_img = 2131625564;
	public static final int qrImageView = 2131627809;
	public static final int qr_pic_img = 2131625560;
	/**
	 * The camel-case qrcode names spread across 2131625131 to 2131625156, with graygbImgView
	 * (2131625144) and qarrowImgView (2131625146) interleaved. qrcodeReLay holds the lowest value,
	 * and qrcodeIconView holds the highest.
	 */
	public static final int qrcodeBackgroundImgView = 2131625132;
	public static final int qrcodeContentLinLay = 2131625143;
	public static final int qrcodeFrontgroudImgView = 2131625148;
	public static final int qrcodeHeadImgs = 2131625137;
	public static final int qrcodeIconView = 2131625156;
	public static final int qrcodeImgView = 2131625142;
	public static final int qrcodeLayout = 2131627808;
	public static final int qrcodeLinLay = 2131625150;
	public static final int qrcodeLogoImgView = 2131625133;
	public static final int qrcodeMengFraLay = 2131625139;
	public static final int qrcodeNoBottomImg = 2131625141;
	public static final int qrcodeNoFrame = 2131625135;
	public static final int qrcodeNoLinLay = 2131625154;
	public static final int qrcodeNoRelLay = 2131625134;
	public static final int qrcodeNoTopBgImgView = 2131625136;
	public static final int qrcodeQuanImgView = 2131625151;
	public static final int qrcodeReLay = 2131625131;
	public static final int qrcodeSaveImgView = 2131625153;
	public static final int qrcodeSloganImgView = 2131625138;
	public static final int qrcodeTxtView = 2131625155;
	public static final int qrcodeWeiXinImgView = 2131625152;
	/**
	 * The lower-case qrcode_ names form two groups. qrcode_image and qrcode_send_friend are
	 * 2131627329 and 2131627330, near layout_qrcode at 2131627326, while qrcode_title,
	 * qrcode_subtitle, layout_qrimage, qrcode_text and qrcode_smallicon are consecutive at
	 * 2131628143 to 2131628147.
	 */
	public static final int qrcode_image = 2131627329;
	public static final int qrcode_send_friend = 2131627330;
	public static final int qrcode_smallicon = 2131628147;
	public static final int qrcode_subtitle = 2131628144;
	public static final int qrcode_text = 2131628146;
	public static final int qrcode_title = 2131628143;
	public static final int qrdImg = 2131624646;
	public static final int quantity = 2131625947;
	public static final int quantityReLay = 2131626524;
	public static final int quantityTxtView = 2131625809;
	public static final int quantityView = 2131624703;
	public static final int questionHasResolve = 2131624351;
	public static final int quit = 2131623953;
	public static final int radio = 2131624063;
	public static final int radioGroup = 2131626684;
	public static final int rateOfReturn = 2131626926;
	/**
	 * rb1 and rb2 are adjacent at 2131627649 and 2131627650, directly after layoutMiddleTab at
	 * 2131627648. radio (2131624063) and radioGroup (2131626684) lie elsewhere.
	 */
	public static final int rb1 = 2131627649;
	public static final int rb2 = 2131627650;
	public static final int reLay = 2131627580;
	public static final int reLaySuggestTitleView = 2131624435;
	public static final int reLayout = 2131628354;
	public static final int reLocateTxtView = 2131628472;
	public static final int reasonEdit = 2131624341;
	public static final int reasonNumber = 2131624342;
	/**
	 * rebateArrivedReLay starts a run of consecutive values from 2131627975 to 2131627984: the
	 * rebate ReLay and label, the four redOffer names, then the rhythm_object_ today text, day
	 * layout, month and day. The run follows the wellatra newsitem text at 2131627974.
	 */
	public static final int rebateArrivedLabelTxtView = 2131627976;
	public static final int rebateArrivedReLay = 2131627975;
	public static final int receiverAddressInfoReLay = 2131624556;
	public static final int receiverAddressTxtView = 2131625191;
	public static final int receiverInfoLinLay = 2131625182;
	public static final int receiverMobileTxtView = 2131627903;
	public static final int receiverNameEditTxt = 2131625095;
	public static final int receiverNameTxtView = 2131626076;
	public static final int receiverTitle = 2131627902;
	public static final int recharge = 2131626917;
	public static final int recommedRecyclerView = 2131627547;
	public static final int recommendReLay = 2131626354;
	public static final int recommendTagImgView = 2131626168;
	public static final int recording_container = 2131626431;
	public static final int recording_hint = 2131626433;
	public static final int recyclerView = 2131624499;
	public static final int redOfferImage = 2131627979;
	public static final int redOfferLabelTxtView = 2131627978;
	public static final int redOfferReLay = 2131627977;
	public static final int redOfferTxtView = 2131627980;
	public static final int redPacketImage = 2131624403;
	public static final int refTxtLinLay = 2131627941;
	public static final int refundBalanceLabelTxtView = 2131626133;
	public static final int refundAmountLabelTxtView = 2131626094;
	public static final int refundAmountMoneyTxtView = 2131626095;
	public static final int refundBalanceTxtView = 2131624453;
	public static final int refundFailureTxtView = 2131624454;
	public static final int refundFrameLay = 2131624462;
	public static final int refundIcon = 2131624390;
	public static final int refundInfoLinLay = 2131625228;
	public static final int refundInfoRelay = 2131626130;
	public static final int refundInstrTxtView = 2131624457;
	public static final int refundInstruTxtView = 2131625360;
	public static final int refundLabelTxtView = 2131625220;
	public static final int refundNoTxtView = 2131624460;
	public static final int refundProgressLinLay = 2131624452;
	public static final int refundProgressReasonLinLay = 2131624451;
	public static final int refundReasonTxtView = 2131625357;
	public static final int refundReasonLinLay = 2131625356;
	public static final int refundRemarkTxtView = 2131625222;
	public static final int refundStatusArrowImgView = 2131624450;
	public static final int refundStatusBtn = 2131624392;
	public static final int refundStatusReLay = 2131624391;
	public static final int refundStatusTxtView = 2131625778;
	public static final int refundTypeLinLay = 2131625355;
	public static final int refundTypeTxtView = 2131624455;
	public static final int refundVoucherFragLinearView = 2131625223;
	/**
	 * The register names take register_tel_next 2131625344, then checkbox, policy and secret
	 * through 2131625347, with register_pwd at 2131625351 and register_submit at 2131625352.
	 * phone_number sits just below at 2131625343.
	 */
	public static final int register_checkbox = 2131625345;
	public static final int register_policy = 2131625346;
	public static final int register_pwd = 2131625351;
	public static final int register_secret = 2131625347;
	public static final int register_submit = 2131625352;
	public static final int register_tel_next = 2131625344;
	/**
	 * relativeLayout (2131625702) and relativeLayout2 (2131627186) are unrelated, and
	 * relativeLayout2 sits next to salesRatio and salesRatioTip at 2131627187 and 2131627188.
	 */
	public static final int relativeLayout2 = 2131627186;
	public static final int relatedRecyclerView = 2131624122;
	public static final int relativeLayout = 2131625702;
	public static final int relay_task = 2131625417;
	public static final int relay_user_info = 2131624798;
	/**
	 * The remind names fall into two separate groups: remindClose and remindDetail at 2131625214
	 * and 2131625215, and remindImage, remindTitle and remindContent at 2131626733 to 2131626735.
	 */
	public static final int remindContent = 2131626735;
	public static final int remindClose = 2131625214;
	public static final int remindDetail = 2131625215;
	public static final int remindImage = 2131626733;
	public static final int remindTitle = 2131626734;
	public static final int reportsTxtView = 2131627031;
	public static final int residualTimeFootTxtView = 2131628369;
	public static final int residualTimeHeadTxtView = 2131628367;
	public static final int residualTimeLinLay = 2131628366;
	public static final int residualTimeView = 2131628368;
	/**
	 * The result page names run from reasonEdit (2131624341) and reasonNumber (2131624342) through
	 * resultImage at 2131624344 to resultDateText at 2131624355. resultDetail (2131624361) and
	 * resultTxtView (2131624133) sit outside that stretch.
	 */
	public static final int resultButton = 2131624349;
	public static final int resultDateText = 2131624355;
	public static final int resultImage = 2131624344;
	public static final int resultProgress = 2131624347;
	public static final int resetBtn = 2131628474;
	public static final int resultProgressDetail = 2131624348;
	public static final int resultStatus = 2131624345;
	public static final int resultDetail = 2131624361;
	public static final int resultStatusDetail = 2131624346;
	public static final int resultSubTxtView = 2131624135;
	public static final int resultTimeLinear = 2131624353;
	public static final int resultTimeText = 2131624354;
	public static final int resultTxtView = 2131624133;
	public static final int restart_preview = 2131623954;
	public static final int return_scan_result = 2131623955;
	/**
	 * right (2131624037) follows left (2131624036), and ordinal takes 2131624038. leftBtn
	 * (2131624496) and rightBtn (2131624498) are unrelated to them.
	 */
	public static final int right = 2131624037;
	public static final int rightBgImg = 2131625861;
	public static final int rightBtn = 2131624498;
	public static final int rightBtnLayout = 2131626500;
	public static final int rightBtnReLay = 2131624939;
	public static final int rightImgView = 2131624708;
	public static final int rightListView = 2131627041;
	public static final int rightParenthLabelTxtView = 2131626090;
	public static final int rightTxt = 2131626571;
	public static final int rightTxtView = 2131624107;
	public static final int right_LinLay = 2131627579;
	public static final int right_reLay = 2131627717;
	public static final int ring = 2131623997;
	public static final int rl_content = 2131627737;
	/**
	 * The rl_ numbered rows are unevenly spaced: rl_one 2131627988, rl_two 2131627992, rl_three
	 * 2131627998 and rl_four 2131628003. iv_product_pic1_new and iv_product_pic2_new sit one above
	 * rl_one and rl_two, and iv_product_pic3_area sits one above rl_three.
	 */
	public static final int rl_four = 2131628003;
	public static final int rl_one = 2131627988;
	public static final int rl_three = 2131627998;
	public static final int rl_two = 2131627992;
	public static final int rl_picture = 2131628038;
	public static final int rl_share_now_price = 2131625629;
	public static final int rl_share_running_task = 2131625625;
	public static final int rl_share_week_income = 2131625621;
	public static final int rl_daixiao_today_vistor = 2131625643;
	public static final int rl_daixiao_yesterday_order = 2131625639;
	public static final int rl_daixiao_week_income = 2131625635;
	public static final int rl_my_members = 2131624480;
	public static final int rl_newpublish = 2131626193;
	public static final int rl_total_money = 2131624477;
	public static final int rootView = 2131626791;
	public static final int rootItemReLay = 2131624492;
	public static final int rootLay = 2131625322;
	public static final int rootLinLay = 2131624364;
	public static final int rootReLay = 2131624210;
	public static final int rotate = 2131624030;
	public static final int rotatedown = 2131624007;
	public static final int rotateup = 2131624008;
	/**
	 * The four row image names are consecutive in declaration order: row01 2131625766, row02
	 * 2131625767, row11 2131625768 and row12 2131625769. Row r and column c give 2131625766 + 2r +
	 * (c - 1), so row12 is 2131625766 + 2 + 1 = 2131625769.
	 */
	public static final int row01ImageView = 2131625766;
	public static final int row02ImageView = 2131625767;
	public static final int row11ImageView = 2131625768;
	public static final int row12ImageView = 2131625769;
	public static final int roundImgView = 2131625334;
	public static final int roundView = 2131626792;
	public static final int row_rec_location = 2131628016;
	public static final int row_recv_pic = 2131628018;
	public static final int ruleLayView = 2131627866;
	public static final int ruleTexView = 2131627867;
	/**
	 * The rhythm_object_ day fields are declared month, day, layout, but their values are layout
	 * 2131627982, month 2131627983 and day 2131627984. The rhythmcard_ names are elsewhere, at
	 * 2131626450 and 2131626451.
	 */
	public static final int rhythm_object_day_month = 2131627983;
	public static final int rhythm_object_day_day = 2131627984;
	public static final int rhythm_object_day_layout = 2131627982;
	public static final int rhythm_object_today_text = 2131627981;
	public static final int rhythmcard_rhythmlayout = 2131626450;
	public static final int rhythmcard_viewpager = 2131626451;
	/**
	 * safeTxtViews, safeNoEditTxt and safeImageView are consecutive at 2131624232 to 2131624234,
	 * immediately followed by phoneNumEditTxt at 2131624235. safeLinLay lies elsewhere at
	 * 2131627399.
	 */
	public static final int safeImageView = 2131624234;
	public static final int root_layout = 2131626403;
	public static final int safeNoEditTxt = 2131624233;
	public static final int safeTxtViews = 2131624232;
	public static final int safeLinLay = 2131627399;
	/**
	 * salePriceTxtView (2131625771), salePriceTxtView2 (2131626169) and salePriceTxtTip
	 * (2131625788) are separate values. The suffix 2 does not place its field next to the base.
	 */
	public static final int salePriceTxtView = 2131625771;
	public static final int saleNumTxtView = 2131626123;
	public static final int salePriceTxtView2 = 2131626169;
	public static final int salePriceTxtViewLeft = 2131626474;
	public static final int salePriceTxtViewRight = 2131626485;
	public static final int salePriceTxtTip = 2131625788;
	public static final int salePricenumLeft = 2131626471;
	public static final int salePricenumRight = 2131626488;
	public static final int saleStatusTxtView = 2131626096;
	public static final int saleTxt = 2131625514;
	public static final int salesLinLay = 2131625770;
	public static final int salesNumTxtView = 2131625774;
	public static final int salesRatio = 2131627187;
	public static final int salesRatioTip = 2131627188;
	/**
	 * save_btn (2131624182) and saveBtn (2131624181) are adjacent values with names that differ
	 * only in style, so a reference must use the exact spelling to get the intended one.
	 */
	public static final int save_btn = 2131624182;
	public static final int relayLayout = 2131625843;
	public static final int rl_bottom = 2131626406;
	public static final int rl_empty = 2131626585;
	public static final int rl_itemlayout = 2131627210;
	public static final int rl_title = 2131627205;
	public static final int saveBtn = 2131624181;
	public static final int saveEvalBtn = 2131624363;
	public static final int saveLayout = 2131627804;
	public static final int saveToLibraryBtn = 2131624177;
	public static final int sb_person_setting_black_list = 2131625296;
	public static final int scandeliveryNoImgView = 2131626619;
	public static final int scoreTxtView = 2131626183;
	/**
	 * screen (2131623974) follows multiply (2131623973) and sits among the low one-word values,
	 * far below the layout-style names of this list.
	 */
	public static final int screen = 2131623974;
	public static final int scrollLayout = 2131628118;
	/**
	 * scrollView (2131624055) and scrollview (2131623956) differ only by case.
	 * scrollview_container_layout and scrollview_layout (2131624762 and 2131624763) directly
	 * precede goods_detial_top_view at 2131624764.
	 */
	public static final int scrollView = 2131624055;
	public static final int scrollview = 2131623956;
	public static final int scrollview_container_layout = 2131624762;
	public static final int scrollview_layout = 2131624763;
}
