/*
 * Extends GlobalPageSegue with a name, a tag, parameters and an Action; name and tag can be set
 * but not read back here.
 */
package com.wellatra.library.groups.uikit.model.motion.segue;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.groups.uikit.model.motion.segue.component.ActionParams;

public class Segue extends GlobalPageSegue {
    private String name;
    private String tag;
    private ActionParams params;
    /**
     * Points back to Action, whose segue field points to Segue, so chains of the two can form.
     */
    private Action action;

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ActionParams getParams() {
        return params;
    }

    public void setParams(ActionParams params) {
        this.params = params;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }
}
