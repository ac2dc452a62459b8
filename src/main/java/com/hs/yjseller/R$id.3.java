package com.hs.yjseller;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. javac
 * copies the value into every class that reads it. A class compiled against an older value keeps
 * that old number until it is rebuilt as well. Being constants, these ids can also serve as case
 * labels in a switch over a view's id.
 */
public final class R$id {
    /**
     * Fields are not listed in value order. list_title (2131628446) is higher than list_user
     * (2131624744) just below it, so nothing may rely on position or on numeric neighbours. Every
     * value must stay distinct, because a lookup by id matches on the number alone. Two names
     * sharing one value would resolve to the same view.
     */
    public static final int list_title = 2131628446;
    public static final int list_user = 2131624744;
    public static final int list_view = 2131625368;
    public static final int listview = 2131625455;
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
    /**
     * Names are exact and case-sensitive. llayout, ll, ll_layout and ll_content are separate
     * entries with separate values. A lookup with one of them never finds a view tagged with
     * another.
     */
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
     * The lv1, lv2 and lv3 label and text ids happen to be consecutive (2131624169 through
     * 2131624174). Code should still name each one rather than compute one id by adding an offset
     * to another.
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
     * These four entries sit after the lv entries, out of name order. Only the name and value of a
     * field carry meaning, not where it appears in the class.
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
    /**
     * manualOnly, middle, multiply, never, none, normal, onDown, onLongPress, onMove and ordinal
     * have lower values (2131623964 to 2131624038) than most view ids here. Their use is not shown
     * in this class, so they are kept exactly as given.
     */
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
    public static final int mdHomeWebView = 2131627111;
    public static final int mdNestedScrollView = 2131625518;
    public static final int mdPopuplayout = 2131627876;
    public static final int mdViewPager = 2131627108;
    public static final int mdhomeShareImgView = 2131627079;
    public static final int media_actions = 2131627886;
    public static final int meesage_search_edit_view = 2131626550;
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
    public static final int message_listitem_count = 2131627120;
    public static final int message_listitem_countlayout = 2131627118;
    public static final int message_listitem_image = 2131627119;
    public static final int message_listitem_message = 2131627125;
    public static final int message_listitem_time = 2131627122;
    public static final int message_listitem_title = 2131627123;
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
     * The numbering of these three runs opposite to their suffixes. _1 is 2131625178, _2 is
     * 2131625177 and _3 is 2131625176. Iterating by value order therefore visits them as 3, 2, 1.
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
    public static final int onDown = 2131623980;
    public static final int onLineCountTxtView = 2131626329;
    public static final int onLongPress = 2131623981;
    public static final int onMove = 2131623982;
    public static final int open_url_webview = 2131627899;
    /**
     * Each layout, text and arrow triple is consecutive by value. For example, option_layout1 is
     * 2131625589, option_text1 is 2131625590 and option_arrow1 is 2131625591. Even so, references
     * should use the names, not arithmetic on these numbers.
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
    public static final int orderBalanceEditTxt = 2131625359;
    public static final int orderBalanceTxtView = 2131625203;
    public static final int orderBuyerRemarkTxtView = 2131625202;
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
    public static final int orderNoTxtView = 2131625193;
    public static final int orderPayBalanceTxtView = 2131625204;
    public static final int orderPayTimeTxtView = 2131625201;
    public static final int orderPaymentNameLinLay = 2131625199;
    public static final int orderPaymentNameTxtView = 2131625200;
    public static final int orderPriceTotalLabelTxtView = 2131626861;
    public static final int orderPriceTotalTxtView = 2131626862;
    public static final int orderPriceTxtView = 2131624704;
    public static final int orderRefundContentTxtView = 2131626847;
    public static final int orderRefundImgView = 2131626846;
    public static final int orderRefundLabelTxtView = 2131626845;
    public static final int orderRefundLinLay = 2131626844;
    public static final int orderRefundStatusTxtView = 2131626848;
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
    public static final int originalPriceTxtView = 2131626003;
    public static final int originalTxtView = 2131625554;
    public static final int otherEditTxt = 2131625764;
    public static final int otherGoodsTxtView = 2131627396;
    public static final int otherTask = 2131624291;
    public static final int outmost_container = 2131627532;
    public static final int outsideView = 2131626706;
    /**
     * outside_view (2131627917) and outsideView (2131626706) are two distinct ids. A view tagged
     * with one is not found by a lookup using the other.
     */
    public static final int outside_view = 2131627917;
    public static final int pagerRelay = 2131626052;
    public static final int parentPanel = 2131624050;
    public static final int parent_layout = 2131624279;
    public static final int partnerContainerFrgLay = 2131625236;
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
}
