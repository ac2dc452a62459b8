/*
 * Wraps a list of String-to-String maps that is given once at construction; the class has no
 * setters or getters.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.HashMap;
import java.util.List;

public class LatestCheckRequest extends BaseObject {
    private List<HashMap<String, String>> checkList;

    public LatestCheckRequest(List<HashMap<String, String>> checkList) {
        this.checkList = checkList;
    }
}
