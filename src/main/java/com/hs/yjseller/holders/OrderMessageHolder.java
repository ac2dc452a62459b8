/*
 * Moves order messages between the server reply and two local tables: one of messages, and one of
 * their items. parse turns the reply into message objects. save writes the messages and then their
 * items, and list and listPage read messages back and attach their items again through withItems.
 */
package com.hs.yjseller.holders;

import com.google.gson.Gson;
import com.hs.yjseller.database.operation.OrderMessageContentOperation;
import com.hs.yjseller.database.operation.OrderMessageOperation;
import com.hs.yjseller.entities.AllMessageObject;
import com.hs.yjseller.entities.OrderMessageItemObject;
import com.hs.yjseller.entities.OrderMessageObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the order messages between the server reply and the local message and item tables.
 * Items of type "1" are content rows, type "2" image rows (as OrderMessageHolderV2 parses them).
 */
public class OrderMessageHolder {
	private static final int PAGE_SIZE = 20;
	private static OrderMessageHolder holder = null;

	private OrderMessageHolder() {
	}

	public static OrderMessageHolder getHolder() {
		if (holder == null) {
			holder = new OrderMessageHolder();
		}
		return holder;
	}

	public List<OrderMessageObject> parse(JSONObject response) {
		// The org.json reply is turned back into text for Gson to read as an AllMessageObject, and
		// parsing is handed to OrderMessageHolderV2.
		return OrderMessageHolderV2.getHolder().parse(new Gson().fromJson(response.toString(), AllMessageObject.class));
	}

	/** A fresh (non-load-more) result replaces the stored messages; an empty one writes nothing. */
	public void save(boolean isLoadMore, List<OrderMessageObject> messageObjects) {
		if (messageObjects == null || messageObjects.isEmpty()) {
			return;
		}
		OrderMessageOperation operation = new OrderMessageOperation();
		OrderMessageContentOperation itemOperation = new OrderMessageContentOperation();
		// Both tables are cleared together, so a fresh load leaves no items from older messages
		// behind.
		if (!isLoadMore) {
			operation.clearTable();
			itemOperation.clearTable();
		}
		// Messages are written first, then the content and image items of each message, with null
		// item lists skipped.
		operation.addOrUpdateList(messageObjects);
		for (OrderMessageObject messageObject : messageObjects) {
			if (messageObject.getContentObjects() != null) {
				itemOperation.addOrUpdateList(messageObject.getContentObjects());
			}
			if (messageObject.getImgObjects() != null) {
				itemOperation.addOrUpdateList(messageObject.getImgObjects());
			}
		}
	}

	public List<OrderMessageObject> list() {
		OrderMessageOperation operation = new OrderMessageOperation();
		// Oldest first by message_timestamp, with items attached to every message.
		return withItems(operation.queryRaw("select * from " + operation.getTableName() + " order by message_timestamp"));
	}

	/** Page 1 is the newest PAGE_SIZE messages. */
	public List<OrderMessageObject> listPage(int page) {
		OrderMessageOperation operation = new OrderMessageOperation();
		// Offset is (page - 1) * 20, so page 2 skips the newest 20 and returns messages 21 to 40.
		return withItems(operation.queryRaw("select * from " + operation.getTableName() + " order by message_timestamp desc limit ? offset ?",
				String.valueOf(PAGE_SIZE), String.valueOf((page - 1) * PAGE_SIZE)));
	}

	private List<OrderMessageObject> withItems(List<OrderMessageObject> messageObjects) {
		OrderMessageContentOperation itemOperation = new OrderMessageContentOperation();
		// An item belongs to a message when both message_id and message_type match. The type
		// column then splits content items from image items.
		String sql = "select * from " + itemOperation.getTableName() + " where message_id = ? and message_type = ? and type = ?";
		for (OrderMessageObject messageObject : messageObjects) {
			messageObject.setContentObjects(itemOperation.queryRaw(sql, messageObject.getMessage_id(), messageObject.getMessage_type(), "1"));
			messageObject.setImgObjects(itemOperation.queryRaw(sql, messageObject.getMessage_id(), messageObject.getMessage_type(), "2"));
		}
		// The same list comes back, with each message's item lists replaced by what the table
		// holds.
		return messageObjects;
	}
}
