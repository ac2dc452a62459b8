/*
 * Uses the same GoodsMessageItemObject entity as GoodsMessageContentOperation, so both work on one
 * table.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.GoodsMessageItemObject;

public class GoodsMessageImgOperation extends BaseOperation<GoodsMessageItemObject> {
}
