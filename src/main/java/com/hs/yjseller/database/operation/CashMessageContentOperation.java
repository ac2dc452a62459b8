/*
 * Reads and writes CashMessageItemObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.CashMessageItemObject;

public class CashMessageContentOperation extends BaseOperation<CashMessageItemObject> {
}
