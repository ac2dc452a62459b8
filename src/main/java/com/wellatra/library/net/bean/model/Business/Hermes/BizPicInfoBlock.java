/*
 * Pairs a PicInfoBlock with an integer id and an integer status, all plain fields behind getters
 * and setters.
 */
package com.wellatra.library.net.bean.model.Business.Hermes;

import com.wellatra.library.net.bean.model.PictureInfo.PicInfoBlock;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class BizPicInfoBlock  extends BaseObject {
    /**
     * Null until set; the trailing comment marks it as the task item.
     */
    private PicInfoBlock picInfoBloc = null;//任务项
    /**
     * This and bizStatus default to 0, so an unset id or status cannot be told apart from a real
     * 0.
     */
    private int bizId = 0;
    private int bizStatus = 0;

    public PicInfoBlock getPicInfoBloc() {
        return picInfoBloc;
    }

    public void setPicInfoBloc(PicInfoBlock picInfoBloc) {
        this.picInfoBloc = picInfoBloc;
    }

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }
}
