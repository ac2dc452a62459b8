/*
 * Category selection made of an id list, a list of names and a count kept as text, plus helpers
 * for the first name and a comma-joined id list.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.component;

import android.text.TextUtils;
import com.wellatra.library.groups.uikit.base.BaseObject;
import java.util.ArrayList;
import java.util.List;

public class Cat extends BaseObject {
    private ArrayList<String> ids;
    private List<String> name;
    private String num;

    public ArrayList<String> getIds() {
        return ids;
    }

    public List<String> getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFirstName() {
        // Returns null for a null or empty name list.
        return name == null || name.isEmpty() ? null : name.get(0);
    }

    public String getIdStr() {
        // Joins with commas and no spaces: ids 3 and 7 give 3,7, and null ids give null.
        return ids == null ? null : TextUtils.join(",", ids);
    }
}
