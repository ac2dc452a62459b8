/*
 * Wraps a list of MobileInfo entries; the getter hands back the stored list itself, which may be
 * null.
 */
package com.hs.yjseller.entities;

import java.util.ArrayList;
import java.util.List;

public class MobileInfoListVo extends BaseEntities {
    private ArrayList<MobileInfo> mobileInfoList;

    public ArrayList<MobileInfo> getMobileInfoList() {
        return mobileInfoList;
    }
}
