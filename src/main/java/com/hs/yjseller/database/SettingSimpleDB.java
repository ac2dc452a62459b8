/*
 * Holds notification setting keys and the night do-not-disturb check. The do-not-disturb flag is
 * stored per shop, with the current user's shop_id filled into the key. isAntiHarassment reads
 * that flag and compares the current time with two fixed times on today's date.
 */
package com.hs.yjseller.database;

import android.content.Context;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.DateUtil;

/**
 * 设置信息存储
 * 例如：消息提醒开关设置 消息提醒声音用哪个 SETTING_UPDATE_IM_USER_LAST_TIME_STAMP_KEY  等
 */
public class SettingSimpleDB extends BaseSimpleDB {

    /**
     * 消息者-消息
     */    
    public static final String SETTING_NOTIFY_MESSAGE_IM =  "SETTING_NOTIFY_MESSAGE_IM";
    
    public static final String SETTING_NOTIFY_MESSAGE_WXY =  "SETTING_NOTIFY_MESSAGE_WXY";

    /**
     * 消息者-提醒
     */
    public static final String SETTING_NOTIFY_MESSAGE_YJ =  "SETTING_NOTIFY_MESSAGE_YJ";
    
    /**
     * 消息者-商品变更
     */    
    public static final String SETTING_NOTIFY_MESSAGE_GOODS =  "SETTING_NOTIFY_MESSAGE_GOODS";

    /**
     * 消息者-订单
     */
    public static final String SETTING_NOTIFY_MESSAGE_ORDER =  "SETTING_NOTIFY_MESSAGE_ORDER";

    /**
     * 消息者-汇币通知
     */     
    public static final String SETTING_NOTIFY_MESSAGE_TX =  "SETTING_NOTIFY_MESSAGE_TX";

    /**
     * 订单-详情
     */    
    public static final String SETTING_NOTIFY_DETAIL =  "SETTING_NOTIFY_DETAIL";

    /**
     * 设置-声音
     */    
    public static final String SETTING_NOTIFY_MESSAGE_SOUND_TYPE =  "SETTING_NOTIFY_MESSAGE_SOUND_TYPE";

    /**
     * 设置-震动
     */
    public static final String SETTING_NOTIFY_VIBRATION =  "SETTING_NOTIFY_VIBRATION";

    /**
     * 设置-免打扰
     */
    private static final String SETTING_NOTIFY_QUIET_NIGHT =  "SETTING_NOTIFY_QUIET_NIGHT_%s";

    /**
     * 本次更新本用户IM列表的时间戳
     */
    public static final String SETTING_UPDATE_IM_USER_LAST_TIME_STAMP_KEY =  "UPDATE_IM_USER_LAST_TIME_STAMP";

    /**
     * 滴滴
     */  
    public static final int SETTING_NOTIFY_MESSAGE_SOUND_DIDI =  1;
    /**
     * 经典
     */  
    public static final int SETTING_NOTIFY_MESSAGE_SOUND_CLASSIC =  2;
    /**
     * 三圈
     */  
    public static final int SETTING_NOTIFY_MESSAGE_SOUND_SANQUAN =  3;

    public static String getNightAntiHarassmentKey(){
        String uid = GlobalHolder.getHolder().getUser().shop_id;
        // A null shop_id gives an empty suffix, so the key becomes "SETTING_NOTIFY_QUIET_NIGHT_"
        // and is shared by all users without a shop id.
        return String.format(SETTING_NOTIFY_QUIET_NIGHT, uid == null ? "" : uid);
    }

    /**
     * 免打扰开启且当前时间在 23:00 之后或 08:00 之前
     */
    public static boolean isAntiHarassment(Context context){
        // When the flag is off, the time is never checked and the result is false.
        boolean isAntiHarassmentOn = getBoolean(context, getNightAntiHarassmentKey());
        if (isAntiHarassmentOn){
            // Both limits are built on today's date, so the window checked is split within one
            // calendar day: before 08:00, and from 23:00 to the day's end.
            String nowYearMonthDay = DateUtil.getNowString("yyyy-MM-dd");
            String twelve = nowYearMonthDay + " " +"23:00";
            String six = nowYearMonthDay + " " +"08:00";
            String now = DateUtil.getNowString("yyyy-MM-dd HH:mm");
            int res1 = DateUtil.compareDateTimeNoSecond(now, twelve);
            int res2 = DateUtil.compareDateTimeNoSecond(now, six);
            // A comparison result of 0 against either limit also counts, so the boundary minutes
            // 23:00 and 08:00 are treated as inside the quiet window.
            if (res1 == 0 || res1 == 1 || res2 == 0 || res2 == -1){
                return true;
            }
        }
        return false;
    }
}
