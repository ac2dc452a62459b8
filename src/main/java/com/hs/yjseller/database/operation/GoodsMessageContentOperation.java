/*
 * Reads and writes GoodsMessageItemObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.GoodsMessageItemObject;

public class GoodsMessageContentOperation extends BaseOperation<GoodsMessageItemObject> {
}
