/*
 * Pairs an integer task id with a PictureInfo, each behind a plain getter and setter.
 */
package com.wellatra.library.net.bean.model.Business.Hermes;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class SigninInfo extends BaseObject {
    /**
     * Held as an int here, while UserSigninTask keeps its task id as a String, so values must be
     * converted between the two.
     */
    private int taskId = 0;
    private PictureInfo pictureInfo = null;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public PictureInfo getPictureInfo() {
        return pictureInfo;
    }

    public void setPictureInfo(PictureInfo pictureInfo) {
        this.pictureInfo = pictureInfo;
    }
}
