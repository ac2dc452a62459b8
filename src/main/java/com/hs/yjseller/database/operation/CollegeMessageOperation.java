/*
 * Reads and writes CollegeMessageObject rows through the methods inherited from BaseOperation.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.CollegeMessageObject;

public class CollegeMessageOperation extends BaseOperation<CollegeMessageObject> {
}
