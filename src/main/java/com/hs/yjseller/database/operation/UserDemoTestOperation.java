/*
 * Gives UserDemoTest records the inherited BaseOperation data access and adds nothing of its own.
 */
package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.UserDemoTest;

public class UserDemoTestOperation extends BaseOperation<UserDemoTest> {
}
