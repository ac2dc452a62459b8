/*
 * Stores source config lists as JSON strings in one private SharedPreferences file, with one key
 * per source type. Saving and reading go through the same key builder, so a list saved for a type
 * is read back for that type. removePegasusConfig clears every type at once.
 */
package com.wellatra.library.groups.pegasus.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.wjson.WJSON;
import com.wellatra.library.groups.wjson.WTypeReference;

import java.util.List;

/**
 * 储存操作
 */
public class DBUtil {
    private static final String WELLATRA_YJSELLER_SHAREPREFERENCE_NAME = "wellatra_yjseller_sharepreference";
    private static final String KEY_PEGASUS_CONFIG = "pegasusConfig";

    /**
     * A null or empty type maps to "pegasusConfig". A type such as "h5" maps to
     * "pegasusConfig_h5".
     */
    private static String getPegasusConfigKey(String sourceType) {
        if(PegasusUtil.isEmpty(sourceType)) {
            return KEY_PEGASUS_CONFIG;
        }
        return KEY_PEGASUS_CONFIG + "_" + sourceType;
    }


    /**
     * 储存配置文件的资源
     */
    public static void savePegasusConfig(Context context, List<PegasusSourceVo> vos, String sourceType) {
        // A null or empty list is not written, so the value stored earlier stays in place.
        if (context != null && vos != null && vos.size() > 0) {
            store(context, getPegasusConfigKey(sourceType), WJSON.toJSONString(vos));
        }
    }

    /**
     * 从JSON里取vos
     */
    public static List<PegasusSourceVo> getPegasusConfig(Context context, String sourceType) {
        // A missing key gives null from getString, and that null is what is parsed.
        List<PegasusSourceVo> vos = WJSON.parseObject(getString(context, getPegasusConfigKey(sourceType)), new WTypeReference<List<PegasusSourceVo>>() {
        });
        return vos;
    }


    /**
     * Removes the untyped key and every key with the "pegasusConfig_" prefix, then commits them in
     * one step.
     */
    public static void removePegasusConfig(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = getEditor(context);
            editor.remove(KEY_PEGASUS_CONFIG);
            for (String key : getSharedPreferences(context).getAll().keySet()) {
                if (key.startsWith(KEY_PEGASUS_CONFIG + "_")) {
                    editor.remove(key);
                }
            }
            editor.commit();
        }
    }


    public static void store(Context context, String key, String value) {
        // commit writes synchronously. Its boolean result is ignored here.
        getEditor(context).putString(key, value).commit();
    }


    protected static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }


    protected static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(WELLATRA_YJSELLER_SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }


    public static String getString(Context context, String key) {
        // Returns null, not an empty string, when the key is absent.
        return getSharedPreferences(context).getString(key, null);
    }

}
