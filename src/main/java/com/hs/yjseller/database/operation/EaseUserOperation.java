/*
 * Saves EaseUserObject records through the inherited BaseOperation, with a static shortcut that
 * adds or updates one object.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.EaseUserObject;

public class EaseUserOperation extends BaseOperation<EaseUserObject> {
	
	public static void add(EaseUserObject easeUserObject) {
		new EaseUserOperation().addOrUpdateObj(easeUserObject);
	}
}
