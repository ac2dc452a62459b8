package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class PayDBDetailVo extends BaseObject {
    private boolean indianaSuccess;
    private String desc;
    private String periodsList;
    private String bottomActionList;
    private List<?> actionList;

    public boolean isIndianaSuccess() {
        return indianaSuccess;
    }

    public String getDesc() {
        return desc;
    }

    public String getPeriodsList() {
        return periodsList;
    }

    public String getBottomActionList() {
        return bottomActionList;
    }

    public List<?> getActionList() {
        return actionList;
    }
}
