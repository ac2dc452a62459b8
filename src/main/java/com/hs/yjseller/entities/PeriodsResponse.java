/*
 * Serializable pair of a DbNumRecordList list and a PictureInfo desc. Java serialization of an
 * instance succeeds only when the list's elements and desc, where non-null, are serializable.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 期数
 *
 */
public class PeriodsResponse implements Serializable{
    private List<DbNumRecordList> dbNumRecordList;
    private PictureInfo desc;

    public List<DbNumRecordList> getDbNumRecordList() {
        return dbNumRecordList;
    }

    public void setDbNumRecordList(List<DbNumRecordList> dbNumRecordList) {
        this.dbNumRecordList = dbNumRecordList;
    }

    public PictureInfo getDesc() {
        return desc;
    }

    public void setDesc(PictureInfo desc) {
        this.desc = desc;
    }

}
