/*
 * Makes the BaseObject of another package available to the uikit models without adding members.
 */
package com.wellatra.library.groups.uikit.base;

public class BaseObject extends com.wellatra.library.net.bean.model.base.BaseObject {
}
