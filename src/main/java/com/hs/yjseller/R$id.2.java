package com.hs.yjseller;

/**
 * Holds the int ids under the nested-class binary name R$id, so Java source refers to this class
 * as R.id inside package com.hs.yjseller. The class is final and has only static constants, so
 * nothing is meant to subclass or instantiate it. Every value here has 0x7F in its top byte. For
 * example, 2131624289 is 0x7F0E0161. Each number has to match the id the compiled resources assign
 * to that name. A hand-edited value would make a lookup hit a different view or none at all.
 */
public final class R$id {

	/**
	 * Every field is a static final int set from a literal, so it is a compile-time constant.
	 * javac copies the number into each class that reads it, not a reference to this field. If a
	 * value changes here, any caller not recompiled keeps the old number. The same property lets
	 * these names appear as switch case labels. Two names with the same value could not both be
	 * case labels in one switch, because that fails to compile.
	 */
	public static final int layout = 2131624289;
	public static final int layoutContent = 2131624267;
	public static final int layoutTopBar = 2131624270;
	public static final int layoutBottomBar = 2131624269;
	public static final int layoutPopup = 2131624271;
	public static final int layoutScrollUpAndDown = 2131624268;
	/**
	 * Field order has no meaning. Callers only ever see the numeric value, so entries can be moved
	 * or regrouped without changing behaviour. The listing mixes prefixes near the top and runs
	 * roughly alphabetical further down.
	 */
	public static final int linearLayout2 = 2131624255;
	public static final int layout_bg = 2131624627;
	public static final int layout_title = 2131625472;
	public static final int layout_content = 2131624144;
	public static final int keyboradListenReLay = 2131624299;
	public static final int lastReLay = 2131625342;
	public static final int linearItemView = 2131625731;
	public static final int layoutDescAndSkuName = 2131627641;
	public static final int layCurGoodsResult = 2131624972;
	public static final int layout_goods = 2131624531;
	public static final int layout1 = 2131627305;
	public static final int layout_modify = 2131624615;
	public static final int layoutAutoTuan = 2131627690;
	public static final int layoutCommission = 2131627447;
	/**
	 * layoutBody and layout_body (2131625675) are separate fields with different values. The same
	 * holds for layoutContent and layout_content, and for layoutTopBar and layTopBar. Swapping one
	 * spelling for the other changes which id is used.
	 */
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
	public static final int labelview_leftlabel = 2131627526;
	public static final int line = 2131625878;
	public static final int labelview_rightlabel = 2131627527;
	public static final int layoutNextTips = 2131626720;
	public static final int layout_empty = 2131624690;
	public static final int lineViewLeft = 2131626466;
	public static final int iv_name_clear = 2131625160;
	public static final int layoutHmsCount = 2131626909;
	public static final int layout_login_pswd = 2131624124;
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
	 * The numbers do not follow name order. iv_icon0 is 2131627012 but iv_icon1 is 2131627016, so
	 * neighbouring names can have gaps between their values.
	 */
	public static final int iv_icon0 = 2131627012;
	public static final int iv_icon_camera = 2131628272;
	public static final int iv_icon_card_pack_new = 2131627145;
	public static final int iv_icon_order = 2131628276;
	public static final int iv_icon_personal_setting = 2131627155;
	public static final int iv_icon_photo = 2131628274;
	public static final int iv_id_clear = 2131625162;
	/**
	 * iv_image_block0 to iv_image_block5 happen to be the consecutive values 2131627056 to
	 * 2131627061. Nothing in this class promises that, so computing one block's id from another's
	 * would rest only on these literals.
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
	public static final int iv_label_inactivate = 2131625880;
	public static final int iv_label_is_v = 2131626171;
	public static final int iv_label_pic = 2131625891;
	public static final int iv_label_uneffective = 2131625882;
	public static final int iv_label_used = 2131625881;
	public static final int iv_left_bg = 2131625871;
	public static final int iv_left_line = 2131627069;
	public static final int iv_logo = 2131624630;
	public static final int iv_meng_community = 2131627153;
	public static final int iv_menu_search = 2131627039;
	public static final int iv_my_icon = 2131624472;
	public static final int iv_my_info = 2131627129;
	public static final int iv_my_members_hint_icon = 2131625121;
	public static final int iv_my_members_hint_next = 2131625124;
	public static final int iv_my_members_pic = 2131625128;
	public static final int iv_my_setting = 2131627156;
	public static final int iv_national_flag = 2131625976;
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
	 * The product-picture ids are not ordered by their suffix. iv_product_pic4_area is 2131627739,
	 * iv_product_pic5_area is 2131627740 and iv_product_pic2_area is 2131627741.
	 * iv_product_pic3_area is much further away at 2131627999. Looping or adding over these names
	 * would not give increasing ids.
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
	/**
	 * jazzy_key (2131623949) is the smallest value in the class. launch_product_query (2131623950)
	 * and listMode (2131623963) sit right next to it, far below most other entries. The whole set
	 * spans from here up to knowBtn.
	 */
	public static final int jazzy_key = 2131623949;
	public static final int jbhNoticeCheckView = 2131625943;
	public static final int kcy_setting_numb = 2131627525;
	public static final int keywordTxtView = 2131627985;
	/**
	 * knowBtn (2131628476) is the largest value here. With jazzy_key it bounds every id in the
	 * class: 2131628476 - 2131623949 = 4527. Any new entry still fits in a positive int.
	 */
	public static final int knowBtn = 2131628476;
	public static final int ktxImgView = 2131627861;
	public static final int ktxLayView = 2131627860;
	public static final int ktxReLay = 2131627857;
	public static final int ktxTxtView = 2131627858;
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
	/**
	 * Underscore and camelCase spellings of the same idea are kept as distinct constants.
	 * layout_body here is not layoutBody (2131624957), so check the spelling before replacing one
	 * with the other.
	 */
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
	public static final int line1 = 2131627888;
	public static final int line3 = 2131627890;
	/**
	 * Java names are case-sensitive, so lineChart (2131627169) and linechart (2131628327) are two
	 * different constants. A change in letter case alone selects a different id.
	 */
	public static final int lineChart = 2131627169;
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
	 * This is the lower-case counterpart of lineChart. The two values differ by 1158, so they can
	 * never be used interchangeably.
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
	/**
	 * list, listView and list_item are separate ids with values 2131626430, 2131624469 and
	 * 2131624047. The short name list does not stand for any of the longer ones.
	 */
	public static final int list = 2131626430;
	public static final int listCounterView = 2131627167;
	public static final int listGridImgView = 2131628066;
	public static final int listGridLinLay = 2131628060;
	public static final int listMode = 2131623963;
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
	
}
