/*
 * Response holding one page of ComponentInfo components and the total page count, exposed only
 * through getters. Nothing here initialises the list, so callers should expect null when it is
 * absent.
 */
package com.hs.yjseller.module.optimization.entity;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.Model.marketing.ComponentInfo;
import java.util.ArrayList;

public class ComponentListInfoResp extends BaseEntities {
    private ArrayList<ComponentInfo> components;
    private int pageCount;

    public ArrayList<ComponentInfo> getComponents() {
        return components;
    }

    public int getPageCount() {
        return pageCount;
    }
}
