package com.hs.yjseller;

/**
 * Holds the integer ids that view lookups compare against. Every member is a public static final
 * int with a constant initializer, so the Java compiler copies each value into any class that
 * reads it. Changing a number here does not reach callers already compiled against the old one;
 * they keep the old value until rebuilt. Each value must also equal the id the inflated view
 * actually carries, or a lookup by that name finds nothing.
 */
public final class R$id {
	/**
	 * The order of declarations has no effect on any value, so fields can be moved, sorted or
	 * grouped without changing behaviour. Each name must keep a value of its own; two names
	 * sharing one number would make a lookup by either name return the same view.
	 */
	public static final int personalCardMdNoTxtView = 2131626837;
	public static final int personalCardNickNameTxtView = 2131626834;
	public static final int personalIDTipReLay = 2131624193;
	public static final int personalLayout = 2131625262;
	public static final int personalMDNoCardLinLay = 2131626835;
	public static final int personal_idLayout = 2131624198;
	public static final int phoneImgView = 2131625187;
	public static final int phoneLabelTxtView = 2131625185;
	/**
	 * This name and the next differ only by a trailing underscore, yet they hold different values
	 * (2131624235 and 2131624246). They are separate ids, so using one in place of the other
	 * targets a different view.
	 */
	public static final int phoneNumEditTxt = 2131624235;
	public static final int phoneNumEditTxt_ = 2131624246;
	public static final int phoneHistoryClear = 2131626137;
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
	 * The four popup names here differ only in letter case and a suffix. Java field names are
	 * case-sensitive, so popuplayout (2131624694) and popupLayout (2131625588) are distinct
	 * constants, as are the two grey variants; merging them would change which view is found.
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
	 * This field sits out of alphabetical order among the p names, which changes nothing since
	 * order is irrelevant. It is also distinct from scoreTxt (2131625509) and scoreTxtView
	 * (2131626183), so the three names are not interchangeable.
	 */
	public static final int scoreText = 2131625530;
	public static final int progressBar = 2131624119;
	public static final int progressBarLeft = 2131626476;
	public static final int progressBarRight = 2131626490;
	public static final int progressImage = 2131624358;
	public static final int progressLinLay = 2131625251;
	public static final int progress_circular = 2131623951;
	public static final int progress_horizontal = 2131623952;
	public static final int provinceCityTxtView = 2131625097;
	public static final int provinceWheelView = 2131624202;
	public static final int provincesEditTxt = 2131624322;
	public static final int provincesLabelTxtViews = 2131624321;
	public static final int provincesLinLay = 2131624201;
	public static final int provincesReLay = 2131624320;
	/**
	 * These four direction values happen to be consecutive, 2131624025 through 2131624028, but
	 * each is its own constant. Code should compare against the names rather than do arithmetic on
	 * the numbers, because no declaration here guarantees that adjacency.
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
	public static final int pushmsg_wellatra_news_single_footer = 2131627956;
	public static final int pushmsg_wellatra_news_single_layout = 2131627950;
	public static final int pushmsg_wellatra_news_single_layout_desc = 2131627954;
	public static final int pushmsg_wellatra_news_single_layout_footer = 2131627955;
	public static final int pushmsg_wellatra_news_single_layout_image = 2131627953;
	public static final int pushmsg_wellatra_news_single_layout_time = 2131627952;
	public static final int pushmsg_wellatra_news_single_layout_title = 2131627951;
	public static final int pushmsg_wellatra_normal_layout = 2131628486;
	/**
	 * Declared apart from the other score names. Still a separate id from scoreText and
	 * scoreTxtView, each with its own value.
	 */
	public static final int scoreTxt = 2131625509;
	public static final int qarrowImgView = 2131625146;
	public static final int qingLabelTxtView = 2131626616;
	public static final int qrganizationCodeTxt = 2131625464;
	public static final int qq_img = 2131625563;
	public static final int qqzone_img = 2131625564;
	public static final int qrImageView = 2131627809;
	public static final int qr_pic_img = 2131625560;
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
	public static final int rb1 = 2131627649;
	public static final int rb2 = 2131627650;
	public static final int reLay = 2131627580;
	public static final int reLaySuggestTitleView = 2131624435;
	public static final int reLayout = 2131628354;
	public static final int reLocateTxtView = 2131628472;
	public static final int reasonEdit = 2131624341;
	public static final int reasonNumber = 2131624342;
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
	public static final int register_checkbox = 2131625345;
	public static final int register_policy = 2131625346;
	public static final int register_pwd = 2131625351;
	public static final int register_secret = 2131625347;
	public static final int register_submit = 2131625352;
	public static final int register_tel_next = 2131625344;
	public static final int relativeLayout2 = 2131627186;
	public static final int relatedRecyclerView = 2131624122;
	public static final int relativeLayout = 2131625702;
	public static final int relay_task = 2131625417;
	public static final int relay_user_info = 2131624798;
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
	public static final int right = 2131624037;
	/**
	 * The right-side names (rightBtn, rightBtnLayout, rightBtnReLay, right_LinLay, right_reLay,
	 * and so on) each carry a different value. Picking one by a similar-looking name will address
	 * a different view.
	 */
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
	public static final int rhythm_object_day_month = 2131627983;
	public static final int rhythm_object_day_day = 2131627984;
	public static final int rhythm_object_day_layout = 2131627982;
	public static final int rhythm_object_today_text = 2131627981;
	public static final int rhythmcard_rhythmlayout = 2131626450;
	public static final int rhythmcard_viewpager = 2131626451;
	public static final int safeImageView = 2131624234;
	public static final int root_layout = 2131626403;
	public static final int safeNoEditTxt = 2131624233;
	public static final int safeTxtViews = 2131624232;
	public static final int safeLinLay = 2131627399;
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
	 * save_btn (2131624182) and saveBtn (2131624181) differ only in spelling style and are one
	 * apart in value. They are still two separate ids, so the name used at a lookup must match the
	 * one the view was given.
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
	public static final int screen = 2131623974;
	public static final int scrollLayout = 2131628118;
	/**
	 * scrollView (2131624055) and scrollview (2131623956) differ only in case and are distinct
	 * constants. The same holds for the two scrollview_ names that follow, which are separate ids
	 * as well.
	 */
	public static final int scrollView = 2131624055;
	public static final int scrollview = 2131623956;
	public static final int scrollview_container_layout = 2131624762;
	public static final int scrollview_layout = 2131624763;

}
