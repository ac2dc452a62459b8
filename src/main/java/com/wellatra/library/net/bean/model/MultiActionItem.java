/*
 * Read-only group of ActionItem entries that share one icon URL; the list is returned as stored
 * and may be null.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class MultiActionItem extends BaseObject {
    private String iconUrl;
    private List<ActionItem> actionItems;

    public String getIconUrl() {
        return iconUrl;
    }

    public List<ActionItem> getActionItems() {
        return actionItems;
    }
}
