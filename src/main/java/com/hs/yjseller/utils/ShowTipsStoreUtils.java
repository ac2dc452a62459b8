/*
 * Loads the guide tips for a type and idType pair. FileUtil opens the JSON file and JsonParser
 * reads it as an array. Each tip that names a view is given that view's resource id as viewId.
 * Gson then binds the edited array to ShowTipsObject items.
 */
package com.hs.yjseller.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ShowTipsObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored tips of a guide task: the JSON list showtips_&lt;type&gt;_&lt;idType&gt;.json (data folder first, then assets),
 * one tip a step; a tip's "view" names the id of the view it points at (viewId).
 */
public class ShowTipsStoreUtils {
    private final Context context;

    public ShowTipsStoreUtils(Context context) {
        this.context = context;
    }

    /**
     * This never returns null: a missing file, JSON that can't be read or any other exception
     * gives an empty list.
     */
    public List<ShowTipsObject> getShowTipsObjects(int type, int idType) {
        InputStream is = null;
        try {
            is = FileUtil.getInputStream(context, "", "showtips_" + type + "_" + idType + ".json");
            // The file is read as UTF-8; a top-level value that is not an array throws, and the
            // method then returns the empty list.
            JsonArray tips = JsonParser.parseReader(new InputStreamReader(is, "UTF-8")).getAsJsonArray();
            for (JsonElement tip : tips) {
                JsonObject object = tip.getAsJsonObject();
                if (object.has("view")) {
                    // getIdentifier returns 0 when the app package has no id of that name, so such
                    // a tip gets viewId 0.
                    object.addProperty("viewId", context.getResources().getIdentifier(object.get("view").getAsString(), "id", context.getPackageName()));
                }
            }
            List<ShowTipsObject> list = new Gson().fromJson(tips, new TypeToken<List<ShowTipsObject>>() {}.getType());
            return list == null ? new ArrayList<ShowTipsObject>() : list;
        } catch (Exception e) {
            return new ArrayList<ShowTipsObject>();
        } finally {
            // The stream is closed on every path, including the returns from try and catch; an
            // error while closing is only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
