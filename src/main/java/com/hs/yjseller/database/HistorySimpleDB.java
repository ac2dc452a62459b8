/*
 * Keeps two search-keyword histories, one for the master shop goods search and one for the shop
 * attention page, each as a single comma-joined string. Setters turn the list into an array and
 * join it with commas. Getters split the stored string back into a new list.
 */
package com.hs.yjseller.database;

import android.content.Context;

import com.hs.yjseller.utils.Util;

import java.util.ArrayList;

/**
 * 搜索历史存储类
 */
public class HistorySimpleDB extends BaseSimpleDB {

    /**
     * 总店商品搜索历史关键字
     */
    public static final String HISTORY_MASTER_SEARCH = "HISTORY_MASTER_SEARCH";

    /**
     * 微店关注页搜索历史关键字
     */
    public static final String HISTORY_SHOP_ATTENTION = "HISTORY_SHOP_ATTENTION";

    public static void setHistoryMasterSearch(Context context, ArrayList<String> list) {
        String[] array = listToArray(list);
        String str = arrayToString(array);
        store(context, HISTORY_MASTER_SEARCH, str);
    }

    /**
     * A null list becomes a one-element array holding "". arrayToString turns that into "", so
     * saving null clears the history.
     */
    private static String[] listToArray(ArrayList<String> list) {
        String[] array = {
            ""
        };
        if (list != null) {
            array = list.toArray(new String[0]);
        }
        return array;
    }

    /**
     * Appends a comma after every entry, then strips the last one: ["shoe","bag"] becomes
     * "shoe,bag". An empty array gives "".
     */
    private static String arrayToString(String[] array) {
        String arra = "";
        int len = array.length;
        for (int i = 0; i < len; i++) {
            arra += array[i] + ",";
        }
        if (arra.length() == 0) {
            return "";
        } else {
            return arra.substring(0, arra.length() - 1);
        }
    }

    private static ArrayList<String> stringToArrayList(String source) {
        ArrayList<String> list = new ArrayList<String>();
        if (!Util.isEmpty(source)) {
            // Splitting on commas means a keyword that contains a comma comes back as several
            // entries. String.split also drops trailing empty strings.
            String[] array = source.split(",");
            for (String string : array) {
                list.add(string);
            }
        }
        return list;
    }

    public static ArrayList<String> getHistoryMasterSearch(Context context) {
        String str = getString(context, HISTORY_MASTER_SEARCH);
        return stringToArrayList(str);
    }

    public static void setHistoryShopAttentionSearch(Context context, ArrayList<String> list) {
        String[] array = listToArray(list);
        String str = arrayToString(array);
        store(context, HISTORY_SHOP_ATTENTION, str);
    }

    public static ArrayList<String> getHistoryShopAttentionSearch(Context context) {
        String str = getString(context, HISTORY_SHOP_ATTENTION);
        return stringToArrayList(str);
    }

}
