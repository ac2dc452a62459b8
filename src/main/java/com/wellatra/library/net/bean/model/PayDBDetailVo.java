/*
 * Read-only detail holder with a success flag, two PictureInfo values (dBDetail and desc), a list
 * of PictureInfo periods, and two Action lists, one for the bottom and one general.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class PayDBDetailVo extends BaseObject {
    private boolean indianaSuccess;
    private PictureInfo dBDetail;
    private PictureInfo desc;
    private List<PictureInfo> periodsList;
    private List<Action> bottomActionList;
    private List<Action> actionList;

    public boolean isIndianaSuccess() {
        return indianaSuccess;
    }

    /**
     * Named getdBDetail to match the field dBDetail, with its first letter left lowercase; callers
     * must use this exact spelling.
     */
    public PictureInfo getdBDetail() {
        return dBDetail;
    }

    public PictureInfo getDesc() {
        return desc;
    }

    public List<PictureInfo> getPeriodsList() {
        return periodsList;
    }

    public List<Action> getBottomActionList() {
        return bottomActionList;
    }

    public List<Action> getActionList() {
        return actionList;
    }
}
