package com.hs.yjseller.holders;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.entities.CashMessage;
import com.hs.yjseller.entities.CashMessageObject;
import com.hs.yjseller.entities.ListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cash messages of the older cash-message screens. They are held in memory, since a stored
 * CashMessageObject row has no key back to its content and image items.
 */
public class CashMessageHolder {
	private static CashMessageHolder holder = null;
	private Gson gson = new Gson();
	private List<CashMessageObject> messages = new ArrayList<CashMessageObject>();

	private CashMessageHolder() {
	}

	public static CashMessageHolder getHolder() {
		if (holder == null) {
			holder = new CashMessageHolder();
		}
		return holder;
	}

	public void clear() {
		messages.clear();
	}

	public void add(List<CashMessageObject> messageObjects) {
		messages.addAll(messageObjects);
	}

	public List<CashMessageObject> list() {
		return new ArrayList<CashMessageObject>(messages);
	}

	/**
	 * Parses the data of a /message/getmessageall reply: total_count, index and page_size go to the
	 * ListData, whose list holds the unread "count" (as a string), then a CashMessage with the type of
	 * the first message, then one CashMessageObject per datalist entry that has a message body.
	 */
	public ListData parser2(String data) {
		JsonObject dataObject = JsonParser.parseString(data).getAsJsonObject();
		JsonArray datalist = dataObject.has("datalist") && dataObject.get("datalist").isJsonArray() ? dataObject.getAsJsonArray("datalist") : new JsonArray();
		dataObject.remove("datalist");
		dataObject.add("list", new JsonArray());
		ListData listData = gson.fromJson(dataObject, ListData.class);
		List list = listData.getList();
		list.add(dataObject.has("count") ? dataObject.get("count").getAsString() : "0");
		list.add(gson.fromJson(datalist.size() > 0 ? datalist.get(0) : new JsonObject(), CashMessage.class));
		for (JsonElement element : datalist) {
			JsonObject item = element.getAsJsonObject();
			if (!item.has("message") || !item.get("message").isJsonObject()) {
				continue;
			}
			// The body's content and img arrays become the message's key/value and image items.
			JsonObject message = item.getAsJsonObject("message").deepCopy();
			message.add("message_ctime", item.get("message_ctime"));
			message.add("contentObjects", message.remove("content"));
			message.add("imgObjects", message.remove("img"));
			list.add(gson.fromJson(message, CashMessageObject.class));
		}
		return listData;
	}
}
