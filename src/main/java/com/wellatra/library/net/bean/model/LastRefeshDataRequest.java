/*
 * Declares no fields; an instance holds only BaseObject's state.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class LastRefeshDataRequest extends BaseObject {
}
