/*
 * Wraps one list of PictureInfo entries. The setter stores the given list reference and the getter
 * returns it as is, null included.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.util.List;

/**
 * Ssc-------期数详情列表
 *
 */
public class PeriodsDetailResponse extends BaseEntities {
    private List<PictureInfo> periodslist;

    public List<PictureInfo> getPeriodslist() {
        return periodslist;
    }

    public void setPeriodslist(List<PictureInfo> periodslist) {
        this.periodslist = periodslist;
    }

    
    
}
