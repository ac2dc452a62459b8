package com.hs.yjseller.homepage.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/**
 * Reads from the local contacts how the signed-in user is related to a shop's owner (friend,
 * partner, master...); the MSG carries the relation type as an Integer.
 */
public class LoadShopRelationsTask extends ITask {

	private String shopId;

	public LoadShopRelationsTask(int id, String shopId) {
		super(id);
		this.shopId = shopId;
	}

	@Override
	public MSG doTask() {
		return new MSG(true, new ContactsOperation().getRelationTypeByShopId(shopId));
	}
}
