/*
 * Reads and writes OrderMessageObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.OrderMessageObject;

public class OrderMessageOperation extends BaseOperation<OrderMessageObject> {
}
