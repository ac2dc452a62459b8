package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class MyDuoBaoResponse extends BaseObject {
    private String userInfo;
    private List<ActionItem> actionItemList;

    public String getUserInfo() {
        return userInfo;
    }

    public List<ActionItem> getActionItemList() {
        return actionItemList;
    }
}
