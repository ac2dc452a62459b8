package com.hs.yjseller.holders;

import com.hs.yjseller.database.operation.CollegeMessageOperation;
import com.hs.yjseller.entities.CollegeMessageObject;

import java.util.List;

/**
 * Reads the college messages kept in the local message table, in the order they were stored.
 */
public class CollegeMessageHolder {
	private static final int PAGE_SIZE = 20;
	private static CollegeMessageHolder holder = null;

	private CollegeMessageHolder() {
	}

	public static CollegeMessageHolder getHolder() {
		if (holder == null) {
			holder = new CollegeMessageHolder();
		}
		return holder;
	}

	public List<CollegeMessageObject> list() {
		return new CollegeMessageOperation().listAll();
	}

	/** Page 1 is the first PAGE_SIZE stored messages. */
	public List<CollegeMessageObject> listPage(int page) {
		CollegeMessageOperation operation = new CollegeMessageOperation();
		return operation.queryRaw("select * from " + operation.getTableName() + " order by dbId limit ? offset ?",
				String.valueOf(PAGE_SIZE), String.valueOf((page - 1) * PAGE_SIZE));
	}
}
