/*
 * Pairs one PictureInfo that holds a time-and-number summary with a list of further PictureInfo
 * entries. Both use the PictureInfo type from the imported uikit model package.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

public class DbNumRecordList implements Serializable {

    private PictureInfo dbTimeAndNumInfo;
    private List<PictureInfo> dbNumList;

    public PictureInfo getDbTimeAndNumInfo() {
        return dbTimeAndNumInfo;
    }

    public void setDbTimeAndNumInfo(PictureInfo dbTimeAndNumInfo) {
        this.dbTimeAndNumInfo = dbTimeAndNumInfo;
    }

    public List<PictureInfo> getDbNumList() {
        return dbNumList;
    }

    public void setDbNumList(List<PictureInfo> dbNumList) {
        this.dbNumList = dbNumList;
    }
}
