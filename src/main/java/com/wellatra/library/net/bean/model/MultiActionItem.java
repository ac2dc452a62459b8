package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class MultiActionItem extends BaseObject {
    private String iconUrl;
    private List<?> actionItems;

    public String getIconUrl() {
        return iconUrl;
    }

    public List<?> getActionItems() {
        return actionItems;
    }
}
