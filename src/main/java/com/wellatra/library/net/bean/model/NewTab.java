/*
 * Read-only pair of an untyped name list and an ArrayList of String ids; nothing here keeps the
 * two lists the same length.
 */
package com.wellatra.library.net.bean.model;

import java.util.ArrayList;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class NewTab extends BaseObject {
    private List<?> name;
    private ArrayList<String> ids;

    public List<?> getName() {
        return name;
    }

    public ArrayList<String> getIds() {
        return ids;
    }
}
