package com.hs.yjseller;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hs.yjseller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "t_group_4_10_2";
  public static final int VERSION_CODE = 4102;
  public static final String VERSION_NAME = "4.10.2";
  public static final boolean DEBUG_MODE = false;
  public static final String BASE_URL = "http://api.shop.example";
  public static final String PUSH_STATISTIC_BASE_URL = "http://appad.vendor.example/appad-api/shop/app/action/batch";
  public static final String XGPUSH_KEY = "YOUR_XGPUSH_KEY";
  public static final String FORTUNE_BASE_URL = "http://m.shop.example/seller/earnHelp";
  public static final String H5_BASE_URL = "http://m.shop.example";
  public static final String COMMUNITY_BASE_URL = "http://bbs.community.example/portal.php?mod=index&mobile=2&wenzi";
  public static final String STATISTIC_BASE_URL = "http://statistic.stats.example/track.js";
  public static final long XGPUSH_ID = 0L;
}
