/*
 * Keeps pending post action strings as one sorted, comma-joined string under POST_STASTICS. Each
 * write follows the same steps: read the current list with getActions, change it in memory, sort
 * it, and store the whole string again. Because all three writers sort before storing,
 * deleteActions can assume the stored list is ascending.
 */
package com.hs.yjseller.database;

import android.content.Context;

import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 发送post action本地保存
 */
public class PostStasticsSimpleDB extends BaseSimpleDB {

    /**
     * 本地存储key
     */
    public static final String POST_STASTICS = "POST_STASTICS";

    private static String[] listToArray(ArrayList<String> list) {
        String[] array = {
            ""
        };
        if (list != null) {
            array = list.toArray(new String[0]);
        }
        return array;
    }

    private static String arrayToString(String[] array) {
        String arra = "";
        int len = array.length;
        for (int i = 0; i < len; i++) {
            arra += array[i] + ",";
        }
        if (arra.length() == 0) {
            arra = "";
        } else {
            arra = arra.substring(0, arra.length() - 1);
        }
        // Logs every joined string through L.psd before it is returned.
        L.psd("[PostStasticsSimpleDB] = ["+arra+"]");
        return arra;
    }

    private static ArrayList<String> stringToArrayList(String source) {
        ArrayList<String> list = new ArrayList<String>();
        if (!Util.isEmpty(source)) {
            String[] array = source.split(",");
            for (String string : array) {
                list.add(string);
            }
        }
        return list;
    }

    public static void setAction(Context context, String action) {
        // getActions builds a new list from the stored string; an empty store gives an empty list.
        ArrayList<String> actions = getActions(context);
        if (actions == null) {
            actions = new ArrayList<String>();
        }
        actions.add(action);
        // Sorting before storing keeps the ascending order that deleteActions' merge relies on.
        Collections.sort(actions);
        store(context, POST_STASTICS, arrayToString(listToArray(actions)));
    }

    public static void setActions(Context context, ArrayList<String> action) {
        ArrayList<String> actions = getActions(context);
        if (actions == null) {
            actions = new ArrayList<String>();
        }
        actions.addAll(action);
        Collections.sort(actions);
        store(context, POST_STASTICS, arrayToString(listToArray(actions)));
    }

    public static void deleteActions(Context context, ArrayList<String> delActions) {
        ArrayList<String> actions = getActions(context);
        if (actions == null || delActions == null) {
            return;
        }
        if (actions.size() < delActions.size()) {
            L.psd("error size!");
        }
        // Sorts the caller's list in place, so both lists are ascending for the merge below.
        Collections.sort(delActions);
        ArrayList<Integer> delIndex = new ArrayList<>();
        // Walks both sorted lists together. Equal entries mark that action index and advance both
        // pointers, so each entry in delActions removes at most one matching action. For example,
        // actions [a,a,b] with delActions [a,c] marks only index 0, leaving [a,b].
        for (int i = 0, j = 0; i < actions.size() && j < delActions.size(); ) {
            int cmp = actions.get(i).compareTo(delActions.get(j));
            if (cmp == 0) {
                delIndex.add(i);
                i++;
                j++;
            } else if (cmp < 0) {
                i++;
            } else {
                j++;
            }
        }
        // Removes from the highest index down, so each removal does not shift the indexes still
        // waiting. intValue() selects remove(int) rather than remove(Object).
        for (int i = delIndex.size() - 1; i >= 0; i--) {
            actions.remove(delIndex.get(i).intValue());
        }
        Collections.sort(actions);
        store(context, POST_STASTICS, arrayToString(listToArray(actions)));
    }

    public static ArrayList<String> getActions(Context context) {
        String str = getString(context, POST_STASTICS);
        return stringToArrayList(str);
    }

}
