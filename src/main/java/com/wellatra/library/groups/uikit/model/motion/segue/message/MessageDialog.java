/*
 * Exposes a dialog's title, its content text and a list of Action entries, all through getters
 * only.
 */
package com.wellatra.library.groups.uikit.model.motion.segue.message;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.motion.action.Action;
import java.util.List;

public class MessageDialog extends BaseObject {
    private String title;
    private String content;
    private List<Action> actions;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object; it is null
     * until assigned.
     */
    public List<Action> getActions() {
        return actions;
    }
}
