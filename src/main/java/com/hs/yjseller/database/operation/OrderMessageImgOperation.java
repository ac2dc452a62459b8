/*
 * Uses the same OrderMessageItemObject entity as OrderMessageContentOperation, so both work on one
 * table.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.OrderMessageItemObject;

public class OrderMessageImgOperation extends BaseOperation<OrderMessageItemObject> {
}
