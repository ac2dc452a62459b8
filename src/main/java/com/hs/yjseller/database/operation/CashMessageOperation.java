/*
 * Reads and writes CashMessageObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.CashMessageObject;

public class CashMessageOperation extends BaseOperation<CashMessageObject> {
}
