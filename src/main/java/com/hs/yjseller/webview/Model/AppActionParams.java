/*
 * Pairs an action name with its parameter object, both fixed through the constructor.
 */
package com.hs.yjseller.webview.Model;

import com.hs.yjseller.entities.BaseEntities;

public class AppActionParams extends BaseEntities {
    private String actionName;
    private Object params;

    public AppActionParams(String actionName, Object params) {
        this.actionName = actionName;
        this.params = params;
    }
}
