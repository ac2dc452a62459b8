/*
 * Reads and writes GoodsMessageObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.GoodsMessageObject;

public class GoodsMessageOperation extends BaseOperation<GoodsMessageObject> {
}
