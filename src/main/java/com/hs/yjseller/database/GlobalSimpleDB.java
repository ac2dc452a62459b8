/*
 * Static accessors that keep app-wide flags and small values in the key-value store, through the
 * store, getString, getBoolean, getBooleanFalse and getEditor helpers of BaseSimpleDB. Many keys
 * are per user: a template containing %s is filled with the current user's wid from GlobalHolder,
 * or with a group id. When reading the user throws, the bare template is used as the key.
 * Structured values are turned into JSON with Gson on save and parsed back on read: the home
 * bottom navigation, the search filter attributes and the push message ids. Most accessors return
 * a fixed default, or do nothing, when the Context is null.
 */
package com.hs.yjseller.database;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.HomeBottomNav;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.module.search.AttrInfo;
import com.hs.yjseller.utils.Util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * 全局配置相关
 * 如：user、是否第一次打开程序等
 */
public class GlobalSimpleDB extends BaseSimpleDB {

    /** 存储域名*/
    public static final String BASE_URL = "base_url";

    public static final String UPDATE_VIEWS = "UPDATE_VIEWS";

    /** 当前用户区域 */
    public static final String REGISTER_AREA = "REGISTER_AREA";

    /** 当前用户区域编号*/
    public static final String REGISTER_AREA_CODE = "REGISTER_AREA_CODE";

    /** 用户信息 */
    public static final String USER_INFO_KEY = "userinfo";

    /** 是否第一次登陆 */
    public static final String FIRST_LOGIN = "FIRST_LOGIN";

    /** 保存版本号 */
    public static final String SAVED_VERSION = "SAVED_VERSION";

    public static final String HEADER_KEY = "remark";

    /** 是否第一次启动 */
    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String FIRST_MULTI_PICTURE_GUIDE = "FIRST_MULTI_PICTURE_GUIDE";
    /**
     * Template filled with the user's wid by getLastApplyPartnerDateTimeKey, and read back through
     * getLastApplyPartnerDateTime.
     */
    public static final String LAST_APPLY_PARTNER_STATISTICS_TIME_KEY = "lastApplyPartnerStatisticsDateTime_%s";

    
    /** 是否第一次读取环信消息，按当前用户 wid 区分 */
    public static final String FIRST_LOAD_HX_MSG_KEY =  "isFirstLoadHxMsg_%s";
    /**
     * Builds the per-user key: wid "123" gives "isFirstLoadHxMsg_123", and a null wid formats as
     * "isFirstLoadHxMsg_null". If reading the user throws, the raw template is returned, so every
     * such call shares that one key.
     */
    public static String getIsFirstLoadHxMsgKey(){
        try {
            String wid = GlobalHolder.getHolder().getUser().wid;
            return String.format(FIRST_LOAD_HX_MSG_KEY, wid);
        } catch (Exception e) {
            return FIRST_LOAD_HX_MSG_KEY;
        }
    }

    /**
     * This template is used as-is by getCardTipsStatus and saveCardTipsStatus, with no wid filled
     * in, so one stored value serves every user.
     */
    private static final String KEY_CARD_TIP_CLICK_STATUE =  "cardtips_%s";

    private static final String KEY_MONEY_TIP_CLICK_STATUS =  "moneytips_%s";
    private static final String KEY_SHOP_TIP_CLICK_STATUS =  "shoptips_%s";

    private static final String KEY_SEARCH_FILTER_VIEW =  "searchFilterView";
    private static final String KEY_CONFIRM_ORDER_REMIND =  "confirmOrderRemind";
    private static final String KEY_SEARCH_FILTER =  "searchFilter";
    public static final String KEY_HOME_LEFT_BOTTOM_ICONURL =  "homeLeftBottomIconUrl";
    public static final String KEY_IS_SHOW_ICON =  "isShowIcon";

    /**
     * Same per-user pattern as getIsFirstLoadHxMsgKey: "moneytips_" plus the wid, or the
     * unformatted template if reading the user throws.
     */
    public static String getIsShowMoneyTipsKey(){
        try {
            String wid = GlobalHolder.getHolder().getUser().wid;
            return String.format(KEY_MONEY_TIP_CLICK_STATUS, wid);
        } catch (Exception e) {
            return KEY_MONEY_TIP_CLICK_STATUS;
        }
    }

    /**
     * Per-user shop tip key, built the same way as the money tip key.
     */
    public static String getIsShowShopTipsKey(){
        try {
            String wid = GlobalHolder.getHolder().getUser().wid;
            return String.format(KEY_SHOP_TIP_CLICK_STATUS, wid);
        } catch (Exception e) {
            return KEY_SHOP_TIP_CLICK_STATUS;
        }
    }

    public static final String KEY_IS_RELOGIN =  "isReLogin";

    /** im群组更新时间戳*/
    private static final String KEY_GROUP_LAST_UPDATE_TIMESTAMP =  "groupLastUpdateTimeStamp_%s";
    /** 动态设置首页的底部导航按钮*/
    private static final String KEY_HOME_BOTTOM_NAV =  "homeBottomNav";
    /** 提示精保汇用户卡片显示*/
    private static final String KEY_JBH_TIP_CLICK_STATUS =  "jbhtips_%s";
    /** 精保汇用户状态*/
    private static final String KEY_JBH_USER_STATUS =  "jbhuserstatus_%s";
    /** 精保汇协议点击状态*/    
    private static final String KEY_JBH_PROTOCLO_CLICK_STATUS =  "jbhprotocolstatus_%s";

    public static final String CLIENT_ID =  "clientId";
    public static final String MESSAGE_ID =  "messageId";

    /** 小米*/
    public static final String XIAO_MI =  "xiaomi";
    /** 华为*/
    public static final String HUA_WEI =  "huawei";

    public static final String CHECK_SET_VIEW =  "CHECK_SET_VIEW";
    public static final String CHECK_CYY_LAYOUT =  "CHECK_CYY_LAYOUT";
    public static final String CHECK_TRAIN_LAYOUT =  "CHECK_TRAIN_LAYOUT";
    public static final String CHECK_KCY_LAYOUT =  "CHECK_KCY_LAYOUT";
    public static final String CHECK_SALE_LAYOUT =  "CHECK_SALE_LAYOUT";
    public static final String CHECK_SET_IDCARD = "CHECK_SET_IDCARD";
    /** 启动页广告*/
    public static final String KEY_LAUNCH_ADVERTISEMENT = "LaunchAdvertisement";

    /**
     * Fills the group id into the template, so "g1" gives "groupLastUpdateTimeStamp_g1". It
     * returns null only if formatting throws, and the callers check for null before touching the
     * store.
     */
    private static String getGroupLastUpdateTimeStampKey(String groupId) {
        try {
            return String.format(KEY_GROUP_LAST_UPDATE_TIMESTAMP, groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getJbhUserStatusKey(String userWid) {
        try {
            return String.format(KEY_JBH_USER_STATUS, userWid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getJbhProtocolStatusKey(String userWid) {
        try {
            return String.format(KEY_JBH_PROTOCLO_CLICK_STATUS, userWid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the millisecond string written by saveGroupLastUpdateTimeStamp, unparsed. A null
     * context, or a null or empty group id, gives null.
     */
    public static String getGroupLastUpdateTimeStamp(Context context, String groupId) {
        if (context == null || groupId == null || "".equals(groupId)) {
            return null;
        }
        String key = getGroupLastUpdateTimeStampKey(groupId);
        if (key != null) {
            return getString(context, key);
        }
        return null;
    }

    public static void saveGroupLastUpdateTimeStamp(Context context, String groupId) {
        if (context == null || groupId == null || "".equals(groupId)) {
            return;
        }
        String key = getGroupLastUpdateTimeStampKey(groupId);
        if (key != null) {
            // Stores the current wall-clock time in epoch milliseconds as a decimal string,
            // replacing any earlier value for this group.
            store(context, key, String.valueOf(System.currentTimeMillis()));
        }
    }

    public static void clearGroupLastUpdateTimeStamp(Context context, String groupId) {
        if (context == null || groupId == null || "".equals(groupId)) {
            return;
        }
        String key = getGroupLastUpdateTimeStampKey(groupId);
        if (key != null) {
        	// Removes only this group's key and commits it through the editor right away.
        	getEditor(context).remove(key).commit();
        }
    }

    /**
     * 环信是否首次从本地加载数据
     * @param context
     * @return
     */
    public static boolean isFirstLoadHxMsg(Context context) {
        if (context == null) {
            return false;
        }

        if (context != null) {
            // Reads the flag under the current user's key, so each wid keeps its own first-load
            // state.
            return getBoolean(context, getIsFirstLoadHxMsgKey());
        }
        return false;
    }

    public static String getLastApplyPartnerDateTimeKey(){
        try {
            String wid = GlobalHolder.getHolder().getUser().wid;
            return String.format(LAST_APPLY_PARTNER_STATISTICS_TIME_KEY, wid);
        } catch (Exception e) {
            return LAST_APPLY_PARTNER_STATISTICS_TIME_KEY;
        }
    }

    public static String getLastApplyPartnerDateTime(Context context) {
        if (context == null) {
            return null;
        }

        if (context != null) {
            // Reads under the per-user key from getLastApplyPartnerDateTimeKey; a null context
            // gives null.
            return getString(context, getLastApplyPartnerDateTimeKey());
        }
        return null;
    }

    /**
     * 保存当前首页的底部导航按钮
     * @param context
     * @param homeBottomNav
     */
    public static void saveHomeBottomNavData(Context context, HomeBottomNav homeBottomNav) {
    	// A null context, a null nav or an empty nav list stores nothing, so an earlier saved
    	// navigation stays in place.
    	if (context == null || homeBottomNav == null || homeBottomNav.getNavList().size() <= 0) {
            return;
        }
    	Gson gson = new Gson();
         // The whole object is serialized to one JSON string under KEY_HOME_BOTTOM_NAV.
         String navString = gson.toJson(homeBottomNav);
         store(context, KEY_HOME_BOTTOM_NAV, navString);
    }
  
    /**
     * 保存当前首页的底部导航按钮到数据库
     * @param context
     * @param homeBottomNav
     */
    @Deprecated
    public static void saveDbHomeBottomNavData(Context context, HomeBottomNav homeBottomNav) {
    }
    
    /**
     * 获取首页的底部导航按钮
     * @param context
     * @return
     */
    public static HomeBottomNav getHomeBottomNavData(Context context, boolean isdb) {
		HomeBottomNav homeBottomNav = null;
		String navString = getString(context, KEY_HOME_BOTTOM_NAV);
		Gson gson = new Gson();
		try {
			// Parses the JSON written by saveHomeBottomNavData. On malformed JSON the exception is
			// printed and null is returned.
			homeBottomNav = gson.fromJson(navString, HomeBottomNav.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		return homeBottomNav;
    }
     
    /**
     * 删除首页的底部导航按钮
     * @param context
     */
    public static void removeHomeBottomNavData(Context context) {
    	if (context == null) {
            return;
        }
    	// Deletes the saved navigation and commits immediately; the per-user keys are not touched.
    	getEditor(context).remove(KEY_HOME_BOTTOM_NAV).commit();
    }
    
    /**
     * 删除首页的底部导航按钮、数据库中的
     * @param context
     */
    @Deprecated
    public static void removeDbBottomNavData(Context context) {
    }

    /** 控制新店开关*/
    public static boolean getNewShopSetting(Context context) {
    	boolean train = getBoolean(context, CHECK_TRAIN_LAYOUT);
    	boolean sale = getBoolean(context, CHECK_SALE_LAYOUT);
        // True when either the train or the sale layout flag is set. For example, train false and
        // sale true gives true.
        return train || sale;
    }

    public static void saveJbhUserStstus(Context context, int status) {
        if (context == null ) {
            return;
        }
        // Clears the old value first, then writes the status as a decimal string under the current
        // user's key; 3 is stored as "3".
        removeJbhUserStstus(context);
        store(context, getJbhUserStatusKey(GlobalHolder.getHolder().getUser().wid), String.valueOf(status));
    }

    public static int getJbhUserStstus(Context context) {
        // -1 stands for "no usable status". It is returned for a null context, an empty wid,
        // nothing stored, or a value that is not an integer. For example, "2" gives 2 and "x"
        // gives -1.
        if (context == null || Util.isEmpty(GlobalHolder.getHolder().getUser().wid)) {
            return -1;
        }
        String stauts = getString(context, getJbhUserStatusKey(GlobalHolder.getHolder().getUser().wid));
        if (!Util.isEmpty(stauts)) {
            try {
                return Integer.parseInt(stauts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static void removeJbhUserStstus(Context context) {
        if (context == null) {
            return; 
        }
        getEditor(context).remove(getJbhUserStatusKey(GlobalHolder.getHolder().getUser().wid)).commit();
    }

    public static void saveJbhProtocolClick(Context context, boolean hasClick) {
        if (context == null) {
            return; 
        }
        // Stored as a boolean under the current user's protocol key; getJbhProtocolClickStatus
        // reads it back with getBooleanFalse.
        store(context, getJbhProtocolStatusKey(GlobalHolder.getHolder().getUser().wid), hasClick);
    }

    public static void saveJbhTipsStatus(Context context, boolean hasClick) {
        if (context == null) {
            return; 
        }
        // Key comes from getIsShowJbhTipsKey, so each wid has its own flag, with the raw template
        // as the fallback key.
        store(context, getIsShowJbhTipsKey(), hasClick);
    }

    public static void saveMoneyTipsStatus(Context context, boolean hasClick) {
        if (context == null) {
            return;
        }
        store(context, getIsShowMoneyTipsKey(), hasClick);
    }

    public static void saveShopTipsStatus(Context context, boolean hasClick) {
        if (context == null) {
            return;
        }
        store(context, getIsShowShopTipsKey(), hasClick);
    }

    /**
     * 精保汇协议是否点击
     * @param context
     * @return
     */
    public static boolean getJbhProtocolClickStatus(Context context) {
        if (context == null) {
            return false; 
        }
        try {
            // Any exception while reading the user or the value is printed and turned into false.
            return getBooleanFalse(context, getJbhProtocolStatusKey(GlobalHolder.getHolder().getUser().wid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getIsShowJbhTipsKey(){
        try {
            String wid = GlobalHolder.getHolder().getUser().wid;
            return String.format(KEY_JBH_TIP_CLICK_STATUS, wid);
        } catch (Exception e) {
            return KEY_JBH_TIP_CLICK_STATUS;
        }
    }

    /**
     * 精保汇卡片是否显示状态
     * @param context
     * @return
     */
    public static boolean getJbhTipsStatus(Context context) {
        // The JBH, money and shop tip getters all return true, both for a null context and when
        // reading throws. The card tip and protocol getters return false in those cases.
        if (context == null) {
            return true;
        }
        try {
            return getBoolean(context, getIsShowJbhTipsKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean getMoneyTipsStatus(Context context) {
        if (context == null) {
            return true;
        }
        try {
            return getBoolean(context, getIsShowMoneyTipsKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean getShopTipsStatus(Context context) {
        if (context == null) {
            return true;
        }
        try {
            return getBoolean(context, getIsShowShopTipsKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean getCardTipsStatus(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Reads the shared, unformatted card tip key with getBooleanFalse; a null context or
            // an exception gives false.
            return getBooleanFalse(context, KEY_CARD_TIP_CLICK_STATUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveCardTipsStatus(Context context, boolean clicked) {
        if (context == null) {
            return;
        }
        store(context, KEY_CARD_TIP_CLICK_STATUE, clicked);
    }

    public static boolean getSearchFilterView(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Reads the search filter view mode flag; a null context or an exception gives false.
            return getBoolean(context, KEY_SEARCH_FILTER_VIEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveSearchFilterView(Context context, boolean listview) {
        if (context == null) {
            return;
        }
        store(context, KEY_SEARCH_FILTER_VIEW, listview);
    }

    public static void savePropertyData(Context context, List<AttrInfo> list) {
        // A null or empty list leaves the previous filter attributes unchanged.
        if (context == null || list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        // The list is stored as one JSON array string under KEY_SEARCH_FILTER.
        String attrString = gson.toJson(list);
        store(context, KEY_SEARCH_FILTER, attrString);
    }

    public static List<AttrInfo> getPropertyData(Context context) {
        String attrString = getString(context, KEY_SEARCH_FILTER);
        Gson gson = new Gson();
        // The TypeToken lets Gson rebuild a List<AttrInfo> rather than a list of generic maps.
        // There is no try/catch here, so malformed stored JSON throws JsonSyntaxException to the
        // caller, and there is no null-context check.
        List<AttrInfo> attrList = gson.fromJson(attrString, new TypeToken<List<AttrInfo>>() {}.getType());
        return attrList;
    }

    public static Set<String> getMessageData(Context context) {
        if (context == null) {
            return null;
        }
        String messageString = getString(context, MESSAGE_ID);
        Type type = new TypeToken<Set<String>>() {}.getType();
        Gson gson = new Gson();
        // Parses the JSON array written by savePushIdData, such as ["m1","m2"], back into a set of
        // strings. Parse errors are not caught here.
        Set<String> messageset = gson.fromJson(messageString, type);
        return messageset;
    }

    public static void saveClientId(Context context, String clientId) {
        // Null or empty ids are skipped, so an id that is already stored is never overwritten with
        // an empty value; saveXiaoMi and saveHuaWei follow the same rule.
        if (context == null || Util.isEmpty(clientId)) {
            return;
        }
        store(context, CLIENT_ID, clientId);
    }

    public static void saveXiaoMi(Context context, String xiaomi) {
        if (context == null || Util.isEmpty(xiaomi)) {
            return;
        }
        store(context, XIAO_MI, xiaomi);
    }

    public static void saveHuaWei(Context context, String huawei) {
        if (context == null || Util.isEmpty(huawei)) {
            return;
        }
        store(context, HUA_WEI, huawei);
    }

    public static String getClientId(Context context) {
        if (context == null) {
            return null;
        }
        return getString(context, CLIENT_ID);
    }

    public static String getXiaoMi(Context context) {
        if (context == null) {
            return null;
        }
        return getString(context, XIAO_MI);
    }

    public static String getHuaWei(Context context) {
        if (context == null) {
            return null;
        }
        return getString(context, HUA_WEI);
    }

    public static void savePushIdData(Context context, Set<String> list) {
        // Null or empty sets are not written. Otherwise the whole set replaces the previous one as
        // a JSON array under MESSAGE_ID.
        if (context == null || list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        String attrString = gson.toJson(list);
        store(context, MESSAGE_ID, attrString);
    }

    public static String getHomeLBIconUrl(Context context) {
        if (context == null) {
            return null;
        }
        return getString(context, KEY_HOME_LEFT_BOTTOM_ICONURL);
    }

    public static void removeHomeLBIconUrl(Context context) {
        if (context == null) {
            return;
        }
        // Deletes the stored home left-bottom icon URL and commits immediately.
        getEditor(context).remove(KEY_HOME_LEFT_BOTTOM_ICONURL).commit();
    }

    public static boolean getConfirmOrderRemind(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Reads the confirm-order remind flag; a null context or an exception gives false.
            return getBoolean(context, KEY_CONFIRM_ORDER_REMIND);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void saveConfirmOrderRemind(Context context, boolean autoRemind) {
        if (context == null) {
            return;
        }
        store(context, KEY_CONFIRM_ORDER_REMIND, autoRemind);
    }

}
