/*
 * Gives read access to one actionable entry: its display text, an icon URL, an Action, and two
 * booleans marking whether it leads to a page or to a dialog.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class ActionItem extends BaseObject {
    private String text;
    private Action action;
    private String iconUrl;
    private boolean gotoPage;
    private boolean gotoDialog;

    public String getText() {
        return text;
    }

    public Action getAction() {
        return action;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * False by default; nothing here stops both flags from being true at the same time.
     */
    public boolean isGotoPage() {
        return gotoPage;
    }

    public boolean isGotoDialog() {
        return gotoDialog;
    }
}
