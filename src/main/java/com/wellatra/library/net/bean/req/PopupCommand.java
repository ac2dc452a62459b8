/*
 * Request carrying a single command content string under the bean name PopupCommand; the content
 * is null until setCommandContent is called.
 */
package com.wellatra.library.net.bean.req;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("PopupCommand")
public class PopupCommand extends BaseObject {
    private String commandContent = null;

    public String getCommandContent() {
        return commandContent;
    }

    public void setCommandContent(String commandContent) {
        this.commandContent = commandContent;
    }
}
