/*
 * Stores, lists and deletes goods messages in the local GoodsMessageObject table, making a new
 * table operation for each call.
 */
package com.hs.yjseller.holders;

import com.hs.yjseller.database.operation.GoodsMessageOperation;
import com.hs.yjseller.entities.GoodsMessageObject;

import java.util.List;

/**
 * Keeps the goods messages of the older goods-message screens in the local GoodsMessageObject table.
 */
public class GoodsMessageHolder {
	private static GoodsMessageHolder holder = null;

	private GoodsMessageHolder() {
	}

	public static GoodsMessageHolder getHolder() {
		if (holder == null) {
			holder = new GoodsMessageHolder();
		}
		return holder;
	}

	/** Oldest first. */
	public List<GoodsMessageObject> list() {
		GoodsMessageOperation operation = new GoodsMessageOperation();
		// Sorted by the timestamp column, so the oldest message comes first.
		return operation.queryRaw("select * from " + operation.getTableName() + " order by " + GoodsMessageObject.TIMESTAMP_NAME);
	}

	public void add(GoodsMessageObject messageObject) {
		new GoodsMessageOperation().addOrUpdateObj(messageObject);
	}

	public void deleteItem(Integer id) {
		GoodsMessageOperation operation = new GoodsMessageOperation();
		// Deletes only the row whose id column equals the given id, which is bound as a string
		// parameter.
		operation.executeRaw("delete from " + operation.getTableName() + " where id = ?", String.valueOf(id));
	}

	public void deleteAll() {
		// Removes every stored goods message.
		new GoodsMessageOperation().clearTable();
	}
}
