/*
 * Reads and writes CollegeMessageItemObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.CollegeMessageItemObject;

public class CollegeMessageItemOperation extends BaseOperation<CollegeMessageItemObject> {
}
