/*
 * Gives the webview model package its own name for the library's BaseObject, adding nothing to it.
 */
package com.hs.yjseller.webview.Model.BaseModel;

public class BaseObject extends com.wellatra.library.net.bean.model.base.BaseObject {
}
