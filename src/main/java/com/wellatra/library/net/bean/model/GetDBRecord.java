/*
 * Record model tagged getDBRecord, the same tag GetDBRecordRequest uses. It holds one PictureInfo
 * plus a list of GoodsInfo actions. Each instance also stamps its creation moment in curTime.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import android.os.SystemClock;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

import java.util.List;

/**
 * @Title: GetDBRecord.java
 * @Package com.wellatra.library.net.bean.model
 * @Description: 夺宝记录
 * */
@BeanName("getDBRecord")
public class GetDBRecord extends BaseObject {
    /**
     * Public and set only by the constructor. It holds milliseconds since boot, so two records'
     * curTime values differ by the milliseconds between their creation.
     */
    public long curTime;
    private PictureInfo pictureInfo;
    private List<GoodsInfo> actionList;

    public PictureInfo getPictureInfo() {
        return this.pictureInfo;
    }

    public void setPictureInfo(PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }

    public List<GoodsInfo> getActionList() {
        return this.actionList;
    }

    public void setActionList(List<GoodsInfo> actionList) {
        this.actionList = actionList;
    }

    /**
     * SystemClock.elapsedRealtime keeps counting through deep sleep and ignores wall-clock
     * changes, so the stamp is not affected if the user alters the time.
     */
    public GetDBRecord() {
        curTime = SystemClock.elapsedRealtime();
    }
}
